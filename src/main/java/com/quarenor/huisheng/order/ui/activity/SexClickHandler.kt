/*
 * Opens the sex dialog, preselected with the bean's current sex as a string, with
 * SexResultListener receiving the choice.
 */
package com.quarenor.huisheng.order.ui.activity

import android.view.View

class SexClickHandler(internal val activity: AddPrescriptionActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.sexDialog!!.setResultData(SexResultListener(this), activity.prescriptionsBean!!.sex.toString()+"")
        activity.sexDialog!!.showList()
    }
}
