/*
 * IBaseView plus a callback that receives the loaded pharm type list.
 */
package com.quarenor.huisheng.shop.mvp.view

import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean
import com.quarenor.huisheng.common.mvp.IBaseView

import java.util.ArrayList

interface IShoppingTypeResultView : IBaseView {

    fun getPharmListCallBack(data: ArrayList<PharmTypeBean>)
}
