/*
 * Dialog that pages through a list of image strings with ChatImageAdapter and takes them from its
 * argument bundle; a tap on its root view closes it.
 */
package com.quarenor.huisheng.inquiry.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.adapter.ChatImageAdapter
import com.quarenor.huisheng.inquiry.databinding.InquiryDialogChatImgsBinding

/**
 * 病情图片查看
 * The images travel in the arguments, so the fragment manager can make the dialog again on restore.
 */
class ImageDialog() : DialogFragment() {
    constructor(imgs: List<String>) : this() {
        // The list is copied into an ArrayList because Bundle.putStringArrayList accepts only that
        // type.
        arguments = Bundle().apply { putStringArrayList("imgs", ArrayList(imgs)) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: InquiryDialogChatImgsBinding = DataBindingUtil.inflate(inflater, R.layout.inquiry_dialog_chat_imgs, container, false)
        // requireArguments throws if no bundle was set, and the !! throws if the bundle lacks the
        // imgs key.
        binding.vpImgs.adapter = ChatImageAdapter(requireArguments().getStringArrayList("imgs")!!)
        binding.root.setOnClickListener { dismiss() }
        return binding.root
    }
}
