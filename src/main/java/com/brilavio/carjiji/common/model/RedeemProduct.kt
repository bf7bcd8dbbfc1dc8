/*
 * Gson-parsed redeemable product, with full_thumb mapped to a nullable fullThumb.
 */
package com.brilavio.carjiji.common.model

import com.google.gson.annotations.SerializedName

data class RedeemProduct(
	val type: Int,
	val id: Int,
	val name: String = "",
	val description: String = "",
	@SerializedName("full_thumb") val fullThumb: String? = null,
)
