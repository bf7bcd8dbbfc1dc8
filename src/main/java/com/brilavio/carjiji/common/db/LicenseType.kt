/*
 * Room entity for rows of the license_types table, with Gson names mapping the snake_case
 * created_at and updated_at JSON fields onto camel-case properties.
 */
package com.brilavio.carjiji.common.db

import androidx.recyclerview.widget.DiffUtil
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "license_types")
data class LicenseType(
    @PrimaryKey val id: Int,
    val name: String,
    val symbol: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String,
) {
    /**
     * DiffUtil callback that treats two License items as the same row when their ids match, and as
     * unchanged only when they are equal.
     */
    object Comparator : DiffUtil.ItemCallback<License>() {
        override fun areItemsTheSame(oldItem: License, newItem: License): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: License, newItem: License): Boolean {
            return oldItem == newItem
        }
    }
}
