package com.quarenor.huisheng.order.mvp.model.impl

import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.order.mvp.model.interfaces.IOrderEvaluateListModel

/**
 * Implements IOrderEvaluateListModel, taking a ServiceApi argument but declaring no properties or
 * methods.
 */
class OrderEvaluateListModel(serviceApi: ServiceApi) : IOrderEvaluateListModel
