/*
 * Declares one upload of image data passed as a String, answered with a String through
 * RxSubscriber.
 */
package com.quarenor.huisheng.order.mvp.model.interfaces

import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.mvp.IBaseView

interface IAddPrescriptionModel {
    fun pushImg(view: IBaseView, data : String, rxSubscriber: RxSubscriber<String>)
}
