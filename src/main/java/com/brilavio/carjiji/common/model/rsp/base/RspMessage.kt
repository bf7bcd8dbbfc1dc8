/*
 * Generic envelope that extends RspHead and reads the JSON "data" object into response, typed as
 * T.
 */
package com.brilavio.carjiji.common.model.rsp.base

import com.google.gson.annotations.SerializedName

open class RspMessage<T> : RspHead() {
    @SerializedName("data")
    var response: T? = null
}
