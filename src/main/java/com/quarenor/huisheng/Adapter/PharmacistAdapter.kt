/*
 * Binds a list of PharmacisBean rows to pharmacist cards in an AdapterView. Each card shows the
 * avatar, name, store, rating, consultation count, introduction and online status. getView
 * inflates a row once and keeps its views in a ViewHolder stored as the row's tag. On every call
 * it then rebinds that row's data and click listeners for the current position. Each click first
 * notifies the optional PharmcaristOnclick set through setPharmcaristOnclick and then navigates:
 * consultation goes to the chat route or to login, while the card, avatar and store name open
 * detail or store screens.
 */
package com.quarenor.huisheng.Adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.quarenor.huisheng.R
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.entity.commonentity.PharmacisBean
import com.quarenor.huisheng.common.web.Control.control
import com.quarenor.huisheng.store.ui.activity.PharmacistDetailsActivity
import com.quarenor.huisheng.store.ui.activity.PharmacyPageActivity
import java.util.ArrayList

class PharmacistAdapter(
        var context: Context,

        var list: ArrayList<PharmacisBean>
) : BaseAdapter() {
    /**
     * This field is shared by all getView calls and overwritten on each one, so it only refers to
     * the row being bound at that moment; the click lambdas read their data from list and
     * position, not from this holder.
     */
    var viewHolder: ViewHolder? = null
    /**
     * This is optional, and every click handler checks it for null before calling it.
     */
    private var pharmcaristOnclick: PharmcaristOnclick? = null

    fun setPharmcaristOnclick(pharmcaristOnclick: PharmcaristOnclick?) {
        this.pharmcaristOnclick = pharmcaristOnclick
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(i: Int): Any {
        return list[i]
    }

    /**
     * The position is used as the id, so ids do not stay with an item when the list changes.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View {

        var convertView = convertView
        // A null convertView means a fresh row. It is inflated with a null parent, so the parent's
        // layout params are not applied. Each child view is looked up once and the holder is kept
        // in the tag for recycled rows.
        if (convertView == null) {
            // 加载布局
            convertView = LayoutInflater.from(context).inflate(R.layout.item_nearty_pharmacist, null)
            // 缓存布局
            viewHolder = ViewHolder()
            viewHolder!!.heardImg = convertView.findViewById(R.id.heardImg)
            viewHolder!!.PharmacyName = convertView.findViewById(com.quarenor.huisheng.shop.R.id.PharmacyName)
            viewHolder!!.evaluateNumber = convertView.findViewById(R.id.evaluateNumber)
            viewHolder!!.evaluateFraction = convertView.findViewById(R.id.evaluateFraction)
            viewHolder!!.guishuyuan = convertView.findViewById(R.id.guishuyuan)
            viewHolder!!.neirong = convertView.findViewById(R.id.neirong)
            viewHolder!!.consultationBt = convertView.findViewById(R.id.consultationBt)
            viewHolder!!.backll = convertView.findViewById(R.id.backll)
            viewHolder!!.tv_pharmacy_status = convertView.findViewById(R.id.tv_pharmacy_status)
            convertView.tag = viewHolder
        } else {
            // 如果view缓存过，直接取出布局中的控件
            viewHolder = convertView.tag as ViewHolder
        }
        // Only an isWork value of 1 counts as online; any other value shows the offline text and
        // the gray background.
        if (list[position].getIsWork() == 1) {
            viewHolder!!.tv_pharmacy_status.setText("在线")
            viewHolder!!.tv_pharmacy_status.setBackgroundResource(R.drawable.shape_pharmacist_status_green)
        } else {
            viewHolder!!.tv_pharmacy_status.setText("离线")
            viewHolder!!.tv_pharmacy_status.setBackgroundResource(R.drawable.shape_pharmacist_status_gray)
        }

        //绑定数据
        viewHolder!!.PharmacyName!!.text = list[position].getName()
        viewHolder!!.guishuyuan!!.text = list[position].getStoreName()
        // The rating is rounded to one decimal using the default locale, for example 4.36 shows as
        // 4.4.
        viewHolder!!.evaluateFraction!!.text = "" + String.format("%.1f", list[position].getAppraise())

        // Null and empty remarks both fall back to the placeholder text.
        if (list[position].getRemarks() == null || list[position].getRemarks().length == 0) {
            viewHolder!!.neirong!!.text = "暂无简介"
        } else {
            viewHolder!!.neirong!!.text = list[position].getRemarks()
        }
        // Zero and negative counts both show 0次; for example, 12 shows as 12次.
        if (list[position].getCommunicateNum() > 0) {
            viewHolder!!.evaluateNumber!!.text = list[position].getCommunicateNum().toString() + "次"
        } else {
            viewHolder!!.evaluateNumber!!.text = "0次"
        }
        //咨询
        viewHolder!!.consultationBt!!.setOnClickListener {

            // The login token is read when the button is clicked, not when the row is bound, so a
            // login made after the row was drawn is honoured. An empty token sends the user to the
            // login route instead of opening the chat.
            val component = ComponentHolder.getAppComponent()!!
            val loginManager = component.loginManager()
            if (loginManager.getToken().length == 0) {
                ARouter.getInstance().build("/userModule/login").navigation()
            } else {
                // The callback always runs before navigation. It receives the pharmacist id and
                // the row position.
                if (pharmcaristOnclick != null) {
                    pharmcaristOnclick!!.onclick(list[position].getId(), position)
                }
                // A null id becomes an empty string for the userId extra, while the id extra still
                // gets the raw value.
                var userId = list[position].getId()
                if (userId == null) {
                    userId = ""
                }
                val intentPatientMessage = ARouter.getInstance().build("/chat/pharmacistChat")
                        .withString("userId", userId)
                intentPatientMessage.withString("id", list[position].getId()).navigation()
            }

        }
        //卡片跳转
        viewHolder!!.backll!!.setOnClickListener {
            // Listeners are set again on each bind and replace the ones from the row's previous
            // position, so a recycled view opens the pharmacist it now shows.
            if (pharmcaristOnclick != null) {
                pharmcaristOnclick!!.onclick(list[position].getId(), position)
            }
            val intent = Intent(context, PharmacistDetailsActivity::class.java)
            intent.putExtra("pharmacist", list[position].getId())
            intent.putExtra("storeNum", list[position].getStoreNum())
            context.startActivity(intent)
        }

        //店名跳转
        viewHolder!!.guishuyuan!!.setOnClickListener {
            if (pharmcaristOnclick != null) {
                pharmcaristOnclick!!.onclick(list[position].getId(), position)
            }
            // Tapping the store name opens the store page keyed by storeId rather than the
            // pharmacist details.
            val intent = Intent(context, PharmacyPageActivity::class.java)
            intent.putExtra("storeId", list[position].getStoreId())
            context.startActivity(intent)
        }

        // The image path is appended to the control.ImgURl prefix. Circle cropping is set as the
        // default for the request manager from Glide.with(context), and the placeholder shows
        // while the image loads.
        Glide.with(context).applyDefaultRequestOptions(RequestOptions.bitmapTransform(CircleCrop()))
                .load(control.ImgURl + list[position].getUrl())
                .placeholder(R.mipmap.jpg_head)
                .into(viewHolder!!.heardImg!!)

        // Avatar taps behave like card taps: the callback runs first, then the details screen
        // opens with the same pharmacist and storeNum extras.
        viewHolder!!.heardImg!!.setOnClickListener {
            if (pharmcaristOnclick != null) {
                pharmcaristOnclick!!.onclick(list[position].getId(), position)
            }
            val intent = Intent(context, PharmacistDetailsActivity::class.java)
            intent.putExtra("pharmacist", list[position].getId())
            intent.putExtra("storeNum", list[position].getStoreNum())
            context.startActivity(intent)
        }
        return convertView!!
    }


    /**
     * Holds the row's child views. All of them except the status view are nullable and are
     * unwrapped with !! when bound.
     */
    inner class ViewHolder {
        var heardImg: ImageView? = null //头像
        var PharmacyName: TextView? = null //药师姓名
        var evaluateNumber: TextView? = null //咨询次数
        var evaluateFraction: TextView? = null //评分
        var guishuyuan: TextView? = null//店名
        var neirong: TextView? = null//药师简介
        var consultationBt: TextView? = null//咨询按钮
        var backll: LinearLayout? = null
        lateinit var tv_pharmacy_status: TextView
    }


    /**
     * Receives the pharmacist id, which may be null, and the row position before a click
     * navigates.
     */
    interface PharmcaristOnclick {
        fun onclick(userId: String?, positionItem: Int)
    }

}
