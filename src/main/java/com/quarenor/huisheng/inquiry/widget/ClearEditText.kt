/*
 * Adds a clear icon to an edit field, drawn in its right compound-drawable slot. The icon shows
 * only while the field has focus and holds text, and releasing a tap over it empties the field.
 * Focus changes and text changes both call setClearIconVisible, and hasFoucs lets onTextChanged
 * ignore edits made while the field is unfocused. A companion helper builds a one-second
 * horizontal shake animation.
 */
package com.quarenor.huisheng.inquiry.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import com.quarenor.huisheng.inquiry.R

/**
 * 带有删除按钮的EditText
 */
class ClearEditText : AppCompatEditText, View.OnFocusChangeListener, TextWatcher {

    /**
     * Icon to put back when it is shown again; it is kept here because hiding it empties the right
     * drawable slot that init read it from.
     */
    private var mClearDrawable: Drawable? = null
    private var hasFoucs = false


    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)  {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * 初始化
     */
    private fun init() {
        // compoundDrawables are ordered left, top, right, bottom, so index 2 is a right-hand icon
        // set in layout XML.
        mClearDrawable = compoundDrawables[2] // 获取自定义的X图标
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, R.mipmap.inquiry_search_dele)//如果没有从xml里面获取到自定义的X图标，就用默认的
        }
        mClearDrawable?.setBounds(-30, 0, 30, 60) // 定义X图标的大小
        setClearIconVisible(false)  // 初始化时状态为false
        this.onFocusChangeListener = this
        addTextChangedListener(this)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            if (compoundDrawables[2] != null) {
                // A tap counts only when it lands inside the right drawable area: from width minus
                // total right padding (which includes the icon and its gap) to the inner edge of
                // the plain right padding. Clearing the text fires onTextChanged with length 0,
                // which hides the icon while the field has focus. The event still goes to super,
                // so cursor and focus handling carry on.
                if (event.x > width - this.totalPaddingRight && event.x < width - this.getPaddingRight()) {
                    setText("")
                }
            }
        }
        return super.onTouchEvent(event)
    }

    //焦点改变方法
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        hasFoucs = hasFocus
        if (hasFocus) {
            text?.let {
                setClearIconVisible(it.length > 0)
            }
        } else {
            setClearIconVisible(false)
        }
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    protected fun setClearIconVisible(visible: Boolean) {
        val clearDrawable = if (visible) mClearDrawable else null
        // The left, top and bottom drawables are passed back unchanged, so only the right slot
        // changes; passing null empties it, which also makes the touch check above skip.
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], clearDrawable, compoundDrawables[3])
    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (hasFoucs) {
            setClearIconVisible(s.length > 0)
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }

    /**
     * 设置晃动动画
     */
    fun setShakeAnimation() {
        this.animation = shakeAnimation(5)
    }

    companion object {


        /**
         * 晃动动画
         *
         * @param counts 1秒钟晃动多少下
         */
        fun shakeAnimation(counts: Int): Animation {
            val translateAnimation: Animation = TranslateAnimation(0F, 10F, 0F, 0F)
            // CycleInterpolator repeats the 10 pixel shift counts times within the 1000 ms
            // duration, swinging around the start position; shakeAnimation(5) sways five times in
            // one second.
            translateAnimation.interpolator = CycleInterpolator(counts.toFloat())
            translateAnimation.duration = 1000
            return translateAnimation
        }
    }

}
