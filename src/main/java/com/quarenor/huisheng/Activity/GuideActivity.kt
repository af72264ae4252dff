/*
 * Runs a first-launch flow: an agreement dialog and a four-page image guide. Agreeing saves a flag
 * through MyShare and then asks for storage, notification-policy, camera, location and audio
 * permissions; declining closes the activity. initView builds one ImageView per image resource for
 * pagerAdapter, and the page listener set in initData records the current page in postions.
 * Tapping an image leaves the guide only when postions is 3; it then saves the guide flag and
 * opens MainActivity.
 */
package com.quarenor.huisheng.Activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.hjq.permissions.OnPermission
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.quarenor.huisheng.Dialog.XieYiDialog
import com.quarenor.huisheng.R
import com.quarenor.huisheng.Utiles.MyShare
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import kotlinx.android.synthetic.main.activity_guide.*

class GuideActivity : ApplyBaseActivity() {
    // ImageViews reused by pagerAdapter, matched by index with the resources in imgesUrl.
    var viewList: ArrayList<ImageView>? = null
    var imgesUrl: ArrayList<Int>? = null
    // Index of the selected page, written by onPageSelected and read by each image's click
    // handler.
    var postions = 0
    public override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_guide)
    }

    override fun initView() {
        /**用户协议*/
        var xieYiDia = XieYiDialog(this)
        xieYiDia.setResultData(object : XieYiDialog.ResultData {
            override fun tongyi() {
                // The agreement is saved before permissions are requested, so the flag is stored
                // even if every permission is later denied.
                MyShare.putBooleanXieYI(this@GuideActivity, true)
                xieYiDia.dismissList()
                initPermissions()
            }

            override fun butongyi() {
                xieYiDia.dismissList()
                finish()
            }
        })
        xieYiDia.showList()
        var inflater = layoutInflater
        viewList = ArrayList<ImageView>()
        imgesUrl = ArrayList<Int>()
        imgesUrl!!.add(R.mipmap.yindao1)
        imgesUrl!!.add(R.mipmap.yindao2)
        imgesUrl!!.add(R.mipmap.yindao3)
        imgesUrl!!.add(R.mipmap.yindao4)
        var size = imgesUrl!!.size
        if (size > 0) {
            for (i in 0 until size) {
                val iv = ImageView(this)
                viewList!!.add(iv)
            }
        } else {
            Toast.makeText(this, "没有找到合适的数据", Toast.LENGTH_SHORT).show()
        }
        viewpager.setAdapter(pagerAdapter)
        // The offscreen limit equals the page count (4), so pages already created are normally
        // kept rather than destroyed while swiping.
        viewpager.setOffscreenPageLimit(imgesUrl!!.size)
    }

    // Both result callbacks are empty, so nothing in this activity depends on which permissions
    // are granted.
    fun initPermissions() {
        XXPermissions.with(this)
            .permission(Permission.Group.STORAGE)
            .permission("android.permission.ACCESS_NOTIFICATION_POLICY")
            .permission(Permission.CAMERA)
            .permission(Permission.ACCESS_COARSE_LOCATION)
            .permission(Permission.ACCESS_FINE_LOCATION)
            .permission(Permission.RECORD_AUDIO)
            .request(object : OnPermission{
                override fun hasPermission(granted: MutableList<String>, isAll: Boolean) {

                }

                override fun noPermission(denied: MutableList<String>, quick: Boolean) {

                }

            })
    }

    override fun initData() {
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                postions = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    // This initializer runs when the activity is constructed, before initView fills viewList.
    // Because getCount dereferences viewList, the adapter must be attached only after the list is
    // built, as initView does.
    var pagerAdapter: PagerAdapter = object : PagerAdapter() {
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns the ImageView itself as the page key, so identity comparison
            // is enough here.
            return view === `object`
        }

        override fun getCount(): Int {
            return viewList!!.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Views are reused, not created per call. destroyItem removes each view from the
            // container, so the same view has no parent when it is added again.
            var img = viewList!![position]
            // Fixed 730 by 1100 pixel size, applied each time the page is instantiated.
            img.layoutParams = LinearLayout.LayoutParams(730, 1100)
            Glide.with(this@GuideActivity).load(imgesUrl!!.get(position)).into(img)
            img.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // 3 is the index of the last of the four images, so taps on earlier pages do
                    // nothing.
                    if (postions == 3) {
                        MyShare.putBooleanGuide(this@GuideActivity, true)
                        startActivity(Intent(this@GuideActivity, MainActivity::class.java))
                        finish()
                    }
                }
            })
            container.addView(img)
            return viewList!![position] as Any
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(viewList!![position])
        }
    }
}
