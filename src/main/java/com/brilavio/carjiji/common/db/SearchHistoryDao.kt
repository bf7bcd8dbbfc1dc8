/*
 * Room DAO for search history rows filtered by user and type: reads come back as a Flow ordered
 * newest updatedAt first, and deletes remove one row or every row for that user and type.
 */
package com.brilavio.carjiji.common.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
abstract class SearchHistoryDao {
    /**
     * With IGNORE, an insert that clashes with an existing key leaves the stored row as it was, so
     * its updatedAt is not refreshed.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(searchHistory: SearchHistory)

    @Delete
    abstract suspend fun delete(searchHistory: SearchHistory)

    @Query("SELECT * FROM search_history WHERE userId = :userId AND type = :type ORDER BY updatedAt DESC")
    abstract fun getAllByIdFlow(userId: Int, type: Int): Flow<List<SearchHistory>>

    @Query("DELETE FROM search_history WHERE userId = :userId AND type = :type")
    abstract suspend fun deleteAllById(userId: Int, type: Int)
}
