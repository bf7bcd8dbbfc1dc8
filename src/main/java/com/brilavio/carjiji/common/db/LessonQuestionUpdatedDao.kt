/*
 * Reads and upserts the per-lesson update record. getById returns null when the lesson has no
 * record yet.
 */
package com.brilavio.carjiji.common.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
abstract class LessonQuestionUpdatedDao {

    @Query("select * from `lesson_question_updated` where lesson_id = :lessonId")
    abstract suspend fun getById(lessonId: Int): LessonQuestionUpdated?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(lessonQuestionUpdated: LessonQuestionUpdated)
}
