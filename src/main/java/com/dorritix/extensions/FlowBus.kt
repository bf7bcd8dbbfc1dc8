/*
 * Routes events between publishers and subscribers through hot shared flows, held per key in one
 * process-wide object. Each key gets a single flow in one of two maps, made on first use by either
 * a post or a subscription. Plain events reach only collectors active at the time of the post,
 * while sticky events replay the latest value to later collectors. Posting calls tryEmit, which
 * does not suspend. Subscribing either returns the flow or launches a collecting coroutine in a
 * lifecycle or ViewModel scope, and the reified helpers use T's Class as the key, so a post
 * reaches them only if it uses that same Class as its key.
 */
package com.dorritix.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * 一个事件总线
 *
 * 以key-value的形式来存储、映射事件
 */
object FlowBus {

    /**
     * With replay 0, a value posted while no collector is active is simply lost.
     */
    private val events: ConcurrentHashMap<Any, MutableSharedFlow<Any>> = ConcurrentHashMap()
    /**
     * With replay 1, the latest value per key is kept, so a collector that subscribes after a post
     * still receives it.
     */
    private val stickyEvents: ConcurrentHashMap<Any, MutableSharedFlow<Any>> = ConcurrentHashMap()

    private fun <T> with(objectKey: Any): MutableSharedFlow<T> {
        // If two threads race past this check, putIfAbsent keeps the first flow stored, so both
        // callers get the same instance from the read below.
        if (!events.containsKey(objectKey)) {
            //创建一个MutableSharedFlow对象，replay属性设置为0，extraBufferCapacity属性设置为1，onBufferOverflow属性设置为BufferOverflow.DROP_OLDEST
            events.putIfAbsent(objectKey, MutableSharedFlow(
                replay = 0,
                extraBufferCapacity = 1,
                onBufferOverflow = BufferOverflow.DROP_OLDEST
            ))
        }
        // 将MutableSharedFlow对象强制类型转换为MutableSharedFlow<T>对象返回。
        return events[objectKey] as MutableSharedFlow<T>
    }

    private fun <T> withSticky(objectKey: Any): MutableSharedFlow<T> {
        if (!stickyEvents.containsKey(objectKey)) {
            //创建一个MutableSharedFlow对象，replay属性设置为1，extraBufferCapacity属性设置为1，onBufferOverflow属性设置为BufferOverflow.DROP_OLDEST
            stickyEvents.putIfAbsent(objectKey, MutableSharedFlow(
                replay = 1,
                extraBufferCapacity = 1,
                onBufferOverflow = BufferOverflow.DROP_OLDEST
            ))
        }
        // 将MutableSharedFlow对象强制类型转换为MutableSharedFlow<T>对象返回。
        return stickyEvents[objectKey] as MutableSharedFlow<T>
    }

    /**
     * 注册订阅事件
     *
     * @return SharedFlow(热流)
     */
    fun <T> on(objectKey: Any): SharedFlow<T> {
        // asSharedFlow returns a read-only view, so subscribers cannot emit into the bus through
        // it.
        return with<T>(objectKey).asSharedFlow()
    }

    /**
     * 注册订阅粘性事件
     *
     * @return SharedFlow(热流)
     */
    fun <T> onSticky(objectKey: Any): SharedFlow<T> {
        return withSticky<T>(objectKey).asSharedFlow()
    }

    /**
     * 在生命周期内订阅事件
     *
     * 生命周期至少处于 state 时收集，低于 state 时取消收集
     */
    fun <T> observe(
        owner: LifecycleOwner,
        state: Lifecycle.State = Lifecycle.State.CREATED,
        objectKey: Class<T>,
        collector: FlowCollector<T>
    ): Job {
        return owner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collect block when the owner drops below state and
            // restarts it when the owner reaches state again; plain events posted in between are
            // missed.
            owner.lifecycle.repeatOnLifecycle(state) {
                on<T>(objectKey).collect(collector)
            }
        }
    }

    /**
     * 在生命周期内订阅粘性事件
     *
     * 生命周期至少处于 state 时收集，低于 state 时取消收集
     */
    fun <T> observeSticky(
        owner: LifecycleOwner,
        state: Lifecycle.State = Lifecycle.State.CREATED,
        objectKey: Class<T>,
        collector: FlowCollector<T>
    ): Job {
        return owner.lifecycleScope.launch {
            // On each restart, the sticky flow replays its latest value, so the collector may
            // receive the same event again.
            owner.lifecycle.repeatOnLifecycle(state) {
                onSticky<T>(objectKey).collect(collector)
            }
        }
    }

    /**
     * ViewModel 订阅事件
     */
    fun <T> observe(
        viewModelScope: CoroutineScope,
        objectKey: Class<T>,
        collector: FlowCollector<T>
    ): Job {
        // Collection runs until this scope or the returned Job is cancelled, with no lifecycle
        // pausing.
        return viewModelScope.launch {
            on<T>(objectKey).collect(collector)
        }
    }

    /**
     * ViewModel 订阅粘性事件
     */
    fun <T> observeSticky(
        viewModelScope: CoroutineScope,
        objectKey: Class<T>,
        collector: FlowCollector<T>
    ): Job {
        return viewModelScope.launch {
            onSticky<T>(objectKey).collect(collector)
        }
    }

    /**
     * 在生命周期内订阅事件，以 T 的 Class 为 key
     */
    inline fun <reified T> observe(
        owner: LifecycleOwner,
        state: Lifecycle.State = Lifecycle.State.CREATED,
        noinline onEvent: suspend (T) -> Unit
    ): Job = observe(owner, state, T::class.java, FlowCollector<T> { onEvent(it) })

    /**
     * 在生命周期内订阅粘性事件，以 T 的 Class 为 key
     */
    inline fun <reified T> observeSticky(
        owner: LifecycleOwner,
        state: Lifecycle.State = Lifecycle.State.CREATED,
        noinline onEvent: suspend (T) -> Unit
    ): Job = observeSticky(owner, state, T::class.java, FlowCollector<T> { onEvent(it) })

    /**
     * ViewModel 订阅事件，以 T 的 Class 为 key
     */
    inline fun <reified T> observe(
        viewModelScope: CoroutineScope,
        noinline onEvent: suspend (T) -> Unit
    ): Job = observe(viewModelScope, T::class.java, FlowCollector<T> { onEvent(it) })

    /** 提交事件，不带具体的值 */
    fun post(objectKey: Any) {
        // DROP_OLDEST lets tryEmit always succeed, so the result is ignored, but posts outpacing a
        // slow collector can overwrite older buffered ones.
        with<Any>(objectKey).tryEmit(EmptyMessage)
    }

    /** 提交事件，带着具体的值 */
    fun <T> post(objectKey: Any, objectValue: T) {
        with<T>(objectKey).tryEmit(objectValue)
    }

    /** 提交粘性事件，不带具体的值 */
    fun postSticky(objectKey: Any) {
        // Each sticky post replaces the replayed value for its key, so new subscribers see only
        // the most recent one.
        withSticky<Any>(objectKey).tryEmit(EmptyMessage)
    }

    /** 提交粘性事件，带着具体的值 */
    fun <T> postSticky(objectKey: Any, objectValue: T) {
        withSticky<T>(objectKey).tryEmit(objectValue)
    }
}
