package com.brilavio.carjiji.video.ui.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

// Collects the flow only while the owner's lifecycle is at least in the given state.
suspend fun <T> VideoDetailFragment.initDataObserve4(owner: LifecycleOwner,
                                                     state: Lifecycle.State, flow: Flow<T>, action: suspend (T) -> Unit) {
    // Suspends until the owner is destroyed. Dropping below the state cancels collection, and
    // re-entering it starts collection over.
    owner.lifecycle.repeatOnLifecycle(state) {
        initDataObserve4Collect(flow, action)
    }
}
