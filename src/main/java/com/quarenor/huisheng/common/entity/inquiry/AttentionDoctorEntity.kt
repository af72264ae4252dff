package com.quarenor.huisheng.common.entity.inquiry

//关注医生
class AttentionDoctorEntity
