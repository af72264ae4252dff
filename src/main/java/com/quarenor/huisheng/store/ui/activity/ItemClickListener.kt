/*
 * Handles a tap on an entry of SearchResultActivity's filter list. It marks only the tapped entry
 * as selected, resets the tab to 0 and the sort to "5", then switches the result list between two
 * modes. Position 0 sets type "1", shows the product adapter and requests product data. Position 1
 * sets type "2", shows the pharmacy adapter and requests pharmacy data. Both modes reset page to 1
 * and read the trimmed query from searchEv, and every tap ends by hiding the filter panel.
 */
package com.quarenor.huisheng.store.ui.activity

import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.quarenor.huisheng.common.entity.commonentity.UserBingBean
import com.quarenor.huisheng.store.R
import com.quarenor.huisheng.store.ui.adapter.SearchResultZongHeAdapter
import com.quarenor.huisheng.store.widget.SearchSelectView

internal class ItemClickListener(val activity: SearchResultActivity) : AdapterView.OnItemClickListener
{
  override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long)
  {
    //先剥夺所有currentchecked,让下标为position的bean有.
    for (i in 0 until activity.xuanList!!.size)
    {
      (activity.xuanList!![i] as UserBingBean).isSelect = position == i
    }
    // Refresh once, after the loop. For example, tapping position 1 of two entries leaves entry 0
    // false and entry 1 true.
    activity.shaiXuanAdapter!!.notifyDataSetChanged()

    //恢复tab标记
    activity.findViewById<SearchSelectView>(R.id.tabTL).setPosition(0)

    //排序重置.
    activity.sort = "5"
    //附近药品
    if (position == 0)
    {
      activity.type = "1"
      activity.findViewById<SearchSelectView>(R.id.tabTL).switchShop(false)
      activity.findViewById<SearchSelectView>(R.id.tabTL).setTypeName("附近药品")
      activity.page = 1
      // The adapter is created on the first tap only and reused afterwards, so the distance flag
      // and cart observer are set just once.
      if (activity.zongHeAdapter == null)
      {
        activity.zongHeAdapter = SearchResultZongHeAdapter(activity, activity.pharmTypeList)
        //添加距离显示在列表上.
        activity.zongHeAdapter?.setPreviewJuLi(true)
        //添加购物车按钮监听事件.
        activity.zongHeAdapter!!.setObserver(SelectObserver(this))
      }
      activity.findViewById<ListView>(R.id.dateList).adapter = activity.zongHeAdapter
      activity.RequestPharmacyDeta(activity.findViewById<TextView>(R.id.searchEv).text.toString().trim())
    }
    //附近药店
    else if (position == 1)
    {
      activity.type = "2"
      activity.findViewById<SearchSelectView>(R.id.tabTL).setTypeName("附近药店")
      activity.findViewById<SearchSelectView>(R.id.tabTL).switchShop(true)
      activity.page = 1
      activity.findViewById<ListView>(R.id.dateList).adapter = activity.pharmacyHeAdapter
      activity.RequestDeta(activity.findViewById<TextView>(R.id.searchEv).text.toString().trim())

    }
    // This runs for any position. A tap beyond 1 changes only the selection, the tab and the sort.
    activity.findViewById<LinearLayout>(R.id.shaiXuanLL).visibility = View.GONE
  }

}
