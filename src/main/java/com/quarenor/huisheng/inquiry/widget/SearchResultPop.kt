/*
 * Builds a dropdown filter panel for doctor searches: a wrapping grid of title levels, two radio
 * groups for inquiry type and doctor status, and a price range. Each control writes into one
 * shared SelectEvent as the user changes it. The confirm button fills in the prices, posts that
 * event on the default EventBus and closes the popup. Choices persist across showings because the
 * event and the views are built once in init.
 */
package com.quarenor.huisheng.inquiry.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.RadioGroup
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.quarenor.huisheng.common.utils.DensityUtils
import com.quarenor.huisheng.inquiry.BR
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.adapter.BaseAdapter
import com.quarenor.huisheng.inquiry.adapter.TitleAdapter
import com.quarenor.huisheng.inquiry.databinding.InquiryPopSearchBinding
import com.quarenor.huisheng.inquiry.entity.TitleEntity
import com.quarenor.huisheng.inquiry.eventbus.SelectEvent
import com.quarenor.huisheng.inquiry.utils.RecyclerViewSpacesItemDecoration

import org.greenrobot.eventbus.EventBus

class SearchResultPop(context: Context?) : PopupWindow(context) {
    val tiltes = ArrayList<TitleEntity>()
    val tilteNames = arrayOf("全部", "助理医生", "执业医生", "主治医生", "副主任医生", "主任医生")

    lateinit var mBinding: InquiryPopSearchBinding

    init {
        height = RelativeLayout.LayoutParams.WRAP_CONTENT
        width = RelativeLayout.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(0x00000000))
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.inquiry_pop_search, null, false)

        // One instance is captured by all the listeners below, so selections accumulate until
        // confirm, and fields never touched keep whatever SelectEvent starts with.
        val selectEvent = SelectEvent()

        //灵活的布局
        val layoutManager = FlexboxLayoutManager(context)

        //方向 主轴为水平方向，起点在左端
        layoutManager.flexDirection = FlexDirection.ROW

        //是否换行  按正常方向换行
        layoutManager.flexWrap = FlexWrap.WRAP

        mBinding.rvTitle.layoutManager = layoutManager
        // The context must not be null here, or the non-null assertion throws; both item gaps are
        // 10 dp converted to pixels.
        mBinding.rvTitle.addItemDecoration(RecyclerViewSpacesItemDecoration(DensityUtils.dip2px(context!!, 10f).toInt(), DensityUtils.dip2px(context, 10f).toInt(), 0, 0))//间距
        mBinding.rvTitle.itemAnimator = DefaultItemAnimator()

        // Position 0 gets an empty id and positions 1 to 5 get their index as text, so picking
        // position 3 sends classLevel "3".
        for (i in 0..5) {
            val titleEntity: TitleEntity
            titleEntity = if (i == 0) {
                TitleEntity("", tilteNames[i])
            } else {
                TitleEntity(i.toString(), tilteNames[i])
            }
            tiltes.add(titleEntity)
        }
        val adapter = TitleAdapter(tiltes as List<TitleEntity>, BR.title)
        mBinding.rvTitle.adapter = adapter
        adapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The selection is stored both in the adapter and as the item's id in the event,
                // and every row is refreshed afterwards.
                adapter.selected = position
                selectEvent.classLevel = tiltes.get(position).id
                adapter.notifyDataSetChanged()
            }

        })

        // The default is checked before the listener is attached, so it does not write a type into
        // the event.
        mBinding.rbAllInquiry.isChecked = true
        mBinding.rgStyle.setOnCheckedChangeListener { radioGroup: RadioGroup, i: Int ->
            when (i) {
                R.id.rb_all_inquiry -> selectEvent.type = "0"
                R.id.rb_text_inquiry -> selectEvent.type = "1"
                R.id.rb_voice_inquiry -> selectEvent.type = "2"
            }
        }
        mBinding.rbAllStatus.isChecked = true
        mBinding.rgDoctorStatus.setOnCheckedChangeListener { radioGroup: RadioGroup, i: Int ->
            when (i) {
                // Only two status choices exist, coded "0" and "4".
                R.id.rb_all_status -> selectEvent.doctorState = "0"
                R.id.rb_free -> selectEvent.doctorState = "4"
            }
        }
        mBinding.tvSure.setOnClickListener {
            // An empty field counts as "0", so leaving both fields empty posts a range of 0 to 0.
            selectEvent.minPrice =
                    if (mBinding.etMinPrice.text == null || mBinding.etMinPrice.text!!.length == 0) "0" else mBinding.etMinPrice.text.toString()
            selectEvent.maxPrice =
                    if (mBinding.etMaxPrice.text == null || mBinding.etMaxPrice.text!!.length == 0) "0" else mBinding.etMaxPrice.text.toString()
            // Swap the bounds when entered in reverse order
            if (selectEvent.minPrice.toDouble() > selectEvent.maxPrice.toDouble()) {
                val temp = selectEvent.maxPrice
                selectEvent.maxPrice = selectEvent.minPrice
                selectEvent.minPrice = temp
                mBinding.etMinPrice.setText(selectEvent.minPrice)
                mBinding.etMaxPrice.setText(selectEvent.maxPrice)
            }
            EventBus.getDefault().post(selectEvent)
            dismiss()
        }

        contentView = mBinding.root
    }
}
