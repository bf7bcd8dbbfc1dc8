/*
 * Turns a suspend function given in raw continuation-passing form into a FlowCollector: emit
 * forwards each value with the caller's continuation, and equality and hashing rest on the wrapped
 * function alone.
 */
package com.dorritix.extensions

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

// Adapts a raw suspend function to a FlowCollector.
class FlowsKt93(
    private val function: Function2<Any?, Continuation<Unit>, Any?>,
) : FlowCollector<Any?>, FunctionAdapter {
    override suspend fun emit(`value`: Any?): Unit {
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            val result = function(`value`, continuation)
            // On the suspension marker, emit suspends until the function resumes the continuation;
            // any other result is ignored and emit returns Unit at once.
            if (result === COROUTINE_SUSPENDED) result else Unit
        }
    }

    override val functionDelegate: Function<*>
        get() = function

    public override fun equals(other: Any?): Boolean {
        if (other !is FlowCollector<*>) return false
        if (other !is FunctionAdapter) return false
        return functionDelegate ==
                (other as FunctionAdapter).functionDelegate
    }

    public override fun hashCode(): Int = functionDelegate.hashCode()
}
