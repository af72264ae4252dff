/*
 * Shows the given message as a short toast over the callback owner's activity.
 */
package com.quarenor.huisheng.store.ui.activity

import android.widget.Toast

internal class OnErrorToast(val owner: AddShoppingCallback, val s: String) : Runnable
{
  override fun run()
  {
    Toast.makeText(owner.activity, s, Toast.LENGTH_SHORT).show()
  }
}
