/*
 * Room converter that stores Exam.Setting as a JSON column using the shared Gson instance in
 * ApiService.
 */
package com.brilavio.carjiji.common.db.converter

import androidx.room.TypeConverter
import com.brilavio.carjiji.common.api.ApiService
import com.brilavio.carjiji.common.db.Exam

/**
 * 试卷JSON配置的转换器
 */
class SettingJsonConverter {

    @TypeConverter
    fun jsonToSetting(json: String): Exam.Setting {
        // Empty text yields a default Setting, since Gson would return null for it.
        return if (json.isEmpty()) {
            Exam.Setting()
        } else {
            ApiService.gson.fromJson(json, Exam.Setting::class.java)
        }
    }

    @TypeConverter
    fun settingToJson(setting: Exam.Setting): String {
        return ApiService.gson.toJson(setting)
    }
}
