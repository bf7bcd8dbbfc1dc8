package com.brilavio.carjiji.video.viewmodel

/**
 * A single shared instance with no message, usable only inside this module.
 */
internal object NotPurchasedException : Exception()
