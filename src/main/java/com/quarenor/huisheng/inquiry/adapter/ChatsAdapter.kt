/*
 * Turns a fixed list of ChatsEntity records into the rows of a consultation chat. getItemViewType
 * hands each entry's type field to RecyclerView. onCreateViewHolder maps codes 1 to 8 to a layout
 * and a matching holder class, and any other code falls back to the user's text layout.
 * onBindViewHolder then picks a branch by holder class, puts the entity into that holder's binding
 * and flushes it. Only the symptoms card (code 1) also gets the login manager, a click on its
 * more-pictures view that opens an image dialog, and a whole-row click passed on to
 * onItemClickListener.
 */
package com.quarenor.huisheng.inquiry.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.login.LoginManager
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemChatDoctorCancelBinding
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemChatDoctorDrugsBinding
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemChatDoctorPicBinding
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemChatDoctorTextBinding
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemChatDoctorVoiceBinding
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemChatMePicBinding
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemChatMeTextBinding
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemChatMeVoiceBinding
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemChatSymptomsInfoBinding
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemUpimgBinding
import com.quarenor.huisheng.inquiry.db.entity.ChatsEntity
import com.quarenor.huisheng.inquiry.dialog.ImageDialog

/**
 * 问诊聊天适配器
 */
class ChatsAdapter(private val item: List<ChatsEntity>, val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set from the parent on every onCreateViewHolder call, so it holds the last parent's context;
     * reading it before the first holder is created throws because it is lateinit.
     */
    lateinit var mContext: Context
    /**
     * Only rows bound through DefaultViewHolder (code 1) forward their clicks here, and only when
     * a listener has been set.
     */
    var onItemClickListener: OnItemClickListener? = null
    var mCancelImgListener: OnCancelImgListener? = null
    /**
     * Resolved from the app component on first access, which in this class is the first bind of a
     * symptoms row.
     */
    val mLoginManager: LoginManager by lazy { ComponentHolder.getAppComponent().loginManager() }

    override fun getItemCount(): Int {
        return item.size
    }

    /**
     * The entity's own type is used as the view type, so stored values must match the codes in
     * onCreateViewHolder; for example, type 4 gives the drugs layout, while 0 or 9 both fall
     * through to the user's text layout.
     */
    override fun getItemViewType(position: Int): Int {
        return item[position].type
    }

    /**
     * Each branch inflates with attachToRoot false because RecyclerView attaches the row itself.
     * The binding is put on the holder right after it is built, so the lateinit binding is always
     * set before onBindViewHolder reads it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        // Every when branch assigns this variable, so the compiler smart-casts it to non-null at
        // the return.
        var itemViewHolder: RecyclerView.ViewHolder? = null

        when (viewType) {
        // 症状信息
            1 -> {
                val binding = DataBindingUtil.inflate<InquiryRecyclerItemChatSymptomsInfoBinding>(
                    LayoutInflater.from(parent.context), R.layout.inquiry_recycler_item_chat_symptoms_info, parent, false)
                val view = binding.root
                itemViewHolder = DefaultViewHolder(view)
                itemViewHolder.binding = binding
            }
        // 医生发言文字问诊
            2 -> {
                val binding = DataBindingUtil.inflate<InquiryRecyclerItemChatDoctorTextBinding>(LayoutInflater.from(parent.context), R.layout.inquiry_recycler_item_chat_doctor_text, parent, false)
                val view = binding.root
                itemViewHolder = DoctorTextViewHolder(view)
                itemViewHolder.binding = binding
            }
        // 医生发言语音问诊
            3 -> {
                val binding = DataBindingUtil.inflate<InquiryRecyclerItemChatDoctorVoiceBinding>(LayoutInflater.from(parent.context), R.layout.inquiry_recycler_item_chat_doctor_voice, parent, false)
                val view = binding.root
                itemViewHolder = DoctorVoiceViewHolder(view)
                itemViewHolder.binding = binding
            }
        // 医生发言药品页
            4 -> {
                val binding = DataBindingUtil.inflate<InquiryRecyclerItemChatDoctorDrugsBinding>(LayoutInflater.from(parent.context), R.layout.inquiry_recycler_item_chat_doctor_drugs, parent, false)
                val view = binding.root
                itemViewHolder = DoctorDrugViewHolder(view)
                itemViewHolder.binding = binding
            }
        // 医生发言图片问诊
            5 -> {
                val binding = DataBindingUtil.inflate<InquiryRecyclerItemChatDoctorPicBinding>(LayoutInflater.from(parent.context), R.layout.inquiry_recycler_item_chat_doctor_pic, parent, false)
                val view = binding.root
                itemViewHolder = DoctorPicViewHolder(view)
                itemViewHolder.binding = binding
            }
        // 医生发言咨询取消
            6 -> {
                val binding = DataBindingUtil.inflate<InquiryRecyclerItemChatDoctorCancelBinding>(LayoutInflater.from(parent.context), R.layout.inquiry_recycler_item_chat_doctor_cancel, parent, false)
                val view = binding.root
                itemViewHolder = DoctorCancelViewHolder(view)
                itemViewHolder.binding = binding
            }
        // 我的语音提问
            7 -> {
                val binding = DataBindingUtil.inflate<InquiryRecyclerItemChatMeVoiceBinding>(LayoutInflater.from(parent.context), R.layout.inquiry_recycler_item_chat_me_voice, parent, false)
                val view = binding.root
                itemViewHolder = PersonVoiceViewHolder(view)
                itemViewHolder.binding = binding
            }
        // 我的图片提问
            8 -> {
                val binding = DataBindingUtil.inflate<InquiryRecyclerItemChatMePicBinding>(LayoutInflater.from(parent.context), R.layout.inquiry_recycler_item_chat_me_pic, parent, false)
                val view = binding.root
                itemViewHolder = PersonPicViewHolder(view)
                itemViewHolder.binding = binding
            }
        // 我的文本提问
            else -> {
                val binding = DataBindingUtil.inflate<InquiryRecyclerItemChatMeTextBinding>(LayoutInflater.from(parent.context), R.layout.inquiry_recycler_item_chat_me_text, parent, false)
                val view = binding.root
                itemViewHolder = PersonTextViewHolder(view)
                itemViewHolder.binding = binding
            }
        }

        return itemViewHolder
    }

    /**
     * Dispatches on holder class rather than on the view type. Each class is created for exactly
     * one code, so the holder class tells which layout's binding is present.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DefaultViewHolder) {
            holder.binding.textChatData = item[position]
            holder.binding.personalInfo = mLoginManager
            // The lambda keeps the position from bind time. A click opens the images of the entry
            // found at that index in item when the click happens.
            holder.binding.tvMorePic.setOnClickListener {
                showImages(item[position].imgs)
            }
            // Applies the new variables now rather than on the next frame, so a recycled row does
            // not briefly show the previous entry's data.
            holder.binding.executePendingBindings()
            // The position passed to the listener is the one captured when this row was bound.
            holder.itemView.setOnClickListener { view -> onItemClickListener?.onItemClick(view, position)
            }
        } else if (holder is DoctorTextViewHolder) {
            holder.binding.chatsEntity = item[position]
            holder.binding.executePendingBindings()
        } else if (holder is PersonTextViewHolder) {
            holder.binding.chatsEntity = item[position]
            holder.binding.executePendingBindings()
        } else if (holder is DoctorVoiceViewHolder) {
            holder.binding.chatsEntity = item[position]
            holder.binding.executePendingBindings()
        } else if (holder is DoctorDrugViewHolder) {
            holder.binding.chatsEntity = item[position]
            holder.binding.executePendingBindings()
        } else if (holder is DoctorPicViewHolder) {
            holder.binding.chatsEntity = item[position]
            holder.binding.executePendingBindings()
        } else if (holder is PersonPicViewHolder) {
            holder.binding.chatsEntity = item[position]
            holder.binding.executePendingBindings()
        }  else if (holder is PersonVoiceViewHolder) {
            holder.binding.chatsEntity = item[position]
            holder.binding.executePendingBindings()
        } else if (holder is DoctorCancelViewHolder) {
            holder.binding.chatsEntity = item[position]
            holder.binding.executePendingBindings()
        }
    }

    /**
     * Wraps the upload-image binding; onCreateViewHolder has no branch that creates it.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var binding: InquiryRecyclerItemUpimgBinding
    }

    /**
     * Holder for code 1, the symptoms card, which is the only row type with extra click handling.
     */
    inner class DefaultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var binding: InquiryRecyclerItemChatSymptomsInfoBinding
    }

    inner class DoctorTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var binding: InquiryRecyclerItemChatDoctorTextBinding
    }

    inner class DoctorVoiceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var binding: InquiryRecyclerItemChatDoctorVoiceBinding
    }

    inner class PersonVoiceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var binding: InquiryRecyclerItemChatMeVoiceBinding
    }

    inner class DoctorDrugViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var binding: InquiryRecyclerItemChatDoctorDrugsBinding
    }
    inner class DoctorPicViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var binding: InquiryRecyclerItemChatDoctorPicBinding
    }
    inner class PersonPicViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var binding: InquiryRecyclerItemChatMePicBinding
    }
    inner class DoctorCancelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var binding: InquiryRecyclerItemChatDoctorCancelBinding
    }
    inner class PersonTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var binding: InquiryRecyclerItemChatMeTextBinding
    }


    /**
     * 打开dialog显示大图
     */
    private fun showImages(imgs: List<String>) {
        val dialog = ImageDialog(imgs)
        dialog.show((context as AppCompatActivity).supportFragmentManager, "imgs")
    }

    //Item点击监听接口
    interface OnItemClickListener {
        /**
         * Gets the clicked row's root view and the adapter position it was bound at.
         */
        fun onItemClick(view: View, position: Int)
    }

    //取消点击监听接口
    interface OnCancelImgListener {
        fun OnCancelClick(position: Int)
    }
}
