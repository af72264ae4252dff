/*
 * Binds each doctor card: a wrapping list of label tags, a price row for each consultation type
 * the doctor offers, padding and background for the home list or other lists, and an action button
 * whose text, look and tap handler follow doctorState. The isHomeList and isAttention flags are
 * read on each bind, so they must be set before rows are bound. A tap on the button either opens
 * the doctor detail screen directly or goes to the DoctorClick callback in mClick, which receives
 * the row position. Prices come from getPrice, which turns an interrogation way into a
 * whole-number string.
 */
package com.quarenor.huisheng.inquiry.adapter

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.quarenor.huisheng.common.entity.inquiry.DoctorEntityItem
import com.quarenor.huisheng.common.entity.inquiry.InterrogationWayX
import com.quarenor.huisheng.common.utils.DensityUtils
import com.quarenor.huisheng.inquiry.BR
import com.quarenor.huisheng.inquiry.R
import com.quarenor.huisheng.inquiry.databinding.InquiryRecyclerItemDoctorHomeBinding
import com.quarenor.huisheng.inquiry.ui.activity.DoctorDeailActivity

class DoctorAdapter(private val itemList: List<DoctorEntityItem>, brId: Int) :
    BaseAdapter<DoctorEntityItem, InquiryRecyclerItemDoctorHomeBinding>(itemList, brId) {
    //是否为首页列表
    var isHomeList = false

    //是否为关注页面
    var isAttention=false
    override fun getLayoutId(): Int {
        return R.layout.inquiry_recycler_item_doctor_home
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // A new tag adapter and flexbox layout manager are built on every bind, so tags wrap onto
        // extra lines when a row is full.
        val doctorTabAdapter = DoctorTabAdapter(itemList[position].labelName, BR.doctorTab)
        holder.binding.rvDoctorTab.apply {
            layoutManager = FlexboxLayoutManager(holder.binding.root.context).apply {
                this.flexDirection = FlexDirection.ROW
                this.flexWrap = FlexWrap.WRAP
            }
            itemAnimator = DefaultItemAnimator()
            adapter = doctorTabAdapter
        }
        val interrogationWayList = itemList[position].interrogationWayList
        // Collects the type digits seen, e.g. "13" for types 1 and 3, and these decide which price
        // rows show. Types other than 1 to 3 are ignored, and if a type repeats, the price of its
        // last entry stays.
        val stringBuilder = StringBuilder()
        interrogationWayList.forEach {
            when (it.type) {
                1 -> {
                    stringBuilder.append("1")
                    holder.binding.tvDoctorTextPrice.text ="¥"+ getPrice(it)
                }
                2 -> {
                    stringBuilder.append("2")
                    holder.binding.tvDoctorVoicePrice.text ="¥"+ getPrice(it)
                }
                3 -> {
                    stringBuilder.append("3")
                    holder.binding.tvDoctorVideoPrice.text ="¥"+ getPrice(it)
                }
            }
        }
        if (stringBuilder.contains('1')) {
            holder.binding.llDoctorTextPrice.visibility = View.VISIBLE
        } else {
            holder.binding.llDoctorTextPrice.visibility = View.GONE
        }
        if (stringBuilder.contains('2')) {
            holder.binding.llDoctorVoicePrice.visibility = View.VISIBLE
        } else {
            holder.binding.llDoctorVoicePrice.visibility = View.GONE
        }
        if (stringBuilder.contains('3')) {
            holder.binding.llDoctorVideoPrice.visibility = View.VISIBLE
        } else {
            holder.binding.llDoctorVideoPrice.visibility = View.GONE
        }
        // The default tap handler opens the detail screen with the doctor's id. States 1, 2 and 4
        // replace it and state 3 removes it, so it only survives for other doctorState values.
        holder.binding.tvInquiry.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(
                    holder.itemView.context,
                    DoctorDeailActivity::class.java
                )
                intent.putExtra("id", itemList[position].id)
                holder.itemView.context.startActivity(intent)
            }

        })
        val context = holder.itemView.context
        // Home rows get 10/20/11/21 dp padding (left, top, right, bottom) on plain white. Other
        // lists use 10/12/11/11 dp padding and a drawable background.
        if (isHomeList) {
            holder.binding.clDoctor.setPadding(DensityUtils.dip2px(context, 10f).toInt(),DensityUtils.dip2px(context, 20f).toInt(),DensityUtils.dip2px(context, 11f).toInt(),DensityUtils.dip2px(context, 21f).toInt())
            holder.binding.clDoctor.setBackgroundColor(Color.parseColor("#ffffff"))
        } else {
            holder.binding.clDoctor.setPadding(DensityUtils.dip2px(context, 10f).toInt(),DensityUtils.dip2px(context, 12f).toInt(),DensityUtils.dip2px(context, 11f).toInt(),DensityUtils.dip2px(context, 11f).toInt())
            holder.binding.clDoctor.setBackgroundResource(R.drawable.inquiry_shape_home_10r_w)
        }

        // States 1 and 2 show a gray button that still calls toDetail and clear tvDoctorStatus.
        // Every state sets the button's visibility and tvDoctorStatus.
        when (itemList[position].doctorState) {
            1 -> {
                holder.binding.tvInquiry.visibility=View.VISIBLE
                holder.binding.tvDoctorStatus.text=""
                holder.binding.tvInquiry.text="问医生"
                holder.binding.tvInquiry.setBackgroundResource(R.drawable.inquiry_shape_doctor_16r_gray)
                holder.binding.tvInquiry.setOnClickListener(object:View.OnClickListener{
                    override fun onClick(v: View?) {
                        mClick?.toDetail(position)
                    }

                })
            }
            2 -> {
//               休息中
                holder.binding.tvInquiry.visibility=View.VISIBLE
                holder.binding.tvDoctorStatus.text=""
                holder.binding.tvInquiry.text="休息中"
                holder.binding.tvInquiry.setBackgroundResource(R.drawable.inquiry_shape_doctor_16r_gray)
                holder.binding.tvInquiry.setOnClickListener(object:View.OnClickListener{
                    override fun onClick(v: View?) {
                        mClick?.toDetail(position)
                    }

                })
            }
            // The button is hidden and its listener removed, and the status shows the queue count
            // from awaitingTreatment, e.g. 3 gives "等位3".
            3 -> {
                //               等位中
                holder.binding.tvInquiry.visibility=View.GONE
                holder.binding.tvInquiry.text="问医生"
                holder.binding.tvInquiry.setBackgroundResource(R.drawable.inquiry_shape_doctor_16r_g)
                holder.binding.tvInquiry.setOnClickListener(null)
                holder.binding.tvDoctorStatus.text="等位${itemList[position].awaitingTreatment}"
            }
            4 -> {
                //               空闲中
                holder.binding.tvInquiry.visibility=View.VISIBLE
                holder.binding.tvInquiry.text="问医生"
                holder.binding.tvInquiry.setBackgroundResource(R.drawable.inquiry_shape_doctor_16r_g)
                holder.binding.tvInquiry.setOnClickListener(object:View.OnClickListener{
                    override fun onClick(v: View?) {
                        mClick?.toDetail(position)
                    }

                })
                holder.binding.tvDoctorStatus.text="空闲"
            }
        }
//        取消关注
        if (isAttention) {
            holder.binding.tvInquiry.text="取消关注"
            holder.binding.tvInquiry.setOnClickListener(object:View.OnClickListener{
                override fun onClick(v: View?) {
                    mClick?.cancelAttention(position)
                }

            })
        }
    }

    private fun getPrice(item: InterrogationWayX?): String {
        if (item == null) return "0"
        val timeLengths = item.timeLengths
        if (timeLengths.isNullOrEmpty()) return "0"
        val time = timeLengths[0]
        if (time.isNullOrEmpty()) return "0"
        val promotion = item.promotion
        var finalPrice = 0.0
        if (promotion.isNullOrEmpty() || !(promotion.toDouble() > 0)) {
            finalPrice = item.charge.toDouble()
        } else {
            finalPrice = promotion.toDouble()
        }
        //图文问诊不按时长计价
        if (item.type != 1) {
            finalPrice *= time.toDouble()
        }

        return finalPrice.toInt().toString()
    }
    /**
     * When this is null, taps that use the callback do nothing. The setter gets a different JVM
     * name so it does not clash with setMClick.
     */
    var mClick:DoctorClick?=null
        @JvmName("setMClickValue") set
    fun setMClick(mClick: DoctorClick?) {
        this.mClick = mClick
    }
    /**
     * Both callbacks get the adapter position captured when the row was bound. cancelAttention is
     * wired only when isAttention is true.
     */
    interface DoctorClick{
        fun cancelAttention(position: Int)
        fun toDetail(position: Int)
    }
}
