/*
 * Adapter that renders a chat list in which each row is one of three kinds, chosen by the item's
 * viewType: a message bubble, a product card or a user info card. getView inflates a row or reuses
 * a recycled one and caches its child views in a ViewHolder kept as the row's tag. It then hides
 * all three sections and fills only the one that matches the item. The rows share the list, the
 * heard image path set through setHeard, and the OnClick listener, which must be set before any
 * voice-message or settings tap reaches it. Remote images with no local path are downloaded off
 * the main thread by downAndLoadImg and shown only if the view still waits for that URL.
 */
package com.quarenor.huisheng.chat.ui.adapter

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.quarenor.huisheng.chat.R
import com.quarenor.huisheng.chat.entity.UserMessageBean
import com.quarenor.huisheng.chat.utils.EmojiUtils.EaseSmileUtils
import com.quarenor.huisheng.common.entity.chatentity.UserSelectInfoBean
import com.quarenor.huisheng.common.utils.ImgArrayUtils
import com.quarenor.huisheng.common.utils.Utils
import com.quarenor.huisheng.common.web.Control.control

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File

class UserMessageAdapter(var context: Context) : BaseAdapter() {
    /**
     * When null, getCount reports 0 rows; the other methods dereference it with !!, so they rely
     * on it being set whenever the count is above zero.
     */
    var list: ArrayList<UserMessageBean>? = null
    /**
     * Image path for the userImg views. A blank value shows the default picture, a value
     * containing "https" is loaded as it is, and any other value is appended to control.ImgURl, so
     * "a/b.png" loads control.ImgURl + "a/b.png".
     */
    private var heard: String = ""
    /**
     * Shared across getView calls and reassigned on each one, so it only refers to the holder of
     * the row currently being bound.
     */
    var viewHolder: ViewHolder? = null
    private var onClick: OnClick? = null
    override fun getCount(): Int {
        return if (list == null) 0 else list!!.size
    }

    override fun getItem(position: Int): Any {
        // Throws if list is null.
        return list!![position]
    }

    /**
     * The id is just the position, so an item's id changes whenever items are inserted or removed
     * above it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View {
        var convertView = convertView
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message_list, null)
            viewHolder = ViewHolder()

            viewHolder?.peopleImg = convertView.findViewById(R.id.peopleImg)
            viewHolder?.userNameTv = convertView.findViewById(R.id.userNameTv)
            viewHolder?.lookStatusTv = convertView.findViewById(R.id.lookStatusTv)
            viewHolder?.dataNameTv = convertView.findViewById(R.id.dataNameTv)
            viewHolder?.img = convertView.findViewById(R.id.img)
            viewHolder?.layoutLL = convertView.findViewById(R.id.layoutLL)
            viewHolder?.textLayout = convertView.findViewById(R.id.textLayout)
            viewHolder?.userImg = convertView.findViewById(R.id.userImg)
            viewHolder?.messageLL = convertView.findViewById(R.id.messageLL)
            viewHolder?.pharmImg = convertView.findViewById(R.id.pharmImg)
            viewHolder?.pharmName = convertView.findViewById(R.id.pharmName)
            viewHolder?.pharmContent = convertView.findViewById(R.id.pharmContent)
            viewHolder?.preTv = convertView.findViewById(R.id.preTv)
            viewHolder?.pharmLL = convertView.findViewById(R.id.pharmLL)

            viewHolder?.settingTv = convertView.findViewById(R.id.settingTv)
            viewHolder?.sexTv = convertView.findViewById(R.id.sexTv)
            viewHolder?.peopleTv = convertView.findViewById(R.id.peopleTv)
            viewHolder?.ageTv = convertView.findViewById(R.id.ageTv)
            viewHolder?.manXingTv = convertView.findViewById(R.id.manXingTv)
            viewHolder?.guoMinTv = convertView.findViewById(R.id.guoMinTv)
            viewHolder?.bingShiTv = convertView.findViewById(R.id.bingShiTv)
            viewHolder?.userImgs = convertView.findViewById(R.id.userImgs)
            viewHolder?.userInfoLL = convertView.findViewById(R.id.userInfoLL)
            // Storing the holder in the tag lets a recycled row skip the findViewById lookups.
            convertView.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
        }
        // A recycled row may still show the section of the item it held before, so all three
        // sections are hidden before the current item's section is shown.
        viewHolder?.pharmLL?.visibility = View.GONE
        viewHolder?.messageLL?.visibility = View.GONE
        viewHolder?.userInfoLL?.visibility = View.GONE

        // A viewType other than "message", "pharm" or "userInfo" leaves every section hidden,
        // which gives an empty row.
        if (list!![position].viewType == "message") {
            viewHolder?.messageLL?.visibility = View.VISIBLE
            viewHolder?.peopleImg?.visibility = View.VISIBLE
            viewHolder?.userImg?.visibility = View.VISIBLE
            viewHolder?.lookStatusTv?.visibility = View.GONE
            if (Utils.notBlank(heard)) {
                if (heard.contains("https")) {
                    Glide.with(convertView!!).applyDefaultRequestOptions(RequestOptions.bitmapTransform(CircleCrop())).load(heard).placeholder(R.mipmap.common_hsjk_default).into(viewHolder?.userImg!!)
                } else {
                    Glide.with(convertView!!)
                            .applyDefaultRequestOptions(RequestOptions.bitmapTransform(CircleCrop()))
                            .load(control.ImgURl + heard)
                            .placeholder(R.mipmap.common_hsjk_default).into(viewHolder?.userImg!!)

                }
            } else {
                Glide.with(convertView!!).applyDefaultRequestOptions(RequestOptions.bitmapTransform(CircleCrop())).load(R.mipmap.morentouxiang).into(viewHolder?.userImg!!)
            }
            // Messages of type "my" are right-aligned with the heard image and hide the sender
            // avatar. Every other message is left-aligned, shows the sender's pic and hides
            // userImg.
            if (list!![position].messageType == "my") {
                viewHolder?.lookStatusTv?.visibility = View.GONE
                if (list!![position].isLookStatus) {
                    viewHolder?.lookStatusTv?.text = "已读"
                } else {
                    viewHolder?.lookStatusTv?.text = "未读"
                }
                viewHolder?.layoutLL?.background = ContextCompat.getDrawable(context, R.drawable.top_right_user_zise)
                viewHolder?.textLayout?.gravity = Gravity.RIGHT
                viewHolder?.peopleImg?.visibility = View.GONE
                viewHolder?.dataNameTv?.setTextColor(ContextCompat.getColor(context, R.color.wihte))
            } else {
                // Unlike heard, pic is always appended to control.ImgURl, with no check for
                // "https".
                if (!list!![position].pic.isNullOrEmpty()) {
                    Glide.with(convertView!!).applyDefaultRequestOptions(RequestOptions.bitmapTransform(CircleCrop())).load(control.ImgURl + list!![position].pic).placeholder(R.mipmap.jpg_head).into(viewHolder?.peopleImg!!)
                } else {
                    Glide.with(convertView!!).applyDefaultRequestOptions(RequestOptions.bitmapTransform(CircleCrop())).load(R.mipmap.jpg_head).into(viewHolder?.peopleImg!!)
                }

                viewHolder?.layoutLL?.background = ContextCompat.getDrawable(context, R.drawable.top_left_peopel_zise)
                viewHolder?.textLayout?.gravity = Gravity.LEFT
                viewHolder?.userImg?.visibility = View.GONE
                viewHolder?.dataNameTv?.setTextColor(ContextCompat.getColor(context, R.color.black6))
            }
            // Both content views start hidden, and the pushType branch below shows the one it
            // uses. An unknown pushType leaves the bubble empty.
            viewHolder?.img?.visibility = View.GONE
            viewHolder?.dataNameTv?.visibility = View.GONE
            // Any exception in this block is only logged. Statements after the failing one are
            // skipped, so the click listener and user name are set before anything that may throw.
            try {
                // The listener reads list at click time using the captured position, so it acts on
                // whatever item sits at that position when the tap happens. Only voice items are
                // forwarded, and onClick must be set by then.
                viewHolder?.dataNameTv?.setOnClickListener {
                    if (list!![position].pushType == "vc") {
                        onClick!!.ItemClick(list!![position])
                    }
                }
                viewHolder?.userNameTv?.text = list!![position].name
                when {
                    "text" == list!![position].pushType -> {
                        viewHolder?.dataNameTv?.text = EaseSmileUtils.getSmiledText(context, list!![position].messageValue)
                        viewHolder?.dataNameTv?.visibility = View.VISIBLE

                        // The size is reset to wrap_content because a recycled view may still
                        // carry the fixed 300x100 size from a voice row.
                        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        viewHolder?.dataNameTv?.layoutParams = params
                        viewHolder?.dataNameTv?.setPadding(20, 20, 20, 20)
                    }
                    "vc" == list!![position].pushType -> {
                        viewHolder?.dataNameTv?.visibility = View.VISIBLE
                        // messageValue holds milliseconds, and %.0f rounds to whole seconds, so
                        // "2600" becomes 2.6 and then "语音：3s". A non-numeric value throws here and
                        // is caught below.
                        viewHolder?.dataNameTv?.text = "语音：" + String.format("%.0f", list!![position].messageValue.toDouble() / 1000) + "s"

                        // Fixed size in pixels for the voice bubble.
                        val params = LinearLayout.LayoutParams(300, 100)
                        viewHolder?.dataNameTv?.layoutParams = params
                        viewHolder?.dataNameTv?.gravity = Gravity.CENTER
                    }
                    "img" == list!![position].pushType -> {
                        viewHolder?.img?.visibility = View.VISIBLE
                        viewHolder?.dataNameTv?.text = list!![position].messageValue
                        // Images are shown at a fixed 400x400 pixels. The text is set, but
                        // dataNameTv stays hidden for image messages.
                        val params = LinearLayout.LayoutParams(400, 400)
                        viewHolder?.img?.layoutParams = params
                        // With no local path, the image is downloaded from remoteUrl. Otherwise
                        // the local file is loaded, and clearing the tag makes any pending
                        // download started for this recycled view discard its result.
                        if (list!![position].pushPath.isNullOrEmpty()) {
                            downAndLoadImg(context, position, viewHolder!!.img)
                        } else {
                            viewHolder?.img?.tag = null
                            Log.e("TAG", list!![position].pushPath)
                            Glide.with(context).applyDefaultRequestOptions(RequestOptions.bitmapTransform(RoundedCorners(24))).load(File(list!![position].pushPath)).into(viewHolder?.img!!)
                        }
                        // The bubble background is made transparent so only the rounded image
                        // shows. Message rows set the background again at bind time, so a recycled
                        // row does not keep this.
                        viewHolder?.layoutLL?.setBackgroundColor(Color.parseColor("#00000000"))
                    }
                }
            } catch (e: Exception) {
                Log.e("TAG", e.toString())
            }

        } else if (list!![position].viewType == "pharm") {//商品
            viewHolder?.pharmLL?.visibility = View.VISIBLE
            viewHolder?.pharmName?.text = list!![position].pharmBean?.name
            viewHolder?.pharmContent?.text = list!![position].pharmBean?.spec
            // A promotionPrice of exactly 0.0 counts as no promotion and shows the regular price.
            // Any other value shows the promotion price.
            if (list!![position].pharmBean?.promotionPrice == 0.0) {//是否有促销价
                viewHolder?.preTv?.text = list!![position].pharmBean?.price
            } else {
                viewHolder?.preTv?.text = list!![position].pharmBean?.promotionPrice.toString() + ""
            }
            // Loads only the first entry of the array built from the product's pic value.
            Glide.with(context).applyDefaultRequestOptions(RequestOptions.bitmapTransform(RoundedCorners(24))).load(ImgArrayUtils.InitImgArray(list!![position].pharmBean?.pic)[0] as String).into(viewHolder?.pharmImg!!)
            // The commodity status is checked at tap time. Status 2 and status 3 each show a toast
            // and stop, and any other status navigates.
            viewHolder?.pharmLL?.setOnClickListener {
               //商品失效状态，2：已失效，3：已下架
                if (list!![position].pharmBean?.commodityStatus==2){
                    Toast.makeText(context,"该商品已失效!",Toast.LENGTH_SHORT).show();
                    return@setOnClickListener;
                }
                if (list!![position].pharmBean?.commodityStatus==3){
                    Toast.makeText(context,"该商品已下架!",Toast.LENGTH_SHORT).show();
                    return@setOnClickListener;
                }
                // Products whose shopName contains "商城" open the mall product details, and all others open
                // pharmacy details. A null shopName throws here.
                val postcard: Postcard = if (list!![position].pharmBean?.shopName!!.contains("商城")){//在线商城
                    ARouter.getInstance().build("/shop/details")
                }else{
                    ARouter.getInstance().build("/store/pharmacy/details")
                }

                // The product id is passed under the "storeId" key and the product's storeId under
                // "pharmacyId", together with type "open".
                postcard.withString("storeId",list!![position].pharmBean?.id)
                        .withString("pharmacyId", list!![position].pharmBean?.storeId).withString("type", "open").navigation()
            }
        } else if (list!![position].viewType == "userInfo") {//用户信息
            viewHolder?.userInfoLL?.visibility = View.VISIBLE
            // Throws when a userInfo item has no infoBean.
            val infoBean: UserSelectInfoBean = list!![position].infoBean!!
            viewHolder?.sexTv?.setText(infoBean.getSex())
            viewHolder?.peopleTv?.setText(infoBean.getPeople())
            viewHolder?.ageTv?.setText(infoBean.getAge())
            viewHolder?.manXingTv?.setText(infoBean.getManXing())
            viewHolder?.guoMinTv?.setText(infoBean.getGuoMin())
            viewHolder?.bingShiTv?.setText(infoBean.getZhongDa());
            // Passes the bound position rather than the item, so the receiver must look up the
            // item in list itself.
            viewHolder?.settingTv?.setOnClickListener { onClick!!.settingClick(position) }
            // Same heard rule as message rows, but with no placeholder image while loading.
            if (Utils.notBlank(heard)) {
                if (heard.contains("https")) {
                    Glide.with(convertView!!).applyDefaultRequestOptions(RequestOptions.bitmapTransform(CircleCrop())).load(heard).into(viewHolder!!.userImgs)
                } else {
                    Glide.with(convertView!!).applyDefaultRequestOptions(RequestOptions.bitmapTransform(CircleCrop())).load(control.ImgURl + heard).into(viewHolder!!.userImgs)
                }
            } else {
                Glide.with(convertView!!).applyDefaultRequestOptions(RequestOptions.bitmapTransform(CircleCrop())).load(R.mipmap.morentouxiang).into(viewHolder?.userImgs!!)
            }

        }
        // Non-null here, because it is either the view passed in or the one just inflated.
        return convertView!!
    }

    /**
     * 如果有网络图片，需要下载到本地再渲染
     */
    private fun downAndLoadImg(context: Context, position: Int, view: ImageView) {
        // The URL is recorded in the view's tag, so the result callback can tell whether the view
        // was rebound to another item while the download ran.
        val url = list!![position].remoteUrl
        view.tag = url
        // downloadOnly(...).get() blocks until the file is cached, so the work runs on the io
        // scheduler, and the result is delivered on the main thread, where the view can be
        // updated.
        Observable.create(ObservableOnSubscribe<File> { emitter ->
            emitter.onNext(Glide.with(context)
                    .load(url)
                    .downloadOnly(400, 400)
                    .get())
            emitter.onComplete()
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<File> { file ->
                    if (view.tag != url) return@Consumer
                    // The view's tag still matches this URL at this point, so the cached file is
                    // drawn with the same 24-pixel rounded corners as local images. Failures are
                    // only logged and leave the view as it was.
                    Glide.with(context)
                            .applyDefaultRequestOptions(RequestOptions.bitmapTransform(
                                    RoundedCorners(24)))
                            .load(file)
                            .into(view)
                }, Consumer<Throwable> { e -> Log.e("TAG", e.toString()) })
    }

    //设置头像路径
    fun setHeard(heard: String) {
        // Nothing is refreshed here; the new path takes effect the next time rows are bound.
        this.heard = heard
    }

    /**
     * A null listener makes the voice-message and settings taps throw, because getView calls it
     * with !!.
     */
    fun setOnClick(onClick: OnClick?) {
        this.onClick = onClick
    }

    /**
     * ItemClick receives the tapped voice message; settingClick receives the position of the
     * tapped user info row.
     */
    interface OnClick {
        fun ItemClick(bean: UserMessageBean)
        fun settingClick(position: Int)
    }

    /**
     * One instance per inflated row, filled once in getView and then reused through the row's tag.
     * All three sections' views are held, whichever kind the row currently shows.
     */
    inner class ViewHolder {
        //定义成员用来存放布局文件中的控件对象
        lateinit var peopleImg: ImageView
        lateinit var userNameTv: TextView
        lateinit var lookStatusTv: TextView
        lateinit var dataNameTv: TextView
        lateinit var img: ImageView
        lateinit var layoutLL: LinearLayout//内容布局
        lateinit var textLayout: LinearLayout
        lateinit var userImg: ImageView
        lateinit var messageLL: LinearLayout//消息区域布线
        lateinit var pharmImg: ImageView
        lateinit var pharmName: TextView
        lateinit var pharmContent: TextView
        lateinit var preTv: TextView
        lateinit var pharmLL: LinearLayout
        lateinit var settingTv: TextView //设置
        lateinit var userInfoLL: LinearLayout
        lateinit var sexTv: TextView
        lateinit var peopleTv: TextView
        lateinit var ageTv: TextView
        lateinit var manXingTv: TextView
        lateinit var guoMinTv: TextView
        lateinit var bingShiTv: TextView
        lateinit var userImgs: ImageView
    }
}
