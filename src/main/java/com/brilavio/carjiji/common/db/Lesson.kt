/*
 * Room entity and Gson model for a lesson. It also serves as a RecyclerView list item through its
 * DiffUtil callback. Each row belongs to a license through licenseId.
 */
package com.brilavio.carjiji.common.db

import androidx.recyclerview.widget.DiffUtil
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The license_id index supports LessonDao's license-filtered select and delete queries.
 */
@Entity(
    tableName = "lesson",
    indices = [Index(value = ["license_id"])]
)
data class Lesson(
    @PrimaryKey
    val id: Int,
    val name: String,
    val symbol: String,
    @ColumnInfo(name = "type_id")
    @field:SerializedName("type_id")
    val typeId: Int,
    @ColumnInfo(name = "license_id")
    @field:SerializedName("license_id")
    val licenseId: Int,
    val count: Int,
    val questions: String,
    @ColumnInfo(name = "created_at")
    @field:SerializedName("created_at")
    val createdAt: String,
    @ColumnInfo(name = "updated_at")
    @field:SerializedName("updated_at")
    val updatedAt: String,
    val type: Int
) {
    /**
     * booklets and exams have no column. They start as null and are not part of data-class
     * equality or copy.
     */
    @Ignore
    var booklets: List<Booklet>? = null

    @Ignore
    var exams: List<Exam>? = null

    /**
     * areItemsTheSame matches rows by id. areContentsTheSame uses data-class equals, which
     * compares only constructor properties. A change only in booklets or exams is therefore not
     * detected as a content change.
     */
    object Comparator : DiffUtil.ItemCallback<Lesson>() {
        override fun areItemsTheSame(oldItem: Lesson, newItem: Lesson): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Lesson, newItem: Lesson): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Named integer constants 1 to 4 for lesson types.
     */
    companion object {
        const val TYPE_LESSON_1 = 1
        const val TYPE_LESSON_2 = 2
        const val TYPE_LESSON_3 = 3
        const val TYPE_LESSON_4 = 4
    }
}
