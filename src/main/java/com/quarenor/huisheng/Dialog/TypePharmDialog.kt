/*
 * Builds a centred dialog that tells the buyer what the chosen medicines require before checkout
 * and shows those medicines in a horizontal row. The constructor creates the layout and wires both
 * buttons straight away. setData then fills the tip text from InitData.getPharmType and attaches
 * the list adapter, and showList displays the dialog. Cancel only closes it, while commit first
 * calls the ResultData callback registered through setmResultData and then closes it.
 */
package com.quarenor.huisheng.Dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quarenor.huisheng.Adapter.DialogPharmTypeAdapter
import com.quarenor.huisheng.R
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean
import com.quarenor.huisheng.order.utils.InitData

class TypePharmDialog constructor(context: Context) {
    var dialog: Dialog? = null
    var context: Context
    var dataList: RecyclerView? = null
    var tiShiTv: TextView? = null
    var cancelBt: TextView? = null
    var commitBt: TextView? = null
    var resultData: ResultData? = null
    init {
        this.context=context
        initData()
    }

    private fun initData() {
        dialog = Dialog(context, R.style.myDialog)
        dialog!!.setContentView(R.layout.dialog_type_pharm)
        // Back press and outside touches cannot close the dialog, so it closes only through the
        // two buttons or a caller's dismissList.
        dialog!!.setCancelable(false)
        val window = dialog!!.window
        window?.setGravity(Gravity.CENTER)
        dataList = dialog!!.findViewById(R.id.dataList)
        tiShiTv = dialog!!.findViewById(R.id.tishiTv)
        cancelBt = dialog!!.findViewById(R.id.cancelBt)
        commitBt = dialog!!.findViewById(com.quarenor.huisheng.chat.R.id.commitBt)

        cancelBt!!.setOnClickListener {
            dismissList()
        }
        commitBt!!.setOnClickListener {
            // setmResultData must have been called before commit is tapped, or this forced unwrap
            // throws.
            resultData!!.commit()
            dismissList()
        }
    }

    /**
     * 根据药品类型设置提示文字，并横向展示药品列表
     */
    fun setData(list: ArrayList<PharmTypeBean>) {
        when(InitData.getPharmType(list)){
            1-> tiShiTv!!.setText("您即将购买的药品里包含特殊药品，购买后请持本人身份证前往门店自提")
            2-> tiShiTv!!.setText("您即将购买的药品里包含处方药，购买后请持三天以内有效处方单前往门店自提")
            3-> tiShiTv!!.setText("您即将购买的药品里包含处方药和特殊管理药品，购买后请持三天以内有效处方单和本人身份证前往门店自提")
        }

        // Codes 0 to 7 each set a text here, and this runs after the block above. For codes 1 to 3
        // the text set here is the one shown. Any other code leaves the text as the block above or
        // an earlier call left it.
        when (InitData.getPharmType(list)) {
            0 -> {
                tiShiTv!!.text=""
            }
            1 -> {
                tiShiTv!!.setText("·您即将购买的药品里包含处方药，需上传三天以内有效处方单；")
            }
            2 -> {
                tiShiTv!!.setText("·您即将购买的药品里包含特殊药，需上传三天以内有效处方单；")
            }
            3 -> {
                tiShiTv!!.setText("·该药品为特殊管理处方药，需持本人身份证和三日内有效处方到店验证提货。")
            }
            4 -> {
                tiShiTv!!.setText("·您即将购买的药品里包含医保药，可选择医保支付和非医保支付；\n" +
                        "·该笔订单使用医保卡购买仅支持自提，非医保卡购买可参与配送。\n")
            }
            5 -> {
                tiShiTv!!.setText("·您即将购买的药品里包含医保药，可选择医保支付和非医保支付；\n" +
                        "·您即将购买的药品里包含处方药，需上传三天以内有效处方单；\n" +
                        "·该笔订单仅支持自提。\n")
            }
            6 -> {
                tiShiTv!!.setText("·您即将购买的药品里包含医保药，可选择医保支付和非医保支付；\n" +
                        "·该笔订单使用医保卡购买仅支持自提，非医保卡购买可参与配送。\n")
            }
            7 -> {
                tiShiTv!!.setText("·您即将购买的药品里包含医保药，可选择医保支付和非医保支付；\n" +
                        "·您即将购买的药品里包含处方药，需上传三天以内有效处方单；\n" +
                        "·该笔订单仅支持自提。\n")
            }
        }
        // A new layout manager and adapter are attached on each call, so calling setData again
        // replaces the list shown.
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        dataList!!.layoutManager = layoutManager
        val adapter = DialogPharmTypeAdapter(context, list)
        dataList!!.adapter = adapter
    }


    fun showList() {
        dialog?.show()
    }

    fun dismissList() {
        dialog?.dismiss()
    }

    interface ResultData {
        fun commit()
    }

    /**
     * Stores the callback that the commit button calls before closing the dialog.
     */
    fun setmResultData(resultData: ResultData) {
        this.resultData = resultData
    }
}
