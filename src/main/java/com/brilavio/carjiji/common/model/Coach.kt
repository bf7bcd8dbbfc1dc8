/*
 * Describes a coach record parsed from JSON, with snake_case keys mapped to Kotlin properties by
 * Gson annotations. Nested Skill entries describe lessons and licenses, and Comparator lets
 * RecyclerView diffing compare Coach lists.
 */
package com.brilavio.carjiji.common.model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

/**
 * Only id and status lack defaults, so every constructor call must supply them.
 */
data class Coach(
    val id: Int,
    @SerializedName("user_id")
    val userId: Int? = null,
    val name: String? = null,
    val thumb: String? = null,
    @SerializedName("full_thumb")
    val fullThumb: String? = null,
    val mobile: String? = null,
    @SerializedName("invite_code")
    val inviteCode: String? = null,
    val exp: Int = 0,
    @SerializedName("students_count")
    val studentsCount: Int = 0,
    val label: List<String>? = null,
    val skill: List<Skill>? = null,
    val school: List<School>? = null,
    val money: String? = null,
    @SerializedName("commission_ratio")
    val commissionRatio: String? = null,
    @SerializedName("students_discount")
    val studentsDiscount: String? = null,
    val status: Int,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null
) {
    class Skill(
        @SerializedName("lesson_id")
        val lessonId: Int? = null,
        @SerializedName("license_name")
        val licenseName: String? = null,
        @SerializedName("lesson_name")
        val lessonName: String? = null
    )

    /**
     * DiffUtil treats matching ids as the same row, and uses full equality to decide whether that
     * row needs rebinding.
     */
    object Comparator : DiffUtil.ItemCallback<Coach>() {
        override fun areItemsTheSame(oldItem: Coach, newItem: Coach): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Coach, newItem: Coach): Boolean {
            // Data class equality compares every property; Skill is not a data class, so non-null
            // skill lists compare their entries by reference.
            return oldItem == newItem
        }
    }
}
