package com.quarenor.huisheng.common.entity.inquiry

//创建问诊订单
class CreateOrderEntity
