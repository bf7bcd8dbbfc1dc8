/*
 * Request body that sends a list of widget IDs for one category, with an optional license ID.
 */
package com.brilavio.carjiji.common.model.req

import com.google.gson.annotations.SerializedName

class ReqUpdateUserWidgets(
    @SerializedName("license_id")
    val license_id: Int? = null,
    @SerializedName("category_id")
    val categoryId: Int,
    val widgets: List<Int>
)
