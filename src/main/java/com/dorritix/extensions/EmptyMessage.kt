package com.dorritix.extensions

/**
 * The value [FlowBus.post] and [FlowBus.postSticky] emit when an event carries no value.
 */
object EmptyMessage
