package com.dorritix.extensions

import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] that wraps every produced value with a [Result].
 * @param T The value type.
 */
class AsResultFlowCollector<T>(private val collector: FlowCollector<Result<T>>): FlowCollector<T> {
    /**
     * It always emits a [Result.success].
     */
    override suspend fun emit(value: T) {
        // Nothing is caught here, so an exception from collector.emit propagates instead of
        // becoming Result.failure.
        collector.emit(Result.success(value))
    }
}
