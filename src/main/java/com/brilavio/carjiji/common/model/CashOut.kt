/*
 * Holds one cash-out record as Gson maps it from JSON; money is kept as a String, so arithmetic
 * needs explicit parsing.
 */
package com.brilavio.carjiji.common.model

import com.google.gson.annotations.SerializedName

data class CashOut(
    val id: Int,
    @SerializedName("commission_id")
    val commissionId: Int,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("cash_no")
    val cashNo: String,
    val money: String,
    val type: Int,
    val account: String,
    @SerializedName("real_name")
    val realName: String,
    val status: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String
)
