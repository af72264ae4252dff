/*
 * Opens the disease selection dialog, seeded with the activity's prescriptionsBean.
 * DiseasesResultListener receives the chosen values, and it is wired in before showList.
 */
package com.quarenor.huisheng.order.ui.activity

import android.view.View

class DiseasesClickHandler(internal val activity: AddPrescriptionActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.diseasesSelectDialog!!.setResultData(
            DiseasesResultListener(this),
            activity.prescriptionsBean
        )
        activity.diseasesSelectDialog!!.showList()
    }
}
