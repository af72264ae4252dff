/*
 * Defines the Room database file store.db, schema version 1, whose only table is ConsultHistory;
 * its companion builds the instance through SingletonHolder.
 */
package com.quarenor.huisheng.store.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.quarenor.huisheng.common.utils.SingletonHolder
import com.quarenor.huisheng.store.db.dao.ConsultHistoryDao
import com.quarenor.huisheng.store.db.entity.ConsultHistory

/**
 * 生成数据库代码
 */
@Database(entities = [ConsultHistory::class], version = 1, exportSchema = false)
abstract class StoreDb : RoomDatabase() {

    abstract fun consultHistoryDao():ConsultHistoryDao

    companion object : SingletonHolder<StoreDb, Context>({
        /**
         * Uses the application context so no activity is held; without allowMainThreadQueries, DAO
         * calls must run off the main thread.
         */
        Room.databaseBuilder(it.applicationContext, StoreDb::class.java, "store.db")
                .build()
    })
}
