/*
 * Screen contract that receives one string result from an image push request.
 */
package com.quarenor.huisheng.order.mvp.view

import com.quarenor.huisheng.common.mvp.IBaseView

interface IAddPrescriptionView: IBaseView {
    fun pushImgCallback(data : String)
}
