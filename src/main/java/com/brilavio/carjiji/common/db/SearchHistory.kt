/*
 * Room entity for search terms with a composite key, so each user keeps one row per text and type.
 * The type field takes the TYPE_ constants.
 */
package com.brilavio.carjiji.common.db

import androidx.room.Entity

@Entity(tableName = "search_history", primaryKeys = ["userId", "text", "type"])
data class SearchHistory(
    val userId: Int,
    val type: Int,
    val text: String,
    val updatedAt: String,
) {
    companion object {
        const val TYPE_HOME = 1
        const val TYPE_EXAM = 2
        const val TYPE_VIDEO = 3
    }
}
