/*
 * Feeds every emission of flow to action whenever the owner's lifecycle is at or above state.
 */
package com.brilavio.carjiji.exam.mockexam.ui.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun <T : Any?> observeFlow3(
  owner: LifecycleOwner,
  state: Lifecycle.State,
  flow: Flow<T>,
  action: suspend (T) -> Unit,
) {
  owner.lifecycle.repeatOnLifecycle(state) {
    // Each restart collects the flow anew.
    flow.collect { action(it) }
  }
}
