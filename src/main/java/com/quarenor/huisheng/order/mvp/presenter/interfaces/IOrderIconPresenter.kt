/*
 * Order screen actions for image upload, refund request and refund detail, implemented by
 * OrderIconPresenter.
 */
package com.quarenor.huisheng.order.mvp.presenter.interfaces

interface IOrderIconPresenter {
    //   上传图片
    fun pushImg(imgPath:String)
    //   申请支付宝退款
    fun alipayRefundQuest(request: Map<String, String>)
    //    获取退款详情
    fun getRefundDetail(request: Map<String, String>)
}
