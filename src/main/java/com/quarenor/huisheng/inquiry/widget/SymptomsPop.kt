/*
 * Full-screen popup showing one inquiry's symptom details. The DoctorInquiry is handed to the
 * data-bound layout, and its image URLs fill a three-column grid through ImageAdapter. A tap on
 * either the close icon or the rlDiseases container dismisses it.
 */
package com.quarenor.huisheng.inquiry.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.quarenor.huisheng.common.entity.inquiry.DoctorInquiry
import com.quarenor.huisheng.common.utils.DensityUtils
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.adapter.ImageAdapter
import com.quarenor.huisheng.inquiry.databinding.InquiryPopSymptomsBinding
import com.quarenor.huisheng.inquiry.utils.RecyclerViewSpacesItemDecoration

/**
 * 症状
 * */
class SymptomsPop(context: Context,data: DoctorInquiry) : PopupWindow(context) {

    lateinit var mBinding: InquiryPopSymptomsBinding

    init {
        height = ViewGroup.LayoutParams.MATCH_PARENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        isFocusable = true
        // A fully transparent ColorDrawable lets the layout's own background show through.
        setBackgroundDrawable(ColorDrawable(0))

        mBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.inquiry_pop_symptoms, null, false)

        mBinding.symptoms = data

        // toMutableList hands the adapter its own mutable copy of the URL list, so an empty list
        // just gives an empty grid.
        val imgAdapter = ImageAdapter(data.imgUrls.toMutableList())

        imgAdapter.setShow(true)

        mBinding.rvImg.layoutManager = GridLayoutManager(context,3)
        // Gap of 5 dp, converted to pixels for the screen density.
        mBinding.rvImg.addItemDecoration(
            RecyclerViewSpacesItemDecoration("right_decoration",
            DensityUtils.dip2px(context,5f).toInt())
        )
        mBinding.rvImg.adapter = imgAdapter

        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        mBinding.rlDiseases.setOnClickListener {
            dismiss()
        }


        contentView = mBinding.root
    }

}
