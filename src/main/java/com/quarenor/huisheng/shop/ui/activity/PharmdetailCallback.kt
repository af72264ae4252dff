/*
 * Handles the reply to a product-detail request for ShoppingDetailsActivity and fills that
 * activity's views from it. The reply object is turned into JSON and read back as a PharmTypeBean,
 * which is stored on the activity in pharmTypeBean; all view work is then posted to the main
 * looper. The callback writes shared activity state (pharmTypeBean, PharmacyId, imgPic and the
 * adapters' data). It needs progressDialog, listAdapter and ImgAdapter to be set before any reply
 * arrives, since each is dereferenced with !!. Failures and errors go to the activity's own tasks
 * rather than being shown here.
 */
package com.quarenor.huisheng.shop.ui.activity

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.ViewPager
import cn.droidlover.xrichtext.XRichText
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean
import com.quarenor.huisheng.common.utils.ImgArrayUtils
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.common.widget.MaxHeightListView
import com.quarenor.huisheng.shop.R
import com.youth.banner.Banner
import com.youth.banner.BannerConfig
import com.youth.banner.Transformer
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoader
import com.zzhoujay.richtext.ImageHolder
import com.zzhoujay.richtext.RichText

class PharmdetailCallback(private val activity: ShoppingDetailsActivity) : myOkhttpRequest.getResultCallBack {
    /**
     * Dismisses the dialog on the calling thread, then hands the message to the activity's failure
     * task on the main looper; onError below does the same with the error task.
     */
    override fun onFailure(e: String?) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post(activity.GetPharmdetailFailureTask(e))
    }

    override fun onError(e: String?) {
        activity.progressDialog!!.dismiss()
        Handler(Looper.getMainLooper()).post(activity.GetPharmdetailErrorTask(e))
    }
    /**
     * Converts obj to JSON and parses it back as PharmTypeBean, so whatever form the network layer
     * returned becomes a typed bean; if the parse yields null, the !! on the next step throws.
     */
    override fun <T : Any?> onResponse(obj: T) {
         Gson().toJson(obj).let {
             activity.pharmTypeBean =
                 Gson().fromJson(it, object : TypeToken<PharmTypeBean>() {}.type)
         }
        activity.pharmTypeBean!!.let { bean->
            val array: ArrayList<String> = ImgArrayUtils.InitImgArray(bean.pic)
            // All view updates run inside this posted block on the main thread, so the dismissal
            // at the end of onResponse happens before the views are filled.
            Handler(Looper.getMainLooper()).post {
                activity.findViewById<TextView>(R.id.shuliangTv).text = "1/" + array.size
                activity.findViewById<TextView>(R.id.inGuige).text =activity.pharmTypeBean!!.spec
                activity.findViewById<TextView>(R.id.pinPaiTv).text =activity.pharmTypeBean!!.brandName
                activity.findViewById<TextView>(R.id.changJiaTv).text =activity.pharmTypeBean!!.manufacturer
                activity.listAdapter!!.guige= activity.pharmTypeBean!!.spec
                activity.listAdapter!!.notifyDataSetChanged()
                // The store id from this same response becomes PharmacyId and is passed straight
                // to getKefu.
                activity.pharmTypeBean!!.let {
                    // 这里 it 是非空的
                    activity.PharmacyId = it.storeId
                    activity.getKefu(activity.PharmacyId)
                }
                   //  imgBanner
                activity.findViewById<Banner>(R.id.imgBanner).setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                activity.findViewById<Banner>(R.id.imgBanner).setImageLoader(object : ImageLoader() {
                    override fun displayImage(
                        context: Context?,
                        path: Any?,
                        imageView: ImageView?
                    ) {
                        imageView!!.scaleType = ImageView.ScaleType.FIT_XY
                        Glide.with(context!!)
                            .applyDefaultRequestOptions(RequestOptions.bitmapTransform(RoundedCorners(24)))
                            .load(path).into(imageView)

                    }
                })
                //设置Banner动画效果
                activity.findViewById<Banner>(R.id.imgBanner).setBannerAnimation(Transformer.ZoomOutSlide)
                //设置自动轮播，默认为true
                activity.findViewById<Banner>(R.id.imgBanner).setDelayTime(5000)
                activity.findViewById<Banner>(R.id.imgBanner).isAutoPlay(true)
                //设置指示器位置（当banner模式中有指示器时）
                activity.findViewById<Banner>(R.id.imgBanner).setIndicatorGravity(BannerConfig.CENTER)
                activity.findViewById<Banner>(R.id.imgBanner).setOnPageChangeListener(object :ViewPager.OnPageChangeListener{
                    override fun onPageScrollStateChanged(state: Int) {

                    }
                    // Maps the banner page to the counter text: with 4 images, position 0 shows
                    // "4/4", position 2 shows "2/4", and positions of 5 or more leave the text as
                    // it was.
                    override fun onPageSelected(position: Int) {
                        if (position<array.size+1){
                            if (position==0){
                                activity.findViewById<TextView>(R.id.shuliangTv).text = array.size.toString() + "/" + array.size
                            }else{
                                activity.findViewById<TextView>(R.id.shuliangTv).text = position.toString() + "/" + array.size
                            }

                        }
                    }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {

                    }
                })
                activity.findViewById<Banner>(R.id.imgBanner).setImages(array)
                    .setOnBannerListener(object :OnBannerListener{
                        override fun OnBannerClick(position: Int) {
                            // 点击图片时不做处理
                        }
                    }).start()

                activity.findViewById<TextView>(R.id.name).text =activity.pharmTypeBean!!.name
                // A promotion price of exactly 0.00 means only the regular price is shown;
                // otherwise the promotion price becomes the main price and the regular one is
                // shown struck through.
                if (activity.pharmTypeBean!!.promotionPrice==0.00){
                    activity.findViewById<TextView>(R.id.preTv).text =activity.pharmTypeBean!!.price
                }else{
                    activity.findViewById<TextView>(R.id.preTv).text ="" +activity.pharmTypeBean!!.promotionPrice
                    activity.findViewById<TextView>(R.id.YuanPreTv).text ="" +activity.pharmTypeBean!!.price
                    // OR-ing the strike flag into the current flags keeps any flags the paint
                    // already had.
                    activity.findViewById<TextView>(R.id.YuanPreTv).getPaint().setFlags(activity.findViewById<TextView>(R.id.YuanPreTv).getPaint().getFlags() or Paint.STRIKE_THRU_TEXT_FLAG);
                    activity.findViewById<TextView>(R.id.YuanPreTv).visibility=View.VISIBLE
                    activity.findViewById<TextView>(R.id.YuanPreTvv).visibility=View.VISIBLE

                }

                // Needs at least one image, since get(0) throws on an empty list; the first image
                // also becomes imgPic and the spec thumbnail further down.
                activity.imgPic=array.get(0) ;
                activity.findViewById<XRichText>(R.id.imgDetailesTvs).callback(object :
                    XRichText.BaseClickCallback() {
                    // Cycles alignment by image position: positions 0, 1 and 2 get LEFT, CENTER
                    // and RIGHT, and position 3 starts over at LEFT; every image is set to 550 by
                    // 400.
                    override fun onFix(holder: XRichText.ImageHolder) {
                        super.onFix(holder)
                        if (holder.position % 3 == 0) {
                            holder.style = XRichText.Style.LEFT
                        } else if (holder.position % 3 == 1) {
                            holder.style = XRichText.Style.CENTER
                        } else {
                            holder.style = XRichText.Style.RIGHT
                        }
                        holder.width = 550
                        holder.height = 400
                    }
                    // Routes a tapped link to the "/common/web" page with the URL and a fixed
                    // title; the method returns true.
                    override fun onLinkClick(url: String?): Boolean {
                        ARouter.getInstance().build("/common/web").withString("url", url)
                            .withString("name", "链接详情").navigation()
                         return true
                    }
                    override fun onImageClick(urlList: MutableList<String>?, position: Int) {
                        super.onImageClick(urlList, position)

                    }
                }).text(activity.pharmTypeBean!!.remarks);
                // The same remarks text is also rendered by RichText into imgDetailesTv, with
                // images fitted, bordered and clickable.
                RichText.from(activity.pharmTypeBean!!.remarks).autoFix(true)
                    .autoPlay(true)
                    .showBorder(true)
                    .borderColor(Color.RED)
                    .borderSize(10f)
                    .borderRadius(50f).scaleType(ImageHolder.ScaleType.fit_center)
                    .size(Int.MAX_VALUE, Int.MIN_VALUE)
                    .noImage(true)
                    .resetSize(false)
                    .clickable(true)
                    .into(activity.findViewById<TextView>(R.id.imgDetailesTv))
                Glide.with(activity).load(array.get(0)).into(activity.findViewById<ImageView>(R.id.guigeImg))
                // ImgAdapter gets the same URL list and is then attached to detailsImgList.
                activity.ImgAdapter!!.list=array
                activity.findViewById<MaxHeightListView>(R.id.detailsImgList).adapter=activity.ImgAdapter
                // The no-argument Handler binds to the main looper here because this code already
                // runs in the posted block. The 100 ms delay lets the new content lay out before
                // the scroll view is reset to the top.
                android.os.Handler().postDelayed(Runnable {
                    activity.findViewById<NestedScrollView>(R.id.scrollView).scrollTo(0, 0)
                }, 100)

            }

        }
        // Runs right after the post is queued, without waiting for the view updates.
        activity.progressDialog!!.dismiss()

    }
}
