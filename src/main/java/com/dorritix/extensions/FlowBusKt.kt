/*
 * Inline wrappers that turn a reified type argument into its Class token and pass posting and
 * observing on to FlowBus, so callers never pass the class themselves.
 */
package com.dorritix.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * T is the static type at the call site, so a subtype held in a supertype-typed variable is posted
 * under the supertype's class.
 */
inline fun <reified T : Any> postEvent(value: T){
    FlowBus.post(T::class.java,value)
}
inline fun <reified T : Any> postStickyEvent(value: T){
    FlowBus.postSticky(T::class.java,value)
}
/**
 * onEvent is noinline because it is handed to FlowBus as a value, which an inlined lambda cannot
 * be.
 */
inline fun <reified T> observeEvent(owner: LifecycleOwner,state: Lifecycle.State = Lifecycle.State.CREATED ,noinline onEvent:suspend T.()->Unit): Job {
    return FlowBus.observe<T>(owner,state, T::class.java,onEvent)
}
inline fun <reified T> observeStickyEvent(owner: LifecycleOwner,state: Lifecycle.State = Lifecycle.State.CREATED ,noinline onEvent:suspend T.()->Unit): Job {
    return FlowBus.observeSticky<T>(owner,state, T::class.java,onEvent)
}
inline fun <reified T> observeEvent(viewModelScope: CoroutineScope,noinline onEvent:suspend T.()->Unit):Job{
    return FlowBus.observe<T>(viewModelScope, T::class.java,onEvent)
}
inline fun <reified T> observeStickyEvent(viewModelScope: CoroutineScope,noinline onEvent:suspend T.()->Unit):Job{
    return FlowBus.observeSticky<T>(viewModelScope, T::class.java,onEvent)
}
