package com.quarenor.huisheng.common.entity.inquiry

//获取医生等待排队人数
class CreateWaitPersonEntity
