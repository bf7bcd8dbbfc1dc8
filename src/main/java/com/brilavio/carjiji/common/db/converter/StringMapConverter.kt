/*
 * Room converter that stores a string-to-string map as JSON through ApiService's Gson, mapping the
 * empty map and empty text to each other.
 */
package com.brilavio.carjiji.common.db.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.brilavio.carjiji.common.api.ApiService

class StringMapConverter {

    companion object {
        /**
         * TypeToken captures the generic Map<String, String> type that Gson needs, and it is built
         * once and shared by all instances.
         */
        private val type = object : TypeToken<Map<String, String>>() {}.type
    }

    @TypeConverter
    fun stringToMap(json: String): Map<String, String> {
        return if (json.isEmpty()) {
            mutableMapOf()
        } else {
            ApiService.gson.fromJson(json, type)
        }
    }

    @TypeConverter
    fun mapToString(map: Map<String, String>): String {
        return if (map.isEmpty()) {
            ""
        } else {
            ApiService.gson.toJson(map)
        }
    }
}
