/*
 * Holds today's, total and surplus earnings as non-null strings, read by Gson from snake_case JSON
 * keys.
 */
package com.brilavio.carjiji.common.model

import com.google.gson.annotations.SerializedName

data class EarningsSummary(
    @SerializedName("today_earnings")
    val todayEarnings: String,
    @SerializedName("total_earnings")
    val totalEarnings: String,
    @SerializedName("surplus_earnings")
    val surplusEarnings: String
)
