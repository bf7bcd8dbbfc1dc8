/*
 * Collects flow into action during each period the owner spends at or above state.
 */
package com.brilavio.carjiji.exam.mockexam.ui.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun <T : Any?> observeFlow4(
  owner: LifecycleOwner,
  state: Lifecycle.State,
  flow: Flow<T>,
  action: suspend (T) -> Unit,
) {
  // Suspends the caller until the owner is destroyed.
  owner.lifecycle.repeatOnLifecycle(state) {
    flow.collect { action(it) }
  }
}
