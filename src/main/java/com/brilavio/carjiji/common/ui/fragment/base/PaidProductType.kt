/*
 * Four paid product kinds; each name also exists in FunctionType.
 */
package com.brilavio.carjiji.common.ui.fragment.base

enum class PaidProductType {
    BOOKLET,
    VIDEO,
    REAL_EXAM,
    PACKAGE
}
