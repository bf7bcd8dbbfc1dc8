/*
 * Loading signals for loadingEvent: Show with an optional message, or Dismiss.
 */
package com.brilavio.carjiji.common.viewmodel.base

sealed class LoadingEvent {
    class Show(val message: Int? = null) : LoadingEvent()
    object Dismiss : LoadingEvent()
}
