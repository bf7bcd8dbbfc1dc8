/*
 * Room converter that stores a string set as one comma-joined column, with empty text for an empty
 * set.
 */
package com.brilavio.carjiji.common.db.converter

import androidx.room.TypeConverter

class StringSetConverter  {

    @TypeConverter
    fun stringToSet(value: String): Set<String> {
        return if (value.isEmpty()) {
            mutableSetOf()
        } else {
            // Duplicates collapse, so "a,a,b" reads back as {a, b}, kept in first-seen order.
            value.split(",").toMutableSet()
        }
    }

    @TypeConverter
    fun setToString(set: Set<String>): String {
        return if (set.isEmpty()) {
            ""
        } else {
            set.joinToString(",")
        }
    }

}
