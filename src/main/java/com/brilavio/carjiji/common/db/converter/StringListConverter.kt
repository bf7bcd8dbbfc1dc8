/*
 * Room converter that stores a string list as one comma-joined column.
 */
package com.brilavio.carjiji.common.db.converter

import androidx.room.TypeConverter

class StringListConverter {

    @TypeConverter
    fun stringToList(value: String): List<String> {
        // Empty text maps to an empty list because split would yield one empty element, while
        // "a,b" gives [a, b].
        return if (value.isEmpty()) {
            emptyList()
        } else {
            value.split(",")
        }
    }

    @TypeConverter
    fun listToString(list: List<String>): String {
        return if (list.isEmpty()) {
            ""
        } else {
            list.joinToString(",")
        }
    }

}
