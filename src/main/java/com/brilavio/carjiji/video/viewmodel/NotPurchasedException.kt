package com.brilavio.carjiji.video.viewmodel

/**
 * A single shared instance with no message, usable only inside this file.
 */
private object NotPurchasedException : Exception()
