/*
 * Room entity for one exam result, keyed by uuid so a row exists and can be found before it has a
 * transcriptId. Columns and JSON names are snake_case except for time, score, passed and isUpload,
 * which keep their property names. passed is stored as an int flag and read through isPass. The
 * Comparator matches rows by uuid for list diffing.
 */
package com.brilavio.carjiji.common.db

import androidx.recyclerview.widget.DiffUtil
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

// 学员考试成绩
@Entity
data class UserTranscript(
    @PrimaryKey @ColumnInfo()
    val uuid: String,
    @SerializedName("id")
    @ColumnInfo(name = "id")
    val transcriptId: Int? = null, // 上传成功后填入服务器返回的id
    @SerializedName("user_id")
    @ColumnInfo(name = "user_id")
    val userId: Int,
    @SerializedName("type_id")
    @ColumnInfo(name = "type_id")
    val typeId: Int,
    @SerializedName("license_id")
    @ColumnInfo(name = "license_id")
    val licenseId: Int,
    @SerializedName("lesson_id")
    @ColumnInfo(name = "lesson_id")
    val lessonId: Int,
    @SerializedName("exam_id")
    @ColumnInfo(name = "exam_id")
    val examId: Int,
    @SerializedName("time")
    val time: Int,
    @SerializedName("score")
    val score: Int,
    @SerializedName("passed")
    val passed: Int,
    @SerializedName("created_at")
    @ColumnInfo(name = "created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    @ColumnInfo(name = "updated_at")
    val updatedAt: String,
    @SerializedName("is_mock")
    @ColumnInfo(name = "is_mock")
    val isMock: Int,

    val isUpload: Boolean = false,
) {
    companion object {
        /**
         * Only 1 counts as passed, so isPass reads any other value as a fail, not only 0.
         */
        const val PASSED_YES = 1
        const val PASSED_NO = 0
    }

    /**
     * Having no backing field, isPass is computed on each read and adds no column.
     */
    val isPass: Boolean
        get() = this.passed == PASSED_YES

    object Comparator : DiffUtil.ItemCallback<UserTranscript>() {
        /**
         * Matching by uuid alone means a row whose id or isUpload changes after upload stays the
         * same item with changed contents, so the list updates it in place rather than removing
         * and re-adding it.
         */
        override fun areItemsTheSame(oldItem: UserTranscript, newItem: UserTranscript) =
            oldItem.uuid == newItem.uuid

        override fun areContentsTheSame(oldItem: UserTranscript, newItem: UserTranscript) =
            oldItem == newItem
    }
}
