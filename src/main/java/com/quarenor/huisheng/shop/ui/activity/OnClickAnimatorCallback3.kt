/*
 * Stateless YoYo animation callback whose call ignores the animator and does nothing.
 */
package com.quarenor.huisheng.shop.ui.activity

import android.animation.Animator
import com.daimajia.androidanimations.library.YoYo

object OnClickAnimatorCallback3 : YoYo.AnimatorCallback {
    override fun call(animator: Animator) {

    }

}
