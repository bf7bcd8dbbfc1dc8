/*
 * A single shared exception instance with no message, visible only within its module.
 */
package com.brilavio.carjiji.common.viewmodel

internal object HasBoughtException : Exception()
