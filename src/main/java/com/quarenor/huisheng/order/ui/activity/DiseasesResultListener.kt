/*
 * Copies the disease history chosen in DiseasesSelectDialog into the activity's prescriptionsBean
 * and writes a readable summary into et_prescriptions_pmhType. Each history has a type flag, and
 * only flag 1 adds text. When all six flags are 0 the view shows 无. A mix of flags that contains
 * no 1 produces an empty label.
 */
package com.quarenor.huisheng.order.ui.activity

import android.util.Log
import android.widget.TextView

import com.google.gson.Gson
import com.quarenor.huisheng.common.entity.orderentity.PrescriptionsBean
import com.quarenor.huisheng.order.R
import com.quarenor.huisheng.order.ui.dialog.DiseasesSelectDialog

class DiseasesResultListener(private val handler: DiseasesClickHandler) :
    DiseasesSelectDialog.ResultData {
    override fun data(bean: PrescriptionsBean) {
        Log.e("bean", Gson().toJson(bean))
        // The fields are copied one by one into the existing bean rather than replacing it, so the
        // bean's other fields keep their values.
        handler.activity.prescriptionsBean!!.amh = bean.amh
        handler.activity.prescriptionsBean!!.amhType = bean.amhType
        handler.activity.prescriptionsBean!!.fmh = bean.fmh
        handler.activity.prescriptionsBean!!.fmhType = bean.fmhType
        handler.activity.prescriptionsBean!!.liverType = bean.liverType
        handler.activity.prescriptionsBean!!.nurseDesc = bean.nurseDesc
        handler.activity.prescriptionsBean!!.nurseType = bean.nurseType
        handler.activity.prescriptionsBean!!.pmh = bean.pmh
        handler.activity.prescriptionsBean!!.pmhType = bean.pmhType
        handler.activity.prescriptionsBean!!.renalType = bean.renalType

        if (bean.pmhType == 0 && bean.amhType == 0
            && bean.fmhType == 0 && bean.nurseType == 0
            && bean.liverType == 0 && bean.renalType == 0
        ) {
            handler.activity.findViewById<TextView>(R.id.et_prescriptions_pmhType).text = "无"
        } else {
            // Items are joined with 、 in the order pmh, amh, fmh, nurse, liver, renal. For
            // example, pmhType 1 plus liverType 1 gives the pmh text, then 、, then 肝功能异常.
            var diseasesStr = ""
            if (bean.pmhType == 1) {
                diseasesStr += bean.pmh + "、"
            }
            if (bean.amhType == 1) {
                diseasesStr += bean.amh + "、"
            }
            if (bean.fmhType == 1) {
                diseasesStr += bean.fmh + "、"
            }
            if (bean.nurseType == 1) {
                diseasesStr += bean.nurseDesc + "、"
            }
            if (bean.liverType == 1) {
                diseasesStr += "肝功能异常、"
            }
            if (bean.renalType == 1) {
                // The renal item has no separator after it, and removeSuffix drops the trailing 、
                // left when an earlier item is last.
                diseasesStr += "肾功能异常"
            }
            handler.activity.findViewById<TextView>(R.id.et_prescriptions_pmhType).text =
                diseasesStr.removeSuffix("、")
        }
    }
}
