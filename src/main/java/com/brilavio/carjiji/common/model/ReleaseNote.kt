/*
 * Holds one release note read from JSON, where created_at maps to createdAt, and gives list
 * adapters a DiffUtil callback for it.
 */
package com.brilavio.carjiji.common.model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

/**
 * 发布记录
 */
data class ReleaseNote(
    val id: Int,
    /** 发布记录标题 */
    val title: String = "",
    /** 发布记录内容 */
    val content: String = "",
    /** 发布时间 */
    @SerializedName("created_at")
    val createdAt: String? = null,
) {

    object Comparator: DiffUtil.ItemCallback<ReleaseNote>() {
        override fun areItemsTheSame(oldItem: ReleaseNote, newItem: ReleaseNote): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ReleaseNote, newItem: ReleaseNote): Boolean {
            // Data class equality compares all four fields, so a changed title, content or time
            // makes the row rebind.
            return oldItem == newItem
        }
    }
}
