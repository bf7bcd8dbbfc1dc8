/*
 * Holds app configuration values read from the JSON keys named in the annotations; every field is
 * nullable and defaults to null, so callers must handle absent values.
 */
package com.brilavio.carjiji.common.model

import com.google.gson.annotations.SerializedName

data class Config(
    @SerializedName("user_agreement")
    val userAgreement: String? = null,
    @SerializedName("privacy_policy")
    val privacyPolicy: String? = null,
    @SerializedName("cancellation_agreement")
    val cancellationAgreement: String? = null,
    @SerializedName("helpline")
    val helpline: List<String>? = null,
    @SerializedName("id_photo")
    val idPhoto: String? = null,
    @SerializedName("app_url")
    val appUrl: String? = null
)
