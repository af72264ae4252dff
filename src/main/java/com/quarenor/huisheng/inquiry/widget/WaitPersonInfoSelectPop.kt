/*
 * Full-screen popup that lets the user pick one or several options from a WaitPersonInfoPopEntity
 * list and writes the result into the view it was opened for. Row taps update the selection in
 * WaitPersonInfoSelectAdapter: selectedList when isMore is set, selected otherwise. Each tap also
 * records in input and isInput whether the tapped row carries its own EditText. Commit reads this
 * state to build the target view's text and then dismisses. Cancel, or a tap on rlSelect,
 * dismisses without writing anything.
 */
package com.quarenor.huisheng.inquiry.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.quarenor.huisheng.common.utils.DensityUtils
import com.quarenor.huisheng.inquiry.BR
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.adapter.BaseAdapter
import com.quarenor.huisheng.inquiry.adapter.WaitPersonInfoSelectAdapter
import com.quarenor.huisheng.inquiry.databinding.InquiryPopWaitPersonInfoSelectBinding
import com.quarenor.huisheng.inquiry.entity.WaitPersonInfoPopEntity
import com.quarenor.huisheng.inquiry.utils.RecyclerViewSpacesItemDecoration

class WaitPersonInfoSelectPop(context: Context, data: WaitPersonInfoPopEntity, view: View,isMore : Boolean) : PopupWindow(context) {

    lateinit var mBinding : InquiryPopWaitPersonInfoSelectBinding

    /**
     * EditText of the most recently tapped input row. It is looked up from that position's
     * laid-out view, so it stays null if no view exists there.
     */
    var input : EditText? = null

    /**
     * True when the last tapped row is an input row. In single-select mode, commit then copies the
     * typed text instead of the row's name.
     */
    var isInput = false

    init {
        height = ViewGroup.LayoutParams.MATCH_PARENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(0))

        mBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.inquiry_pop_wait_person_info_select, null, false)

        mBinding.rlSelect.setOnClickListener {
            dismiss()
        }

        mBinding.tvTitle.text = data.title

        val imgAdapter = WaitPersonInfoSelectAdapter(data.waitPersonInfoSelectEntity,BR.waitPersonInfoSelectEntity)
        imgAdapter.setMore(isMore)
        mBinding.rvSelect.layoutManager = LinearLayoutManager(context)
        mBinding.rvSelect.addItemDecoration(RecyclerViewSpacesItemDecoration("bottom_decoration",DensityUtils.dip2px(context,0.5f).toInt()))
        mBinding.rvSelect.adapter = imgAdapter

        imgAdapter.setOnItemClickListener(object :BaseAdapter.OnItemClickListener{
            override fun onItemClick(view: View, position: Int) {

                if (isMore){      ///多选


                    // Position 0 acts as an exclusive choice: tapping it clears every other
                    // selection, e.g. [2, 4] becomes [0].
                    if (position == 0){
                        imgAdapter.selectedList.clear()
                        imgAdapter.selectedList.add(position)

                        if (data.waitPersonInfoSelectEntity[position].isInput){
                            input = mBinding.rvSelect.layoutManager?.findViewByPosition(position)?.findViewById<EditText>(R.id.et_input)
                            isInput = true
                        }else{
                            isInput = false
                        }

                    }else{
                        // Picking any other row first drops an existing 0, so [0] followed by a
                        // tap on 3 becomes [3]. Otherwise positions are appended in tap order,
                        // e.g. [1] followed by a tap on 3 gives [1, 3].
                        if (imgAdapter.selectedList.size>0 && imgAdapter.selectedList.contains(0)){
                            imgAdapter.selectedList.clear()
                        }
                        imgAdapter.selectedList.add(position)

                        if (data.waitPersonInfoSelectEntity[position].isInput){
                            input = mBinding.rvSelect.layoutManager?.findViewByPosition(position)?.findViewById<EditText>(R.id.et_input)
                            isInput = true
                        }else{
                            isInput = false
                        }
                    }

                    // Rebinds every row so each one can redraw from the changed selection.
                    imgAdapter.notifyDataSetChanged()
                }else{   //   单选
                    // Single-select keeps only the latest tapped position.
                    imgAdapter.selected = position
                    imgAdapter.notifyDataSetChanged()

                    if (data.waitPersonInfoSelectEntity[position].isInput){
                        input = mBinding.rvSelect.layoutManager?.findViewByPosition(position)?.findViewById<EditText>(R.id.et_input)
                        isInput = true
                    }else{
                        isInput = false
                    }
                }

            }
        })

        mBinding.ivCancel.setOnClickListener {
            dismiss()
        }

        mBinding.tvCommit.setOnClickListener {
            // EditText is a subclass of TextView, so an EditText target passes through this block
            // and, in single-select, then the next one, which sets its text last.
            if (view is TextView){
                if (isMore){
                    // Because position 0 is only ever held alone, this case writes the fixed text
                    // "无".
                    if (imgAdapter.selectedList.contains(0)){
                        view.text = "无"
                    }else{
                        // Names are joined with single spaces in tap order. i counts the names
                        // appended so far, so no space follows the last one. Example: selectedList
                        // [1, 3] with names A and C gives "A C", and an empty selection gives an
                        // empty string.
                        var i = 0
                        val sb = StringBuilder()
                        for (index in imgAdapter.selectedList){
                            sb.append(data.waitPersonInfoSelectEntity[index].name)
                            i++
                            if (imgAdapter.selectedList.size>i) sb.append(" ")
                        }
                        view.text = sb.toString()
                    }

                }else{
                    // An input row supplies what the user typed, or an empty string if its
                    // EditText was never found.
                    if (isInput){
                        view.text = input?.text ?: ""
                    }else{
                        // selected is used directly as an index into the entity list.
                        view.text = data.waitPersonInfoSelectEntity[imgAdapter.selected].name ?: ""
                    }
                }

            }

            if (view is EditText && !isMore){
                view.setText(data.waitPersonInfoSelectEntity[imgAdapter.selected].info)

                if (isInput){
                    view.setText(input?.text ?: "")
                }else{
                    view.setText(data.waitPersonInfoSelectEntity[imgAdapter.selected].name ?: "")
                }

            }

            dismiss()
        }

        // The content view is set only after every listener on the binding is wired.
        contentView = mBinding.root
    }

}
