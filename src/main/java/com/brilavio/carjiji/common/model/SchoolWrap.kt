/*
 * Wraps a school with a mutable selection flag for list display.
 */
package com.brilavio.carjiji.common.model

import androidx.recyclerview.widget.DiffUtil

/**
 * 驾校及其选中状态
 */
data class SchoolWrap (
    val id: Int,
    val school: School,
    var isSelected: Boolean? = null
) {
    object Comparator : DiffUtil.ItemCallback<SchoolWrap>() {
        override fun areItemsTheSame(oldItem: SchoolWrap, newItem: SchoolWrap): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Equality includes isSelected, so toggling it on a copy marks the row changed, while
         * toggling the shared instance in place leaves old and new equal.
         */
        override fun areContentsTheSame(oldItem: SchoolWrap, newItem: SchoolWrap): Boolean {
            return oldItem == newItem
        }
    }
}
