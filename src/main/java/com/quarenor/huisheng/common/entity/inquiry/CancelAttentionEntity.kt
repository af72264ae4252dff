package com.quarenor.huisheng.common.entity.inquiry

//取消关注
class CancelAttentionEntity
