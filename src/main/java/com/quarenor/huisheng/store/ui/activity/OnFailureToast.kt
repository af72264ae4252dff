/*
 * Runnable that displays message s as a short toast on the owner's activity.
 */
package com.quarenor.huisheng.store.ui.activity

import android.widget.Toast

internal class OnFailureToast(private val owner: AddShoppingCallback, private val s: String) : Runnable
{
  override fun run()
  {
    Toast.makeText(owner.activity, s, Toast.LENGTH_SHORT).show()
  }

}
