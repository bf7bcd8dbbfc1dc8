package com.brilavio.carjiji.common.db

import androidx.room.ColumnInfo
import androidx.room.Entity

import com.google.gson.annotations.SerializedName

// {userId,lessonId,questionId}作为联合主键
@Entity(tableName = "user_wrong_question", primaryKeys = ["user_id", "lesson_id", "question_id"])
data class UserWrongQuestion(
    @SerializedName("user_id")
    @ColumnInfo(name = "user_id")
    val userId: Int,
    @SerializedName("lesson_id")
    @ColumnInfo(name = "lesson_id")
    val lessonId: Int,
    @SerializedName("question_id")
    @ColumnInfo(name = "question_id")
    val questionId: Int,
    @SerializedName("right_count")
    @ColumnInfo(name = "right_count")
    val rightCount: Int,
    @SerializedName("created_at")
    @ColumnInfo(name = "created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    @ColumnInfo(name = "updated_at")
    val updatedAt: String,
    val isUpload: Boolean = false,
)
