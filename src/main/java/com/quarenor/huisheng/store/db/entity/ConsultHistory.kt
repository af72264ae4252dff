package com.quarenor.huisheng.store.db.entity

import androidx.room.Entity

/**
 * 咨询历史记录
 */
@Entity(primaryKeys = ["userId", "pharmacistId", "drugsId"])
class ConsultHistory{
    /**
     * The key is userId, pharmacistId and drugsId, so each user has one row per pharmacist and drug.
     */
    var userId:String =""
    var time = 0L
    var createTime = System.currentTimeMillis() //创建时间
    var pharmacistId:String =""
    var drugsId:String =""
}
