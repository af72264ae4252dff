/*
 * Shows the image URLs or paths passed in the intent as a swipeable pager, opening at a given
 * index, with a back button and a "current/total" counter. The page listener keeps the counter and
 * positionItem in step with the page the user swipes to.
 */
package com.quarenor.huisheng.order.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.quarenor.huisheng.common.adapter.PreviewImageAdapter
import com.quarenor.huisheng.common.base.ApplyBaseActivity
import com.quarenor.huisheng.common.imageLoad.ViewPagerFixed
import com.quarenor.huisheng.common.utils.onClick
import com.quarenor.huisheng.order.R

class ImgShowActivity : ApplyBaseActivity() {
    private var images: ArrayList<String>? = ArrayList()
    private var positionItem = 0
    override fun setLayout(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_img_show)
    }
    /**
     * Counter is 1-based, so selecting index 2 of a 5-image list shows "3/5"; positionItem then
     * holds 2.
     */
    private val  pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {}
        override fun onPageSelected(arg0: Int) {
            findViewById<TextView>(R.id.numText).setText((arg0 + 1).toString() + "/" + images!!.size)
            positionItem = arg0
        }
        override fun onPageScrollStateChanged(arg0: Int) {}
    }


    override fun initView() {
        findViewById<TextView>(R.id.tv_name).text = "图片查看"
        findViewById<LinearLayout>(R.id.ll_left).onClick{
            finish()
        }
        positionItem = intent.getIntExtra("position", 0)
        // The counter code below dereferences this list with !!, so the "image" extra is expected
        // to be present.
        images = intent.getStringArrayListExtra("image")
        // A position of 999 hides the counter; the pager is still given 999 as its current item.
        if (positionItem == 999) {
            findViewById<TextView>(R.id.numText).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.numText).text = "1/" + images!!.size
        }
        val adapter = PreviewImageAdapter(this, images)
        findViewById<ViewPagerFixed>(R.id.avatar).adapter = adapter
        findViewById<ViewPagerFixed>(R.id.avatar).setOnPageChangeListener(pageChangeListener)
        findViewById<ViewPagerFixed>(R.id.avatar).currentItem = positionItem
    }

    override fun initData() {

    }

    fun initView(image: String) {

    }
}
