/*
 * Handles the reply for one drug's detail and fills the PharmacyDetailsActivity screen from it.
 * onResponse turns the reply into a PharmTypeBean stored on the activity and refills its mImgs
 * list. It then configures the image banner, labels, prices, notice text and description on the UI
 * thread. From there it starts two follow-up requests: getPharmacydetail with the bean's storeId
 * and getBook with its drugId. Both failure paths dismiss the activity's progressDialog and show
 * the message as a toast.
 */
package com.quarenor.huisheng.store.ui.activity

import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean
import com.quarenor.huisheng.common.utils.ImgArrayUtils
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.store.R
import com.youth.banner.Banner
import com.youth.banner.BannerConfig
import com.youth.banner.Transformer
import com.zzhoujay.richtext.ImageHolder
import com.zzhoujay.richtext.RichText

/**
 * Every callback dismisses the activity's progressDialog with a non-null assertion, so that dialog
 * must exist before the request is made.
 */
internal class PharmdetailCallback(private val activity: PharmacyDetailsActivity) : myOkhttpRequest.getResultCallBack {


    override fun onFailure(e: String) {
        activity.progressDialog!!.dismiss()
        // The toast is posted to the main looper so it shows on the UI thread whichever thread
        // calls this.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(activity, e, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onError(e: String) {
        // Same handling as onFailure.
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(activity, e, Toast.LENGTH_SHORT).show()
        }
    }

    override fun <T> onResponse(obj: T) {
        // Round-trips the generic reply through JSON with PharmdetailTypeToken's type, so the
        // activity gets a PharmTypeBean whatever concrete type obj has.
        val jsonString = Gson().toJson(obj)
        activity.pharmTypeBean = Gson().fromJson<PharmTypeBean>(
            jsonString,
            PharmdetailTypeToken().type
        )

        // Clearing first makes a repeated response replace mImgs instead of appending to it.
        if (activity.mImgs.isNotEmpty()) {
            activity.mImgs.clear()
        }
        val imgArray = ImgArrayUtils.InitImgArray(activity.pharmTypeBean!!.pic)
        activity.mImgs.addAll(imgArray)
        activity.runOnUiThread(Runnable {

            // The counter starts at the first image, e.g. "1/3" for three pictures.
            activity.findViewById<TextView>(R.id.shuliangTv).text = "1/${imgArray.size}"
            activity.PharmacyId = activity.pharmTypeBean!!.storeId
            activity.getPharmacydetail(activity.PharmacyId)

            activity.findViewById<Banner>(R.id.imgBanner).apply {
                setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                setImageLoader(PharmdetailImageLoader())
                setBannerAnimation(Transformer.ZoomOutSlide)
                setDelayTime(5000)
                isAutoPlay(true)
                setIndicatorGravity(BannerConfig.CENTER)
                setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {

                    }

                    override fun onPageSelected(position: Int) {
                        // Position 0 is shown as the last image and other positions as themselves.
                        // With 3 images, position 0 reads "3/3" and position 2 reads "2/3".
                        // Positions above the size leave the text unchanged.
                        if (position <= imgArray.size) {
                            if (position == 0) {
                                activity.findViewById<TextView>(R.id.shuliangTv).text =
                                        "${imgArray.size}/${imgArray.size}"
                            } else {
                                activity.findViewById<TextView>(R.id.shuliangTv).text =
                                        "${position}/${imgArray.size}"
                            }
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {

                    }
                })
                setImages(imgArray)

                setOnBannerListener(PharmdetailBannerListener)

                // Images, loader and listener are all set before start(), which begins autoplay
                // with 5000 ms between pages.
                start()
            }
            activity.findViewById<TextView>(R.id.name).text = activity.pharmTypeBean!!.name
            // If drugType or special is 1, the purchase button gets the reservation label and
            // tv1/tv2 flag which condition holds. Otherwise it gets the buy label.
            if (activity.pharmTypeBean!!.drugType == 1 || activity.pharmTypeBean!!.special == 1) {
                activity.findViewById<TextView>(R.id.tv1)?.visibility =
                        if (activity.pharmTypeBean!!.drugType == 1) View.VISIBLE else View.GONE
                activity.findViewById<TextView>(R.id.tv2)?.visibility =
                        if (activity.pharmTypeBean!!.special == 1) View.VISIBLE else View.GONE
                activity.findViewById<TextView>(R.id.rightOffPurchase).text = "立即预约"
            } else {
                activity.findViewById<TextView>(R.id.tv1)!!.visibility = View.GONE
                activity.findViewById<TextView>(R.id.rightOffPurchase).text = "立即购买"
            }
            // This check runs for every item, so it decides tv2's final visibility whichever
            // branch above ran.
            if (activity.pharmTypeBean!!.special == 1) {
                activity.findViewById<TextView>(R.id.tv2)?.visibility = View.VISIBLE
            } else {
                activity.findViewById<TextView>(R.id.tv2)?.visibility = View.GONE
            }

            if (activity.pharmTypeBean!!.socialSecurity != 0) {
                activity.findViewById<TextView>(R.id.tv3).visibility = View.VISIBLE
            } else {
                activity.findViewById<TextView>(R.id.tv3).visibility = View.GONE

            }

            // A promotionPrice of exactly 0.0 shows only the plain price. Otherwise preTv shows
            // the promotion price and YuanPreTv the original price, struck through by OR-ing the
            // flag into the existing paint flags.
            if (activity.pharmTypeBean!!.promotionPrice == 0.0) {
                activity.findViewById<TextView>(R.id.preTv).text = activity.pharmTypeBean!!.price
            } else {
                activity.findViewById<TextView>(R.id.preTv).text =
                        activity.pharmTypeBean!!.promotionPrice.toString()
                activity.findViewById<TextView>(R.id.YuanPreTv).text = activity.pharmTypeBean!!.price
                val paint = activity.findViewById<TextView>(R.id.YuanPreTv).getPaint()
                paint.setFlags(paint.getFlags() or Paint.STRIKE_THRU_TEXT_FLAG) //中划线
                activity.findViewById<TextView>(R.id.YuanPreTv).visibility = View.VISIBLE
                activity.findViewById<TextView>(R.id.YuanPreTvv).visibility = View.VISIBLE
            }
            // Chooses the notice text from the drugType/special combination. Only when neither
            // equals 1 is the wenXinLL notice box hidden.
            if (activity.pharmTypeBean!!.drugType == 1) {
                if (activity.pharmTypeBean!!.special == 1) {
                    activity.findViewById<TextView>(R.id.typeTv).text =
                            "该药品为特殊管理处方药，需持本人身份证和三日内有效处方到店验证提货。"
                    activity.findViewById<LinearLayout>(R.id.wenXinLL).visibility = View.VISIBLE
                } else {
                    activity.findViewById<TextView>(R.id.typeTv).text =
                            "该药品为处方药，需持三日内有效处方到店验证提货。"
                    activity.findViewById<LinearLayout>(R.id.wenXinLL).visibility = View.VISIBLE
                }
            } else {
                if (activity.pharmTypeBean!!.special == 1) {
                    activity.findViewById<TextView>(R.id.typeTv).text =
                            "该药品为特殊管理药，需持本人身份证到店验证提货。"
                    activity.findViewById<LinearLayout>(R.id.wenXinLL).visibility = View.VISIBLE
                } else {
                    activity.findViewById<LinearLayout>(R.id.wenXinLL).visibility = View.GONE
                }
            }
            // A purchasing value of 0 hides xianGouTv. Any other value is shown, e.g. 2 renders as
            // 限购2份.
            if (activity.pharmTypeBean!!.purchasing == 0) {
                activity.findViewById<TextView>(R.id.xianGouTv).visibility = View.GONE
            } else {
                activity.findViewById<TextView>(R.id.xianGouTv).text =
                        "限购${activity.pharmTypeBean!!.purchasing}份"
                activity.findViewById<TextView>(R.id.xianGouTv).visibility = View.VISIBLE
            }
            // remarks is parsed as rich text rather than set as plain text, so its markup is
            // rendered into imgDetailesTv.
            RichText.from(activity.pharmTypeBean!!.remarks)
                .autoFix(true)
                .autoPlay(true)
                .showBorder(true)
                .borderColor(Color.RED)
                .borderSize(10f)
                .borderRadius(50f)
                .scaleType(ImageHolder.ScaleType.fit_xy)
                .size(Int.MAX_VALUE, Int.MIN_VALUE)
                .noImage(true)
                .resetSize(false)
                .clickable(true)
                .into(activity.findViewById<TextView>(R.id.imgDetailesTv))

            //shopName

            activity.findViewById<TextView>(R.id.PharmacyName).text =
                    activity.pharmTypeBean!!.shopName
            val drugId = activity.pharmTypeBean!!.drugId
            activity.getBook(drugId)
            // Handler() binds to the main looper here because this code runs inside runOnUiThread.
            // The 100 ms delay lets the new content settle before the image adapter is refreshed
            // and the scroll view is reset to the top.
            Handler().postDelayed({
                activity.ImgAdapter!!.notifyDataSetChanged()
                activity.findViewById<NestedScrollView>(R.id.scrollView).scrollTo(0, 0)
            }, 100)
        })
        // This runs as soon as the UI runnable is queued, not after it finishes.
        activity.progressDialog!!.dismiss()


    }

}
