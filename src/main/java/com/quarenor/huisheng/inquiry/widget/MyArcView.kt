/*
 * Draws a filled green arc that bulges down from the top edge, and lets a caller shrink it by
 * changing the view's layout height. onMeasure sets the width. onDraw rebuilds a quadratic path
 * from the current measured size. changeHeight works out a new height from the height recorded at
 * the first draw.
 */
package com.quarenor.huisheng.inquiry.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import com.quarenor.huisheng.common.utils.DensityUtils

class MyArcView : View {
    private  var mHeight: Int = 0
    private  var mWidth: Int = 0
    private var mContext:Context? = null
    /**
     * Stays -1 until the first onDraw stores the measured height as the base for changeHeight.
     */
    private  var oldHeight = -1
    private lateinit var paint:Paint
    private lateinit var path:Path

    constructor(context: Context?):super(context){
        initData(context)
    }

    constructor(context: Context?,attrs:AttributeSet?):super(context,attrs){
        initData(context)
    }

    constructor(context: Context?,attrs: AttributeSet?,defStyle:Int):super(context,attrs,defStyle){
        initData(context)
    }

//获取尺寸
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = if(View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.AT_MOST) {
            //尺寸模式为wrap_content时
            DensityUtils.getScreenWidth(mContext)
        } else {
            //尺寸模式为match_parent或者填写固定dp值时
            measuredWidth //获得在xml里面定义时的宽度
        }
        setMeasuredDimension(mWidth,measuredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (oldHeight==-1){
            oldHeight = measuredHeight
        }
        setPadding(0,0,0,0)
        mWidth = measuredWidth
        mHeight = measuredHeight

        path.reset()
        path.moveTo(-DensityUtils.dip2px(mContext!!,200f).toFloat(),0f)//起始坐标
        // The endpoints lie 200 dp beyond each side at y 0, and the control point is at (width/2,
        // 2×height). At the curve's midpoint y = 2·0.5·0.5·2h = h, so the arc's lowest point just
        // reaches the bottom edge at the centre.
        path.quadTo((this.mWidth/2).toFloat(),mHeight.toFloat()*2,
            (mWidth+DensityUtils.dip2px(mContext!!,200f)).toFloat(),0f)//操作点 2 拖动终点的坐标
        path.lineTo(this.mWidth.toFloat(),0f)
        path.lineTo(0f,0f)
        path.close()
        canvas.drawPath(path,paint)
    }

    fun initData(context: Context?){
        mContext = context
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.FILL
        path = Path()
        paint.color = Color.parseColor("#63BD99")
    }

    /**
     * 按高度变化量的一半减小弧形高度，最小为0
     *
     * @param height 高度变化量
     */
    fun changeHeight(height: Float){
        // Example: oldHeight 300 and height 200 give 200, while height 700 gives -50, which is
        // clamped to 0. Before the first draw oldHeight is -1, so any height of 0 or more gives 0.
        mHeight = oldHeight - (height/2).toInt()
        if(mHeight<0){
            mHeight = 0
        }
        // onDraw reads the measured height, so the new height goes through the layout.
        layoutParams?.height = mHeight
        requestLayout()
    }

}
