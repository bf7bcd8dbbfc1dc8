/*
 * Models a city list: hot cities plus cities grouped under a letter with a count.
 */
package com.brilavio.carjiji.common.model

data class CityInfo(
    val hotCity: List<City> = emptyList(),
    val city: List<CityWithLetter> = emptyList()
) {
    data class CityWithLetter(
        val letter: String = "",
        val num: Int = 0,
        val data: List<City> = emptyList()
    )
}
