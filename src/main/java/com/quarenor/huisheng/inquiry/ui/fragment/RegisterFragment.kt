/*
 * Inflates the inquiry_fragment_register layout into a data binding and shows it, with no views
 * wired and no data loaded.
 */
package com.quarenor.huisheng.inquiry.ui.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.databinding.InquiryFragmentRegisterBinding

class RegisterFragment : InquiryBaseFragment() {
    lateinit var mBinding: InquiryFragmentRegisterBinding

    override fun setLayout(inflater: LayoutInflater): View {
        // A null parent with attachToParent false leaves attaching the root to the caller.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.inquiry_fragment_register, null, false)
        return mBinding.root
    }

    override fun initData() {

    }

    override fun initView() {

    }

}
