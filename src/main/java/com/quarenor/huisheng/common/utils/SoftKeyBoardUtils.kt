/*
 * Hides the soft keyboard of the window that the given view is attached to, named by the view's
 * window token.
 */
package com.quarenor.huisheng.common.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object SoftKeyBoardUtils {
    @JvmStatic
    fun hideKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }
}
