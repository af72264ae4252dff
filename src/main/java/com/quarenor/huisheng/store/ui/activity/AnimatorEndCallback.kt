/*
 * Supplies a do-nothing end callback for the slide-in-right animation.
 */
package com.quarenor.huisheng.store.ui.activity

import android.animation.Animator
import com.daimajia.androidanimations.library.YoYo

internal class SlideInRightEndCallback : YoYo.AnimatorCallback
{
  override fun call(animator: Animator)
  {

  }

}
