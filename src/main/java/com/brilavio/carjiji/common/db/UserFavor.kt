/*
 * Room entity for a favorited question, keyed by the user, lesson and question ids together, with
 * Gson names matching the same snake_case columns. isUpload has no column or JSON name, so it is
 * stored under its property name and defaults to false. Its Comparator lets a list diff treat two
 * rows with the same key as one item.
 */
package com.brilavio.carjiji.common.db

import androidx.recyclerview.widget.DiffUtil
import androidx.room.ColumnInfo
import androidx.room.Entity

import com.google.gson.annotations.SerializedName

// 没做成自增长id，{userId,lessonId,questionId}作为联合主键
@Entity(primaryKeys = ["user_id", "lesson_id", "question_id"])
data class UserFavor(
    @SerializedName("user_id")
    @ColumnInfo(name = "user_id")
    val userId: Int,
    @SerializedName("lesson_id")
    @ColumnInfo(name = "lesson_id")
    val lessonId: Int,
    @SerializedName("question_id")
    @ColumnInfo(name = "question_id")
    val questionId: Int,
    @SerializedName("created_at")
    @ColumnInfo(name = "created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    @ColumnInfo(name = "updated_at")
    val updatedAt: String,
    val isUpload: Boolean = false,
) {
    object Comparator : DiffUtil.ItemCallback<UserFavor>() {
        override fun areItemsTheSame(oldItem: UserFavor, newItem: UserFavor) =
            oldItem.userId == newItem.userId && oldItem.lessonId == newItem.lessonId && oldItem.questionId == newItem.questionId

        /**
         * Data-class equality compares every field, including isUpload and updatedAt, so flipping
         * the upload flag alone counts as a content change and the item is redrawn.
         */
        override fun areContentsTheSame(oldItem: UserFavor, newItem: UserFavor) = oldItem == newItem
    }
}
