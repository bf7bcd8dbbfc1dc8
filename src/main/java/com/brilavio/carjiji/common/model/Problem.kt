package com.brilavio.carjiji.common.model

import androidx.recyclerview.widget.DiffUtil

/**
 * A help-centre question; content is rich text.
 */
data class Problem(
    val id: Int,
    val title: String,
    val content: String? = null,
) {
    object Comparator : DiffUtil.ItemCallback<Problem>() {
        override fun areItemsTheSame(oldItem: Problem, newItem: Problem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Problem, newItem: Problem): Boolean {
            return oldItem == newItem
        }
    }
}
