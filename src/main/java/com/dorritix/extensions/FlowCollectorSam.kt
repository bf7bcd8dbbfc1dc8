/*
 * Wraps a suspend function in its raw continuation-passing form as a FlowCollector: emit passes
 * each value and the caller's continuation to it, and equality and hashing follow only that
 * function.
 */
package com.dorritix.extensions

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

// Adapts a raw suspend function to a FlowCollector.
class FlowCollectorSam(
    private val function: Function2<Any?, Continuation<Unit>, Any?>
) : FlowCollector<Any?>, FunctionAdapter {

    override suspend fun emit(value: Any?) {
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            val result = function(value, continuation)
            // On the suspension marker, emit suspends until the function resumes the continuation;
            // any other return value is dropped and emit returns Unit at once.
            if (result === COROUTINE_SUSPENDED) result else Unit
        }
    }

    override val functionDelegate: Function<*>
        get() = function

    override fun equals(other: Any?): Boolean {
        if (other !is FlowCollector<*>) return false
        if (other !is FunctionAdapter) return false
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

}
