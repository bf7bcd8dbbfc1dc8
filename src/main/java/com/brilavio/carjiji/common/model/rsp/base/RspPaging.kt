/*
 * Paged response whose data payload is a Paging page: the current and last page numbers, the page
 * size and the items.
 */
package com.brilavio.carjiji.common.model.rsp.base

import com.google.gson.annotations.SerializedName

open class RspPaging<T> : RspMessage<RspPaging.Paging<T>>() {

    /**
     * Paging also has a "data" key, nested inside the outer "data" envelope.
     */
    class Paging<T>(
        @SerializedName("current_page")
        val currentPage: Int,
        @SerializedName("last_page")
        val lastPage: Int,
        @SerializedName("per_page")
        val perPage: Int,
        @SerializedName("data")
        val items: List<T>
    )
}
