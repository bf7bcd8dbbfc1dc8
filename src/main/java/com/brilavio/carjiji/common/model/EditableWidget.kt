/*
 * Pairs a Widget with a mutable edit option, which defaults to NONE.
 */
package com.brilavio.carjiji.common.model

data class EditableWidget(
    var option: Option = Option.NONE,
    val widget: Widget
) {

    enum class Option {

        ADD,

        REMOVE,

        NONE
    }
}
