package com.brilavio.carjiji.common.model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

/**
 * A coach's student. status is 1 studying, 2 graduated, 3 other.
 */
data class Student(
    val id: Int,
    @SerializedName("student_name")
    val studentName: String? = null,
    val mobile: String? = null,
    val status: Int,
    @SerializedName("created_at")
    val createdAt: String? = null,
) {
    object Comparator : DiffUtil.ItemCallback<Student>() {
        override fun areItemsTheSame(oldItem: Student, newItem: Student): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Student, newItem: Student): Boolean {
            return oldItem == newItem
        }
    }
}
