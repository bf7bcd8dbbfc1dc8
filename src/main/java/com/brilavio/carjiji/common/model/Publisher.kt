/*
 * Publisher id, names and avatar values from JSON; each field is nullable and defaults to null.
 */
package com.brilavio.carjiji.common.model

import com.google.gson.annotations.SerializedName

data class Publisher(
    val id: Int? = null,
    val name: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    @SerializedName("default_avatar")
    val defaultAvatar: String? = null,
)
