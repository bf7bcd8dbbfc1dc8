/*
 * Passes each flow value to action while the owner is at least at state.
 */
package com.brilavio.carjiji.exam.mockexam.ui.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun <T : Any?> observeFlow2(
  owner: LifecycleOwner,
  state: Lifecycle.State,
  flow: Flow<T>,
  action: suspend (T) -> Unit,
) {
  // Cancels collection when the owner drops below state and restarts it on return.
  owner.lifecycle.repeatOnLifecycle(state) {
    flow.collect { action(it) }
  }
}
