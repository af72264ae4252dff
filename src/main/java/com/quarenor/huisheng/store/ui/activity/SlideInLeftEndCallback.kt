/*
 * Does nothing when the slide-in-left animation ends; it only fills the required callback.
 */
package com.quarenor.huisheng.store.ui.activity

import android.animation.Animator
import com.daimajia.androidanimations.library.YoYo

internal class SlideInLeftEndCallback : YoYo.AnimatorCallback
{
  override fun call(animator: Animator)
  {

  }

}
