/*
 * A YoYo animator callback whose call does nothing with the animator it receives.
 */
package com.quarenor.huisheng.store.ui.activity

import android.animation.Animator

import com.daimajia.androidanimations.library.YoYo

object ClickAnimatorCallbackSecond : YoYo.AnimatorCallback {
    override fun call(animator: Animator) {

    }
}
