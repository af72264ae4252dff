/*
 * Prescription screen action: upload one image, passed as a string.
 */
package com.quarenor.huisheng.order.mvp.presenter.interfaces

interface IAddPrescriptionPresenter {
    fun pushImg(request:String)
}
