/*
 * Holds one user record read from JSON, with snake_case keys mapped to camelCase properties
 * through @SerializedName. The companion object gives named constants for the role, coach binding,
 * gender, deletion flag and wrong-topic setting values.
 */
package com.brilavio.carjiji.common.model

import com.google.gson.annotations.SerializedName

/**
 * Gson cannot find a no-argument constructor here, so Kotlin defaults are skipped for missing
 * keys. Because wrongTopicSetting, role and coachId all default to 0, a missing key still ends up
 * as 0.
 */
data class User(
    val id: Int,
    val name: String? = null,
    val mobile: String,
    val nickname: String? = null,
    val birthday: String? = null,
    val occupation: Int? = null,
    @SerializedName("city_id")
    val cityId: Int? = null,
    @SerializedName("license_id")
    val licenseId: Int? = null,
    val gender: String? = null,
    val avatar: String? = null,
    @SerializedName("is_del")
    val isDel: Int? = null,
    @SerializedName("default_avatar")
    val defaultAvatar: String? = null,
    @SerializedName("wrong_topic_setting")
    val wrongTopicSetting: Int = WRONG_TIMES_0,
    val role: Int = ROLE_STUDENT,
    @SerializedName("coach_id")
    val coachId: Int = UNBOUND_COACH_ID,
    val coach: Coach? = null,
    @SerializedName("invite_code")
    val inviteCode: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null
) {
    companion object {
        const val ROLE_STUDENT = 0
        const val ROLE_COACH = 1

        /**
         * Both of these equal 0. coachId uses UNBOUND_COACH_ID as its default.
         */
        const val UNBOUND_COACH_ID = 0
        const val NOT_LOGIN_ID = 0

        const val GENDER_MALE = "男"
        const val GENDER_FEMALE = "女"

        const val IS_DEL_NO = 0
        const val IS_DEL_YES = 1

        /**
         * These are the wrongTopicSetting values, and WRONG_TIMES_0 is its default.
         */
        const val WRONG_TIMES_0 = 0
        const val WRONG_TIMES_1 = 1
        const val WRONG_TIMES_3 = 3
    }
}
