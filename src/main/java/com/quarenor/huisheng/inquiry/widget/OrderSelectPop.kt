/*
 * Shows a full-width popup that lists order filters over a grey background. Tapping an entry
 * highlights it, records its index in selected, posts a SelectOrderStatusEvent with that entry's
 * name, its id as status and its type, and then closes the popup. The event goes through
 * org.simple.eventbus rather than the greenrobot bus used by DepartmentTypePop, so receivers must
 * subscribe there.
 */
package com.quarenor.huisheng.inquiry.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.quarenor.huisheng.inquiry.BR
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.adapter.BaseAdapter
import com.quarenor.huisheng.inquiry.adapter.OrderSelectAdapter
import com.quarenor.huisheng.inquiry.databinding.InquiryPopOrderSelectBinding
import com.quarenor.huisheng.inquiry.entity.OrderSelectEntity
import com.quarenor.huisheng.inquiry.eventbus.SelectOrderStatusEvent

import org.simple.eventbus.EventBus

class OrderSelectPop constructor(context: Context?, data:MutableList<OrderSelectEntity>) : PopupWindow(context){

    /**
     * Index of the last tapped entry, which the caller can read; it stays 0 until a tap.
     */
    var selected = 0
    var mBinding:InquiryPopOrderSelectBinding
    var adapter: OrderSelectAdapter

    init {
        //设置显示大小
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        width = LinearLayout.LayoutParams.MATCH_PARENT


        // 使其聚集
        isFocusable = true
        // 设置允许在外点击消失
        isOutsideTouchable = true
        // 设置背景
        this.setBackgroundDrawable(ColorDrawable(Color.parseColor("#7F7F7F")))

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.inquiry_pop_order_select, null, false)

        adapter = OrderSelectAdapter(data, BR.orderSelect)
        mBinding.rvOrderSelect.layoutManager = LinearLayoutManager(context)
        mBinding.rvOrderSelect.adapter = adapter
        adapter.setOnItemClickListener(object :BaseAdapter.OnItemClickListener{
            override fun onItemClick(view: View, position: Int) {
                adapter.setSelected(position)
                selected = position
                // notifyDataSetChanged redraws every row, so the old highlight clears as the new
                // one appears.
                adapter.notifyDataSetChanged()
                val event = SelectOrderStatusEvent()
                // The event holds values read from data at the moment of the click.
                event.name = data[position].name
                event.status = data[position].id
                event.type = data[position].type
                EventBus.getDefault().post(event)
                dismiss()
            }

        })

        contentView = mBinding.root

    }

}
