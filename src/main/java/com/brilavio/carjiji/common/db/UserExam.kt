/*
 * Room entity and Gson model for one user's attempt at one exam, keyed by userId plus examId. It
 * stores the exam's question ids, right and wrong ids, answers, position, used time, timestamps
 * and an upload flag. notStarted is computed from the answered sets. Comparator gives DiffUtil
 * identity by key and change detection by full equality.
 */
package com.brilavio.carjiji.common.db

import androidx.annotation.Keep
import androidx.recyclerview.widget.DiffUtil
import androidx.room.Entity
import androidx.room.Index
import com.google.gson.annotations.SerializedName

@Keep
@Entity(
    tableName = "user_exam",
    indices = [Index(value = ["userId", "examId"]), Index(value = ["typeId", "licenseId", "lessonId"])],
    primaryKeys = ["userId", "examId"],
)
data class UserExam(
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("exam_id")
    val examId: Int,
    @SerializedName("type_id")
    val typeId: Int,
    @SerializedName("license_id")
    val licenseId: Int,
    @SerializedName("lesson_id")
    val lessonId: Int,
    @SerializedName("wrong_questions")
    val wrongQuestions: MutableSet<String> = mutableSetOf(),
    @SerializedName("right_questions")
    val rightQuestions: MutableSet<String> = mutableSetOf(),
    val answers: MutableMap<String, String> = mutableMapOf(),
    val position: Int = 0,
    val questions: List<String> = listOf(),
    @SerializedName("used_time")
    val usedTime: Int = 0,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    val isUpload: Boolean = false,
) {

    /**
     * Counts only right and wrong ids, not answers or position. With 0 wrong and 0 right it
     * returns true; one answered question makes the sum 1 and it returns false.
     */
    val notStarted get() = wrongQuestions.size + rightQuestions.size == 0

    /**
     * Content equality includes usedTime and questions, so a change in usedTime alone marks the
     * item as changed.
     */
    object Comparator : DiffUtil.ItemCallback<UserExam>() {
        override fun areItemsTheSame(oldItem: UserExam, newItem: UserExam): Boolean {
            return oldItem.userId == newItem.userId && oldItem.examId == newItem.examId
        }

        override fun areContentsTheSame(oldItem: UserExam, newItem: UserExam): Boolean {
            return oldItem == newItem
        }

    }
}
