/*
 * ViewPager whose height follows its pages. On a page's first visit it measures every attached
 * child with an unspecified height and takes the tallest, and later visits reuse the stored value.
 * initIndexList must first be called with the page count. updateHeight, given the newly shown
 * page, files the height measured for the previous page and then applies any stored height to the
 * layout params. indexList marks which pages have a height stored in mChildrenViews, and mHeight
 * holds the latest measurement until it is saved.
 */
package com.quarenor.huisheng.inquiry.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

class WrapContentHeightViewPager(context: Context?,attrs: AttributeSet?) : ViewPager(context!!,attrs)  {
    // 是否进行左右翻页操作
    private var isNeedScroll = false

    private var lastInterceptX = 0F

    private var lastInterceptY = 0F

    private val indexList: HashMap<Int,Boolean> = LinkedHashMap()

    private val mChildrenViews: HashMap<Int,Int> = LinkedHashMap()

    /**
     * Height from the latest full measurement, filed under mCurPosition by saveIndexData.
     */
    private var mHeight = 0

    private var mCurPosition = 0

    private var mPosition = 0

    fun isNeedScroll(): Boolean {
        return isNeedScroll
    }

    fun setNeedScroll(isNeedScroll: Boolean) {
        this.isNeedScroll = isNeedScroll
    }

    fun initIndexList(size : Int){
        mHeight = 0
        mCurPosition = 0
        mPosition = 0
        for (i in 0 until size){
            indexList[i] = false
        }
    }


    // 测量高度
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        Log.e("TAG","heightMeasureSpec==>${MeasureSpec.getSize(heightMeasureSpec)}")
        var height = 0

        if (indexList.size>0){

            // A page with a saved height skips measuring its children. mPosition must be a key of
            // indexList here.
            if (indexList[mPosition]!!){
                height = mChildrenViews[mPosition]!!
            }else{
                var childNums = childCount
                for (count in 0 until  childNums){
                    val view = getChildAt(count)
                    // A zero size with UNSPECIFIED lets each child report its natural height.
                    view.measure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED))
                    val h = view.measuredHeight
                    if (h>height){
                        height = h
                    }
                }

                mHeight = height
            }

        }

        Log.e("TAG","height==>${height}")
        // The chosen height is imposed as EXACTLY. With an empty indexList it stays 0.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height,MeasureSpec.EXACTLY))
    }

    fun updateHeight(current: Int){

        mPosition = current

        if (indexList.size>0){

            saveIndexData()

            if (indexList[current]!!){

                val height = mChildrenViews[current] ?: 0

                var layoutParams: LinearLayout.LayoutParams? = layoutParams as LinearLayout.LayoutParams

                if (layoutParams == null){
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height) as LinearLayout.LayoutParams
                }else{
                    layoutParams.height = height
                }

                setLayoutParams(layoutParams)
            }

            mCurPosition = current

        }
    }

    private fun saveIndexData(){
        // Only a page's first measurement is stored, and later ones never overwrite it. Example:
        // page 0 first measured at 600 px keeps 600 on every later visit.
        if (indexList[mCurPosition]!! == false){
            indexList[mCurPosition] = true
            mChildrenViews[mCurPosition] = mHeight
        }
    }



}
