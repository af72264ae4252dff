/*
 * Shows a list of DoctorHonorListItem entries through BaseAdapter, which binds each item to the
 * variable brId in the inquiry_recycler_item_certificate layout.
 */
package com.quarenor.huisheng.inquiry.adapter

import com.quarenor.huisheng.common.entity.inquiry.DoctorHonorListItem
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemCertificateBinding

class CertificateAdapter(itemList : List<DoctorHonorListItem>,brId : Int) : BaseAdapter<DoctorHonorListItem,InquiryRecyclerItemCertificateBinding>(itemList,brId) {
    override fun getLayoutId(): Int {
        return R.layout.inquiry_recycler_item_certificate
    }
}
