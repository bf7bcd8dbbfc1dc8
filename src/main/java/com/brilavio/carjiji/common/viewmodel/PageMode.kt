/*
 * Enum naming the two page modes, Suggestion and Result.
 */
package com.brilavio.carjiji.common.viewmodel

enum class PageMode {
    Suggestion,

    Result,
}
