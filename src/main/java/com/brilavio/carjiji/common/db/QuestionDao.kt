/*
 * Room DAO that stores fetched questions, replacing rows that share an id, and loads a chosen
 * subset by id.
 */
package com.brilavio.carjiji.common.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface QuestionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(questions: List<Question>)

    /**
     * Ids that are not in the table are skipped, and the results need not follow the order of ids.
     */
    @Query("SELECT * FROM questions WHERE id IN (:ids)")
    suspend fun getAllInIds(ids: List<Int>): List<Question>
}
