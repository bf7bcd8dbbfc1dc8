/*
 * Fixed set of eleven function kinds, the first being NO_ACTION.
 */
package com.brilavio.carjiji.common.ui.fragment.base

enum class FunctionType {
    NO_ACTION,
    BOOKLET,
    VIDEO,
    ARTICLE,
    COUPON,
    EXAM,
    REAL_EXAM,
    VIP,
    PACKAGE,
    FREE_BOOKLET,
    WRONG_FAVOR
}
