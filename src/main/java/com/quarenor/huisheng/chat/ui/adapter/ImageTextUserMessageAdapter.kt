/*
 * Binds a list of UserMessageBean entries to rows of a list-style chat screen, where each row is
 * one inflated layout holding an inquiry card, an other-party bubble and an own-message bubble.
 * Rows are recycled through a ViewHolder kept in the view's tag, so each bind first hides every
 * section and then shows and fills only the one matching the entry's viewType and messageType.
 * Avatars go through showImg, and images with a local pushPath load straight from disk. Images
 * without a local path are downloaded on an IO thread by downAndLoadImg and applied on the main
 * thread only if the ImageView has not been rebound meanwhile. Image taps open the "/img/show"
 * route through ARouter, while voice taps are handed to the OnClick listener.
 */
package com.quarenor.huisheng.chat.ui.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.quarenor.huisheng.chat.R
import com.quarenor.huisheng.chat.entity.UserMessageBean
import com.quarenor.huisheng.chat.utils.EmojiUtils.EaseSmileUtils
import com.quarenor.huisheng.common.utils.Utils
import com.quarenor.huisheng.common.utils.hide
import com.quarenor.huisheng.common.utils.invisible
import com.quarenor.huisheng.common.utils.show
import com.quarenor.huisheng.common.web.Control.control

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File

/**
 * list is read afresh on every call, so replacing or changing it takes effect on the next getView;
 * onClick must be set before any voice bubble is tapped, because the tap handler dereferences it
 * with !!.
 */
class ImageTextUserMessageAdapter(var context: Context) : BaseAdapter() {
    /**
     * Shared across calls: each getView overwrites it with the holder of the row being bound, so
     * it only refers to the right row within a single getView call.
     */
    var viewHolder: ViewHolder? = null
    var list: ArrayList<UserMessageBean>? = null
    private var onClick: OnClick? = null

    /**
     * Avatar string for the local user, shown on own-message rows and on the inquiry card; it may
     * be a single path or URL or a comma-separated list, of which showImg uses only the first
     * item.
     */
    private var heard= ""

    fun setHeard(heard: String) {
        this.heard = heard
    }

    fun setOnClick(onClick: OnClick?) {
        this.onClick = onClick
    }

    override fun getCount(): Int {
        // Returns 0 while list is null, so the framework does not ask getItem or getView for rows
        // of a missing list.
        return list?.size ?: 0
    }

    override fun getItem(position: Int): Any {
        return list!![position]
    }

    override fun getItemId(position: Int): Long {
        // Ids are just positions, so an entry's id changes when entries before it are inserted or
        // removed.
        return position.toLong()
    }

    override fun getView(position: Int, view: View?, viewGroup: ViewGroup): View {
        var convertView: View? = view
        // A new row inflates the combined layout once and caches every child lookup in a fresh
        // ViewHolder stored as the view's tag; a recycled row takes that holder back instead of
        // calling findViewById again.
        if (convertView == null) {
            convertView =
                LayoutInflater.from(context).inflate(R.layout.image_text_push_message_adapter, null)
            viewHolder = ViewHolder()
            viewHolder!!.doctorInquiryInfoLayout = convertView.findViewById(R.id.doctorInquiryInfoLayout)
            viewHolder!!.pushMessageWaitName = convertView.findViewById(R.id.pushMessageWaitName)
            viewHolder!!.pushMessageUserWaitName = convertView.findViewById(R.id.pushMessageUserWaitName)
            viewHolder!!.pushMessageUserSymptoms = convertView.findViewById(R.id.pushMessageUserSymptoms)
            viewHolder!!.pushMessageUserSickTime = convertView.findViewById(R.id.pushMessageUserSickTime)
            viewHolder!!.pushMessageUserPic = convertView.findViewById(R.id.pushMessageUserPic)
            viewHolder!!.pushMessageUserHeadImg = convertView.findViewById(R.id.pushMessageUserHeadImg)

            viewHolder!!.pushMessageDoctorLayout =
                convertView.findViewById(R.id.pushMessageDoctorLayout)
            viewHolder!!.pushMessageDoctorHead =
                convertView.findViewById(R.id.pushMessageDoctorHead)
            viewHolder!!.pushMessageDoctorName =
                convertView.findViewById(R.id.pushMessageDoctorName)
            viewHolder!!.pushMessageDoctorText =
                convertView.findViewById(R.id.pushMessageDoctorText)
            viewHolder!!.pushMessageDoctorVoice =
                convertView.findViewById(R.id.pushMessageDoctorVoice)
            viewHolder!!.pushMessageDoctorDrugDetailed =
                convertView.findViewById(R.id.pushMessageDoctorDrugDetailed)
            viewHolder!!.pushMessageDoctorDiagnoseText =
                convertView.findViewById(R.id.pushMessageDoctorDiagnoseText)
            viewHolder!!.pushMessageDoctorDiagnoseInfo =
                convertView.findViewById(R.id.pushMessageDoctorDiagnoseInfo)
            viewHolder!!.pushMessageDoctorMmgLayout =
                convertView.findViewById(R.id.pushMessageDoctorMmgLayout)
            viewHolder!!.pushMessageDoctorImg = convertView.findViewById(R.id.pushMessageDoctorImg)
            viewHolder!!.pushMessageIsEnd = convertView.findViewById(R.id.pushMessageIsEnd)

            viewHolder!!.pushMessageUserLayout =
                convertView.findViewById(R.id.pushMessageUserLayout)
            viewHolder!!.pushMessageUserName = convertView.findViewById(R.id.pushMessageUserName)
            viewHolder!!.pushMessageUserText = convertView.findViewById(R.id.pushMessageUserText)
            viewHolder!!.pushMessageUserVoice = convertView.findViewById(R.id.pushMessageUserVoice)
            viewHolder!!.pushMessageUserImgLayout =
                convertView.findViewById(R.id.pushMessageUserImgLayout)
            viewHolder!!.pushMessageUserImg = convertView.findViewById(R.id.pushMessageUserImg)
            viewHolder!!.pushMessageUserHead = convertView.findViewById(R.id.pushMessageUserHead)
            convertView.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
        }
        // A recycled row keeps whatever sections the previous entry showed, so all four are hidden
        // first; entries whose viewType is neither "message" nor "doctorInquiry" therefore end up
        // as a row with everything hidden.
        viewHolder!!.doctorInquiryInfoLayout.visibility = View.GONE
        viewHolder!!.pushMessageDoctorLayout.visibility = View.GONE
        viewHolder!!.pushMessageIsEnd.visibility = View.GONE
        viewHolder!!.pushMessageUserLayout.visibility = View.GONE
        if (list?.get(position)!!.viewType == "message") {
            // Only messageType "my" selects the own-message bubble; any other value, null
            // included, falls to the other-party branch.
            if (list?.get(position)!!.messageType == "my") {
                viewHolder!!.pushMessageUserLayout.show()
                showImg(viewHolder!!.pushMessageUserHead, heard)
                try {
                    // Inner parts are reset for the same recycling reason; clearing the image tag
                    // makes any pending downAndLoadImg result for this ImageView fail its token
                    // check and be dropped.
                    viewHolder!!.pushMessageUserText.hide()
                    viewHolder!!.pushMessageUserVoice.hide()
                    viewHolder!!.pushMessageUserImgLayout.hide()
                    viewHolder!!.pushMessageUserImg.tag = null

                    viewHolder!!.pushMessageUserName.text = list!![position].name
                    // pushType values other than "text", "img" and "vc" leave only the name and
                    // avatar visible.
                    when (list?.get(position)!!.pushType) {
                        "text" -> {
                            viewHolder!!.pushMessageUserText.show()
                            viewHolder!!.pushMessageUserText.text = EaseSmileUtils.getSmiledText(context, list!![position].messageValue)
                        }
                        "img" -> {
                            viewHolder!!.pushMessageUserImgLayout.show()
                            val params = LinearLayout.LayoutParams(400, 400)

                            // With no local path the image exists only remotely, so it is fetched
                            // by downAndLoadImg; otherwise the local file is loaded directly with
                            // 24-pixel rounded corners.
                            if (list!![position].pushPath.isNullOrEmpty()) {
                                downAndLoadImg(context,position, viewHolder!!.pushMessageUserImg)
                            } else {
                                Log.e("TAG", list!![position].pushPath)
                                Glide.with(context)
                                    .applyDefaultRequestOptions(
                                        RequestOptions.bitmapTransform(
                                            RoundedCorners(24)
                                        )
                                    )
                                    .load(File(list!![position].pushPath))
                                    .into(viewHolder!!.pushMessageUserImg)


                            }

                            // The listener is replaced on every bind and reads list at tap time;
                            // the viewer gets a one-item list holding pushPath if it is non-empty,
                            // else remoteUrl, or "" when remoteUrl is null, opened at position 0.
                            viewHolder!!.pushMessageUserImgLayout.setOnClickListener {
                                val imgList: ArrayList<String> = ArrayList()
                                imgList.add(if (list!![position].pushPath.isNullOrEmpty()) list!![position].remoteUrl.orEmpty() else list!![position].pushPath)
                                ARouter.getInstance().build("/img/show")
                                    .withStringArrayList("image", imgList)
                                    .withInt("position",0).navigation()
                            }
                        }
                        "vc" -> {
                            viewHolder!!.pushMessageUserVoice.show()
                            // messageValue is treated as milliseconds and shown as whole seconds
                            // after a fixed prefix: "3400" gives 3.4, formatted as "3", giving
                            // "3s". A non-numeric value throws, is caught below, and leaves the
                            // bubble visible with the text it had before.
                            viewHolder!!.pushMessageUserVoice.text =
                                "语音：" + java.lang.String.format(
                                    "%.0f",
                                    list!![position].messageValue.toDouble() / 1000
                                ) + "s"

                            // pushType is checked again at tap time, so if the entry at this
                            // position is no longer a voice message, the tap does nothing.
                            viewHolder!!.pushMessageUserVoice.setOnClickListener {
                                if (list?.get(position)!!.pushType == "vc") {
                                    onClick!!.ItemClick(list?.get(position)!!)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure while filling the bubble is only logged; the row keeps whatever
                    // parts were already shown before the exception.
                    Log.e("TAG", e.toString())
                }
            } else {
                //对方
                viewHolder!!.pushMessageDoctorLayout.show()
                // The other party's avatar comes from the entry's pic, while own rows use heard.
                showImg(viewHolder!!.pushMessageDoctorHead, list?.get(position)!!.pic)
                try {
                    // Same reset as in the own-message branch, and pushMessageDoctorDrugDetailed
                    // is hidden as well so a recycled row never carries it over.
                    viewHolder!!.pushMessageDoctorText.hide()
                    viewHolder!!.pushMessageDoctorVoice.hide()
                    viewHolder!!.pushMessageDoctorDrugDetailed.hide()
                    viewHolder!!.pushMessageDoctorMmgLayout.hide()
                    viewHolder!!.pushMessageDoctorImg.tag = null

                    viewHolder!!.pushMessageDoctorName.text = list!![position].name
                    when (list?.get(position)!!.pushType) {
                        "text" -> {
                            viewHolder!!.pushMessageDoctorText.show()
                            viewHolder!!.pushMessageDoctorText.text = EaseSmileUtils.getSmiledText(context, list!![position].messageValue)
                        }
                        "img" -> {
                            viewHolder!!.pushMessageDoctorMmgLayout.show()
                            val params = LinearLayout.LayoutParams(400, 400)
                            // Same local-versus-remote choice as in the own branch, targeting the
                            // other-party ImageView.
                            if (list!![position].pushPath.isNullOrEmpty()) {
                                downAndLoadImg(context,position, viewHolder!!.pushMessageDoctorImg)
                            } else {
                                Log.e("TAG", list!![position].pushPath)
                                Glide.with(context)
                                    .applyDefaultRequestOptions(
                                        RequestOptions.bitmapTransform(
                                            RoundedCorners(24)
                                        )
                                    )
                                    .load(File(list!![position].pushPath))
                                    .into(viewHolder!!.pushMessageDoctorImg)

                            }

                            // Same tap rule as in the own branch: local path first, then
                            // remoteUrl, as a single image at position 0.
                            viewHolder!!.pushMessageDoctorMmgLayout.setOnClickListener {
                                val imgList: ArrayList<String> = ArrayList()
                                imgList.add(if (list!![position].pushPath.isNullOrEmpty()) list!![position].remoteUrl.orEmpty() else list!![position].pushPath)
                                ARouter.getInstance().build("/img/show")
                                    .withStringArrayList("image", imgList)
                                    .withInt("position",0).navigation()
                            }
                        }
                        "vc" -> {
                            viewHolder!!.pushMessageDoctorVoice.show()
                            viewHolder!!.pushMessageDoctorVoice.text =
                                "语音：" + java.lang.String.format(
                                    "%.0f",
                                    list!![position].messageValue.toDouble() / 1000
                                ) + "s"

                            // Same re-check as in the own branch before the bean is handed to
                            // ItemClick.
                            viewHolder!!.pushMessageDoctorVoice.setOnClickListener {
                                if (list?.get(position)!!.pushType == "vc") {
                                    onClick!!.ItemClick(list?.get(position)!!)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.e("TAG", e.toString())
                }
            }
        }else{
            if (list?.get(position)!!.viewType == "doctorInquiry") {
                //问诊单
                viewHolder!!.doctorInquiryInfoLayout.show()
                val doctorInquiry=list!![position].doctorInquiry

                viewHolder!!.pushMessageWaitName.text= list!![position].name
                viewHolder!!.pushMessageUserWaitName.text = doctorInquiry.waitName
                viewHolder!!.pushMessageUserSymptoms.text = "描述："+doctorInquiry.symptoms
                // sickTime is placed between a fixed label and a day suffix, so a value of 3 reads
                // as that label followed by "3" and the day unit.
                viewHolder!!.pushMessageUserSickTime.text = "患病时长："+doctorInquiry.sickTime+"天"
                // The inquiry card shows the local user's avatar from heard, not an avatar from
                // the entry.
                showImg(viewHolder!!.pushMessageUserHeadImg, heard)

                // The picture link is shown only when there are images; a tap prefixes
                // control.ImgURl to each relative entry, so two paths give two full URLs, and
                // opens the viewer at the first.
                if(doctorInquiry.imgUrls.isNotEmpty()) {
                    viewHolder!!.pushMessageUserPic.show()
                    viewHolder!!.pushMessageUserPic.setOnClickListener {
                        val images: ArrayList<String> = ArrayList()
                        for (imgUrl in doctorInquiry.imgUrls) {
                            images.add(control.ImgURl+imgUrl)
                        }
                        ARouter.getInstance().build("/img/show")
                            .withStringArrayList("image", images)
                            .withInt("position", 0)
                            .navigation()
                    }
                }else{
                    viewHolder!!.pushMessageUserPic.invisible()
                }
            }
        }
        // convertView is non-null here, because it was either passed in or inflated above.
        return convertView!!
    }


    /**
     * A new Object is stored as the view's tag, and the downloaded file is applied only if the tag
     * is still that same instance. If getView clears the tag or a newer download replaces it
     * first, the late result is dropped instead of landing on another entry.
     */
    private fun downAndLoadImg(context: Context, position: Int, view: ImageView) {
        val token = Any()
        view.tag = token
        // Glide's downloadOnly(400, 400).get() blocks, so it runs on an IO scheduler thread; list
        // is read when the task runs, and any failure reaches the error consumer and is only
        // logged.
        Observable.create(ObservableOnSubscribe<File> { emitter ->
            //同步下载图片
            emitter.onNext(
                Glide.with(context).load(list!![position].remoteUrl).downloadOnly(400, 400).get()
            )
            emitter.onComplete()
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { file: File ->
                if (view.tag !== token) return@Consumer
                // Back on the main thread, the cached file is shown with the same 24-pixel rounded
                // corners as local images.
                Glide.with(context)
                    .applyDefaultRequestOptions(RequestOptions.bitmapTransform(RoundedCorners(24)))
                    .load(file)
                    .into(view)

            }, Consumer { e: Throwable -> Log.e("TAG", e.toString()) })
    }

    /**
     * Caches the child views of one inflated row; every lateinit field is assigned in getView's
     * inflate branch before the holder is stored in the tag, so recycled rows can use them
     * directly.
     */
    inner class ViewHolder {
        lateinit var doctorInquiryInfoLayout: LinearLayout
        lateinit var pushMessageWaitName: TextView
        lateinit var pushMessageUserWaitName: TextView
        lateinit var pushMessageUserSymptoms: TextView
        lateinit var pushMessageUserSickTime: TextView
        lateinit var pushMessageUserPic: TextView
        lateinit var pushMessageUserHeadImg: ImageView

        lateinit var pushMessageDoctorLayout: LinearLayout
        lateinit var pushMessageDoctorHead: ImageView
        lateinit var pushMessageDoctorName: TextView
        lateinit var pushMessageDoctorText: TextView
        lateinit var pushMessageDoctorVoice: TextView
        lateinit var pushMessageDoctorDrugDetailed: LinearLayout
        lateinit var pushMessageDoctorDiagnoseText: TextView
        lateinit var pushMessageDoctorDiagnoseInfo: TextView
        lateinit var pushMessageDoctorMmgLayout: LinearLayout
        lateinit var pushMessageDoctorImg: ImageView
        lateinit var pushMessageIsEnd: RelativeLayout


        lateinit var pushMessageUserLayout: LinearLayout
        lateinit var pushMessageUserName: TextView
        lateinit var pushMessageUserText: TextView
        lateinit var pushMessageUserVoice: TextView
        lateinit var pushMessageUserImgLayout: LinearLayout
        lateinit var pushMessageUserImg: ImageView
        lateinit var pushMessageUserHead: ImageView
    }

    /**
     * ItemClick receives the bean of a tapped voice bubble, from both own and other-party rows.
     */
    interface OnClick {
        fun settingClick(position: Int)

        fun ItemClick(bean: UserMessageBean)
    }

    /**
     * Loads a circle-cropped avatar with a placeholder. A comma-separated value keeps only the
     * part before the first comma, and a value containing "https" anywhere is loaded as-is;
     * anything else is prefixed with control.ImgURl, so "a/1.jpg,a/2.jpg" loads control.ImgURl +
     * "a/1.jpg". When Utils.notBlank rejects the value, a bundled default image is loaded without
     * a placeholder.
     */
    private fun showImg(imgView: ImageView, heardImg: String) {
        if (Utils.notBlank(heardImg)) {
            if (heardImg.contains(",")) {
                val heads = heardImg.split(",")
                if (heads[0].contains("https")) {
                    Glide.with(context)
                        .applyDefaultRequestOptions(RequestOptions.bitmapTransform(CircleCrop()))
                        .load(heads[0])
                        .placeholder(R.mipmap.common_hsjk_default).into(imgView)
                } else {
                    Glide.with(context)
                        .applyDefaultRequestOptions(RequestOptions.bitmapTransform(CircleCrop()))
                        .load(control.ImgURl+heads[0])
                        .placeholder(R.mipmap.common_hsjk_default).into(imgView)
                }
            } else {
                if (heardImg.contains("https")) {
                    Glide.with(context)
                        .applyDefaultRequestOptions(RequestOptions.bitmapTransform(CircleCrop()))
                        .load(heardImg)
                        .placeholder(R.mipmap.common_hsjk_default).into(imgView)
                } else {
                    Glide.with(context)
                        .applyDefaultRequestOptions(RequestOptions.bitmapTransform(CircleCrop()))
                        .load(control.ImgURl+heardImg)
                        .placeholder(R.mipmap.common_hsjk_default).into(imgView)
                }
            }
        } else {
            Glide.with(context)
                .applyDefaultRequestOptions(RequestOptions.bitmapTransform(CircleCrop()))
                .load(R.mipmap.morentouxiang).into(imgView)
        }
    }

}
