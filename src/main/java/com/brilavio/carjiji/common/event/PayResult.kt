/*
 * Lists three payment outcomes, whose ordinals run Succeed 0, Failed 1, Canceled 2.
 */
package com.brilavio.carjiji.common.event

enum class PayResult {
    Succeed,
    Failed,
    Canceled
}
