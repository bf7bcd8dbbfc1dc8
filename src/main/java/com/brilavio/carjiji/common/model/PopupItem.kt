package com.brilavio.carjiji.common.model

import com.google.gson.annotations.SerializedName

/**
 * One image of an activity popup. type is the function type and cid its target id.
 */
data class PopupItem(
    @SerializedName("full_url")
    val fullUrl: String? = null,
    val type: Int,
    val cid: Int,
    @SerializedName("is_bought")
    val isBought: Int? = null,
)
