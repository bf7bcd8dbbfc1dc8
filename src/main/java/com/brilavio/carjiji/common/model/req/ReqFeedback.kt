/*
 * Feedback request whose type takes one of the companion constants 1 to 4, with mobile and the
 * image list optional.
 */
package com.brilavio.carjiji.common.model.req

class ReqFeedback(
    val type: Int,          //类型（1、订单问题 2、互动问题 3、功能问题 4、其他问题）
    val content: String,    //投诉建议意见
    val mobile: String? = null,   //手机号
    val img: List<String>? = null,
) {
    /**
     * These values match the type codes listed beside the type field.
     */
    companion object {
        const val TYPE_ORDER = 1
        const val TYPE_INTERACTION = 2
        const val TYPE_FUNCTION = 3
        const val TYPE_OTHER = 4
    }
}
