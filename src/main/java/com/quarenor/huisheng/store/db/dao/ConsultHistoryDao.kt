package com.quarenor.huisheng.store.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.quarenor.huisheng.store.db.entity.ConsultHistory

/**
 * 缓存的Dao
 */
@Dao
interface ConsultHistoryDao {

    @Query("SELECT * FROM ConsultHistory")
    fun loadAllConsultHistory():Array<ConsultHistory>

    /**
     * With no % or _ in the arguments, like matches the whole value, ignoring ASCII case. Only the
     * first match is returned.
     */
    @Query("SELECT * from ConsultHistory WHERE userId like :arg0 AND pharmacistId like :arg1 And drugsId like :arg2 LIMIT 1 ")
    fun loadWithUserAndPharmacist(arg0: String, arg1: String, arg2: String): ConsultHistory?

    @Update
    fun updateConsultHistory(vararg users: ConsultHistory): Int

    /**
     * userId, pharmacistId and drugsId are the primary key, so inserting a second row for the same
     * user, pharmacist and drug fails.
     */
    @Insert
    fun insertHistory(history: ConsultHistory)

    @Query("DELETE FROM ConsultHistory WHERE userId IN (:name)")
    fun deleteWithName(vararg name: String)

    @Query("DELETE FROM ConsultHistory")
    fun deleteAllConsultHistory()
}
