/*
 * Lists four status values, with no data or behavior attached.
 */
package com.brilavio.carjiji.common.viewmodel

enum class ActivityStatus {
    Preview,
    IN_PROGRESS,
    NONE,
    LOADING

}
