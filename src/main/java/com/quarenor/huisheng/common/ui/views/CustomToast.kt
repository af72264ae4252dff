package com.quarenor.huisheng.common.ui.views

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.quarenor.huisheng.common.base.BaseApplication

/**
 * A short toast from any thread; a new text replaces the one on screen.
 */
object CustomToast {
    private var toast: Toast? = null

    @JvmStatic
    fun showToast(text: String?) {
        Handler(Looper.getMainLooper()).post {
            toast?.cancel()
            toast = Toast.makeText(BaseApplication.instance(), text ?: "", Toast.LENGTH_SHORT).also { it.show() }
        }
    }
}
