/*
 * Handles the banner request result from myOkhttpRequest. Failure and error texts become toasts,
 * and a successful list is turned into image URLs and bound to the firstBanner carousel. The
 * callback can arrive on any thread, so all view work is posted to the main looper. A click looks
 * up the bean at the clicked index in resultList, so the click targets rely on bannerList being
 * built in the same order.
 */
package com.quarenor.huisheng.Fragment

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarenor.huisheng.Bean.BannerBean
import com.quarenor.huisheng.R
import com.quarenor.huisheng.common.ui.activity.UserWebActivity
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.common.web.myOkhttpRequest
import com.quarenor.huisheng.store.ui.activity.PharmacyDetailsActivity
import com.quarenor.huisheng.store.ui.activity.PharmacyPageActivity
import com.youth.banner.Banner
import com.youth.banner.Transformer
import com.youth.banner.listener.OnBannerListener

class GetBannerCallback(private val fragment: FragmentFirstPage) : myOkhttpRequest.getResultCallBack {

    override fun onFailure(e: String) {
        // activity is null once the fragment is detached, and the let then skips the toast.
        Handler(Looper.getMainLooper()).post { fragment.activity?.let { Toast.makeText(it, e, Toast.LENGTH_SHORT).show() } }
    }

    override fun onError(e: String) {
        Handler(Looper.getMainLooper()).post { fragment.activity?.let { Toast.makeText(it, e, Toast.LENGTH_SHORT).show() } }
    }

    override fun <T> onResponse(obj: T) {
        @Suppress("UNCHECKED_CAST")
        val list = obj as ArrayList<BannerBean>
        // The cast is unchecked, so the elements may not really be BannerBean objects; writing the
        // list out and parsing it back with the explicit TypeToken yields real BannerBean
        // instances.
        val s = Gson().toJson(list)
        val resultList = Gson().fromJson<ArrayList<BannerBean>>(s, object : TypeToken<ArrayList<BannerBean>>() {}.type)
        Handler(Looper.getMainLooper()).post {
            // The response can land after the fragment's view is destroyed, and without this check
            // requireView would throw.
            if (fragment.view == null) return@post
            // A null or empty list leaves the banner exactly as it was.
            if (resultList != null && resultList.size != 0) {
                val bannerList = ArrayList<String>()
                for (bean in resultList) {
                    // Each image URL is the control.ImgURl prefix joined to the bean's pic path.
                    bannerList.add(control.ImgURl + bean.pic)
                }
                fragment.requireView().findViewById<Banner>(R.id.firstBanner).setBannerStyle(1)
                fragment.requireView().findViewById<Banner>(R.id.firstBanner)
                    .setImageLoader(fragment.myImageLoder())
                fragment.requireView().findViewById<Banner>(R.id.firstBanner)
                    .setBannerAnimation(Transformer.ZoomOutSlide)
                // Slides advance every 5000 ms.
                fragment.requireView().findViewById<Banner>(R.id.firstBanner).setDelayTime(5000)
                fragment.requireView().findViewById<Banner>(R.id.firstBanner).isAutoPlay(true)
                fragment.requireView().findViewById<Banner>(R.id.firstBanner).setIndicatorGravity(6)
                    .setImages(bannerList).setOnBannerListener(object : OnBannerListener {
                        override fun OnBannerClick(i: Int) {
                            // Index i lines up with resultList because bannerList was filled from
                            // it in order.
                            val bean = resultList[i]
                            // Only beans with isJump 1 react. Within those, isUse other than 1
                            // shows the expired toast, and a type other than 1, 2 or 3 does
                            // nothing. For example, isJump 1, isUse 1, type 2 and moduleType 2
                            // navigates through the ARouter path /shop/details.
                            if (bean.isJump == 1) {
                                if (bean.isUse == 1) {
                                    when (bean.type) {
                                        1 -> {
                                            val intent = Intent(fragment.activity, PharmacyPageActivity::class.java)
                                            intent.putExtra("storeId", bean.jumpId)
                                            fragment.activity!!.startActivity(intent)
                                        }
                                        2 -> {
                                            if (bean.moduleType == 2) {
                                                ARouter.getInstance().build("/shop/details")
                                                    .withString("storeId", bean.jumpId)
                                                    .withString("pharmacyId", bean.remarks)
                                                    .navigation()
                                            } else {
                                                val intent = Intent(fragment.activity, PharmacyDetailsActivity::class.java)
                                                intent.putExtra("storeId", bean.jumpId)
                                                intent.putExtra("pharmacyId", bean.remarks)
                                                // The details screen gets the fixed extra type =
                                                // "open" along with the store and pharmacy ids.
                                                intent.putExtra("type", "open")
                                                fragment.startActivity(intent)
                                            }
                                        }
                                        3 -> {
                                            val intent = Intent(fragment.activity, UserWebActivity::class.java)
                                            intent.putExtra("url", bean.jumpUrl)
                                            intent.putExtra("name", "活动详情")
                                            fragment.startActivity(intent)
                                        }
                                    }
                                } else {
                                    Toast.makeText(fragment.activity, "该数据已失效!", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }).start()
            }
        }
    }
}
