package com.quarenor.huisheng.common.entity.inquiry

//删除就诊人
class DeletePersonEntity
