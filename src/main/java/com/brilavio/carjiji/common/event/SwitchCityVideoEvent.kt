/*
 * Pairs an Int city id with a non-null city name in one value.
 */
package com.brilavio.carjiji.common.event

data class SwitchCityVideoEvent(
    val cityId: Int,
    val cityName: String
)
