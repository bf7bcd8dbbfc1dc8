/*
 * Room entity and Gson model for a license. Its DiffUtil callback lets list adapters diff licenses
 * by id and by full value.
 */
package com.brilavio.carjiji.common.db

import androidx.recyclerview.widget.DiffUtil
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "license")
data class License(
    @PrimaryKey
    val id: Int,
    @ColumnInfo(name = "type_id")
    @field:SerializedName("type_id")
    val typeId: Int,
    val name: String,
    val symbol: String,
    @ColumnInfo(name = "created_at")
    @field:SerializedName("created_at")
    val createdAt: String,
    @ColumnInfo(name = "updated_at")
    @field:SerializedName("updated_at")
    val updatedAt: String
) {
    /**
     * Items match by id. Contents match when every constructor property is equal.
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
