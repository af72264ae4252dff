/*
 * Declares a view contract with one callback that receives a QueryExpressFeeEntity freight result.
 */
package com.quarenor.huisheng.store.mvp.view

import com.quarenor.huisheng.common.entity.orderentity.QueryExpressFeeEntity
import com.quarenor.huisheng.common.mvp.IBaseView

interface IPharmacyInfoView : IBaseView {

    fun getFreightCallback(data: QueryExpressFeeEntity)

}
