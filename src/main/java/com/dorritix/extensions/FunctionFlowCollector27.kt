/*
 * Turns a suspending function into a flow collector; each emitted value, null included, reaches it
 * directly, and identity rests on the function.
 */
package com.dorritix.extensions

import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

class FunctionFlowCollector27(
    private val function: suspend (value: Any?) -> Unit
) : FlowCollector<Any?>, FunctionAdapter {
    override suspend fun emit(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function as Function<*>

    // Equal to any collector adapter that wraps the same function
    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Matches equals by hashing the wrapped function.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
