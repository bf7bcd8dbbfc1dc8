/*
 * Wraps a City, so equality and hashing delegate to City's own implementations.
 */
package com.brilavio.carjiji.common.event

import com.brilavio.carjiji.common.model.City

data class SwitchCityEvent(val city: City)
