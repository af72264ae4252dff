/*
 * Room database with the single entity SearchHistory, reached through searchHistoryDao; the
 * companion SingletonHolder supplies how to build it.
 */
package com.quarenor.huisheng.inquiry.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.quarenor.huisheng.common.utils.SingletonHolder
import com.quarenor.huisheng.inquiry.db.dao.SearchHistoryDao
import com.quarenor.huisheng.inquiry.db.entity.SearchHistory

/**
 * 问诊数据库
 */
@Database(entities = [SearchHistory::class], version = 1, exportSchema = false)
abstract class InquiryDb : RoomDatabase() {

    abstract fun searchHistoryDao(): SearchHistoryDao

    companion object : SingletonHolder<InquiryDb, Context>({
        /**
         * The builder uses the application context and the file inquiry.db, and adds no
         * migrations.
         */
        Room.databaseBuilder(it.applicationContext, InquiryDb::class.java, "inquiry.db")
            .build()
    })
}
