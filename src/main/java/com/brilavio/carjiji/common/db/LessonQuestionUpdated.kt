/*
 * Stores at most one updatedAt string per lesson, keyed by lesson id.
 */
package com.brilavio.carjiji.common.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "lesson_question_updated")
data class LessonQuestionUpdated(
    @PrimaryKey
    @ColumnInfo(name = "lesson_id")
    val lessonId: Int,
    @ColumnInfo(name = "updated_at")
    val updatedAt: String
)
