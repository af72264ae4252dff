/*
 * Forwards adapter events to the activity. When from equals "add", the PharmTypeBean at that
 * position of pharmTypeList goes to addShopping, and other events are ignored.
 */
package com.quarenor.huisheng.store.ui.activity

import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean
import com.quarenor.huisheng.store.ui.adapter.SearchResultZongHeAdapter

internal class SelectObserver(val owner: ItemClickListener) : SearchResultZongHeAdapter.setObserver
{
  override fun addRm(from: String?, position: Int)
  {
    if ("add" == from)
    {
      val pharmTypeBean = owner.activity.pharmTypeList[position] as PharmTypeBean
      owner.activity.addShopping(pharmTypeBean)
    }
  }
}
