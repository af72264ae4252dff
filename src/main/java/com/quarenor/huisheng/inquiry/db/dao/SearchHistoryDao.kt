/*
 * Room access to the searchHistory table: rows are inserted or replaced by id, updated in batches,
 * listed with the highest id first, and deleted all at once or by name.
 */
package com.quarenor.huisheng.inquiry.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.quarenor.huisheng.inquiry.db.entity.SearchHistory

@Dao
interface SearchHistoryDao {
    /**
     * A row whose id is already stored replaces that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHistory(searchHistory: SearchHistory)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateSearchHistory(vararg searchHistorys: SearchHistory?): Int

    @Query("DELETE FROM searchHistory")
    fun deleteAllSearchHistory()

    @Query("SELECT * FROM searchHistory ORDER BY id DESC")
    fun loadAllSearchHistory(): Array<SearchHistory?>?

    @Query("DELETE FROM searchHistory WHERE name IN (:names)")
    fun deleteWithName(vararg names: String)
}
