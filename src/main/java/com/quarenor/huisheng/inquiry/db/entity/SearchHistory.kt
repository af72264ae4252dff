/*
 * Room row of the searchHistory table, keyed by id, holding a name.
 */
package com.quarenor.huisheng.inquiry.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 搜索历史
 */
@Entity(tableName = "searchHistory")
class SearchHistory {
    @PrimaryKey
    var id: Long = 0
    var name: String? = null
}
