package com.brilavio.carjiji.common.model

import com.google.gson.annotations.SerializedName

/**
 * The stored image of an upload; fullUrl is its absolute address.
 */
data class UploadResult(
    @SerializedName("full_url")
    val fullUrl: String? = null,
)
