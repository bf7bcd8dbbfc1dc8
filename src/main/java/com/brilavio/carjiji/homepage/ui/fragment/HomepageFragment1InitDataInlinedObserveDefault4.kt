package com.brilavio.carjiji.homepage.ui.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/** Observes the [flow] and calls [action] with each emitted item. */
public suspend inline fun <T> HomepageFragment1InitDataInlinedObserveDefault4(
    owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<T>, crossinline action: suspend (T) -> Unit
): Unit = owner.lifecycle.repeatOnLifecycle(state) {
  // Collection starts each time the owner reaches state and is cancelled when it falls below it.
  flow.collect { action(it) }
}
