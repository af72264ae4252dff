/*
 * Runs when the slide-out-right animation ends. It slides the yaoPinLL view back in from the left
 * over 500 ms, with a no-op end callback.
 */
package com.quarenor.huisheng.store.ui.activity

import android.animation.Animator
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.quarenor.huisheng.store.R
import com.quarenor.huisheng.store.widget.MyTouchView

internal class SlideInLeftCallback(private val owner: TouchListener) : YoYo.AnimatorCallback
{
  override fun call(animator: Animator?)
  {
    YoYo.with(Techniques.SlideInLeft).onEnd(SlideInLeftEndCallback()).duration(500).playOn(owner.activity.findViewById<MyTouchView>(R.id.yaoPinLL))
  }
}
