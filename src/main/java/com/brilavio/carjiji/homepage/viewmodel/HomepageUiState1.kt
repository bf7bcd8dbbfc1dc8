/*
 * Holds a city name plus total and done counts, defaulting empty.
 */
package com.brilavio.carjiji.homepage.viewmodel

data class HomepageUiState1(
    val cityName: String = "",
    val allCount: Int = 0,
    val doneCount: Int = 0,
)
