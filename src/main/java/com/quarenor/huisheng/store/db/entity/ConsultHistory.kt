package com.quarenor.huisheng.store.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 咨询历史记录
 */
@Entity
class ConsultHistory{
    /**
     * The key is userId alone, so each user has at most one row.
     */
    @PrimaryKey
    var userId:String =""
    var time = 0L
    var createTime = System.currentTimeMillis() //创建时间
    var pharmacistId:String =""
    var drugsId:String =""
}
