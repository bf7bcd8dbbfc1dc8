package com.brilavio.carjiji.common.event

/**
 * Load activity popup info
 */
class LoadActivityPopupEvent
