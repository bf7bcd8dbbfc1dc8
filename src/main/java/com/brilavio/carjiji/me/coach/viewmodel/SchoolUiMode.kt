package com.brilavio.carjiji.me.coach.viewmodel

/**
 * School choice states; declaration order sets each ordinal.
 */
enum class SchoolUiMode {
    // 驾校不可选
    NOT_SELECTABLE,

    // 驾校可选
    SELECTABLE,

    // 没选过驾校
    NOT_SELECTED,

    // 已经选择了驾校
    HAS_SELECTED
}
