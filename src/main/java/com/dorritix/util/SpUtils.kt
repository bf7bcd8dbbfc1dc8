package com.dorritix.util

import android.content.Context
import android.content.SharedPreferences

/**
 * Key-value storage over the app's default SharedPreferences file. init must run (AppInitializer
 * does it) before getInstance is read.
 */
class SpUtils private constructor(private val sp: SharedPreferences) {

    fun getBoolean(key: String, defValue: Boolean): Boolean = sp.getBoolean(key, defValue)

    fun getInt(key: String, defValue: Int): Int = sp.getInt(key, defValue)

    /**
     * Null when the key is absent.
     */
    fun getString(key: String): String? = sp.getString(key, null)

    fun put(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    fun put(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    /**
     * Storing null removes the key.
     */
    fun put(key: String, value: String?) = sp.edit().putString(key, value).apply()

    fun remove(key: String) = sp.edit().remove(key).apply()

    companion object {
        private lateinit var instance: SpUtils

        @JvmStatic
        fun init(context: Context) {
            val appContext = context.applicationContext
            instance = SpUtils(
                appContext.getSharedPreferences("${appContext.packageName}_preferences", Context.MODE_PRIVATE)
            )
        }

        @JvmStatic
        fun getInstance(): SpUtils = instance
    }
}
