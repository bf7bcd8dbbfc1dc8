/*
 * Typed accessors over a preferences wrapper for launch flags, session token and user id, the
 * selected license and city, and sync state. User and city are stored as Gson JSON and also kept
 * in memory once set. Login and role checks are derived from these stored values.
 */
package com.brilavio.carjiji.common.app

import com.dorritix.util.SpUtils
import com.brilavio.carjiji.common.api.ApiService
import com.brilavio.carjiji.common.model.City
import com.brilavio.carjiji.common.model.User

object Sp {
    private val spUtils = SpUtils.getInstance()

    // 是否首次启动app
    var firstLaunch: Boolean
        get() = spUtils.getBoolean("firstLaunch", true)
        set(b) = spUtils.put("firstLaunch", b)

    // 是否同意了协议
    var acceptAgreement: Boolean
        get() = spUtils.getBoolean("acceptAgreement", false)
        set(b) = spUtils.put("acceptAgreement", b)

    var selectedLicenseId: Int
        get() = spUtils.getInt("selectedLicenseId", -1)
        set(id) = spUtils.put("selectedLicenseId", id)

    var token: String?
        get() = spUtils.getString("token")
        set(token) = spUtils.put("token", token)

    var userId: Int
        get() = spUtils.getInt("userId", 0)
        set(uid) = spUtils.put("userId", uid)

    /**
     * Login depends only on the stored user id, not on the token.
     */
    val isLogin: Boolean
        get() = userId != User.NOT_LOGIN_ID

    val hasBoundCoach: Boolean
        get() = user?.coach != null

    val isCoach: Boolean
        get() = user?.role == User.ROLE_COACH

    var user: User? = null
        get() {
            // The in-memory copy wins; otherwise the JSON is parsed on every read, since the
            // getter does not save the result into field.
            if (field != null) return field
            val json = spUtils.getString("user")
            return json?.let { ApiService.gson.fromJson(json, User::class.java) }
        }
        set(value) {
            // Setting null removes the stored JSON as well as the in-memory copy.
            if (value == null) spUtils.remove("user")
            else spUtils.put("user", ApiService.gson.toJson(value))
            field = value
        }

    var selectedCity: City? = null
        get() {
            if (field != null) return field
            val json = spUtils.getString("selectedCity")
            return json?.let { ApiService.gson.fromJson(json, City::class.java) }
        }
        set(value) {
            if (value == null) spUtils.remove("selectedCity")
            else spUtils.put("selectedCity", ApiService.gson.toJson(value))
            field = value
        }

    var lastSyncTime: String?
        get() = spUtils.getString("lastSyncTime")
        set(value) = spUtils.put("lastSyncTime", value)

    var rightThreshold: Int
        get() = user?.wrongTopicSetting ?: spUtils.getInt("rightThreshold", 0)
        set(threshold) = spUtils.put("rightThreshold", threshold)
}
