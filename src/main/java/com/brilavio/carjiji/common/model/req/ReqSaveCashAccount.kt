/*
 * Request body for saving a cash withdrawal account; Gson writes realName and isDefault under the
 * snake_case keys real_name and is_default.
 */
package com.brilavio.carjiji.common.model.req

import com.google.gson.annotations.SerializedName

data class ReqSaveCashAccount(
    val id: Int,

    /**
     * 提现类型
     */
    val type: Int,

    /**
     * 提现账号
     */
    val account: String,

    /**
     * 真实姓名
     */
    @SerializedName("real_name")
    val realName: String,

    /**
     * 是否默认
     */
    @SerializedName("is_default")
    val isDefault: Int
)
