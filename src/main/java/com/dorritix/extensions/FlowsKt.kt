package com.dorritix.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch

/**
 * Observe a [Flow] with [Lifecycle].
 * It will invoke [action] when [state] reached.
 */
fun <T> Flow<T>.observe(
    owner: LifecycleOwner,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (T) -> Unit,
): Job = owner.lifecycleScope.launch {
    // Collection restarts each time the lifecycle reaches state and is cancelled when it drops
    // below; the job ends at DESTROYED.
    owner.lifecycle.repeatOnLifecycle(state) {
        this@observe.collect(action)
    }
}

/**
 * Wraps each value in a successful [Result] and turns an upstream error into a failed [Result].
 */
fun <T : Any> Flow<T>.asResultFlow() = this
    .map { Result.success(it) }
    .catch { e -> emit(Result.failure(e)) }

/**
 * Mirrors each value, or the upstream error, into [flow] as a [Result].
 */
fun <T> Flow<T>.collectIn(flow: MutableStateFlow<Result<T>>) = this
    .onEach { flow.value = Result.success(it) }
    .catch { e -> flow.value = Result.failure(e) }

/**
 * Emits each value, or the upstream error, into [flow] as a [Result].
 */
fun <T> Flow<T>.collectIn(flow: MutableSharedFlow<Result<T>>) = this
    .onEach { flow.emit(Result.success(it)) }
    .catch { e -> flow.emit(Result.failure(e)) }

/**
 * With the default replay of 1, new collectors receive the latest result.
 */
@Suppress("FunctionName")
fun <T> MutableResultFlow(replay: Int = 1) = MutableSharedFlow<Result<T>>(replay = replay)

/**
 * Collects the whole upstream and emits it as a single list.
 */
fun <T> Flow<T>.toList(): Flow<List<T>> = flow {
    val list = ArrayList<T>()
    // Passing a list picks the library's suspending terminal toList, not this extension, so
    // nothing recurses; the qualifier collects the upstream rather than the flow builder's
    // collector.
    this@toList.toList(list)
    // Emits once, only after upstream completes; an endless upstream never emits.
    emit(list)
}
