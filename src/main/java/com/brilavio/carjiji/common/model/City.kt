/*
 * Holds a city and its name variants, which default to empty strings, plus a DiffUtil callback.
 */
package com.brilavio.carjiji.common.model

import androidx.recyclerview.widget.DiffUtil

data class City(
    val id: Int,
    val name: String = "",
    val pingyin: String = "",
    val initials: String = "",
    val abbreviation: String = ""
) {
    object Comparator : DiffUtil.ItemCallback<City>() {
        /**
         * Rows match by id; areContentsTheSame then compares all properties through data class
         * equality.
         */
        override fun areItemsTheSame(oldItem: City, newItem: City): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: City, newItem: City): Boolean {
            return oldItem == newItem
        }

    }
}
