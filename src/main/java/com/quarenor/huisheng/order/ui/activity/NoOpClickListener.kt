/*
 * Shared stateless click listener whose onClick ignores the view and does nothing.
 */
package com.quarenor.huisheng.order.ui.activity

import android.view.View

internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View) {}
}
