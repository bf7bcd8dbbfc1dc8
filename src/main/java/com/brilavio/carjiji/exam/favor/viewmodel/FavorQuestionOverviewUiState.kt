/*
 * Favorited and total question counts for the overview, zero until loaded.
 */
package com.brilavio.carjiji.exam.favor.viewmodel

data class FavorQuestionOverviewUiState(
  val favorCount: Int = 0,
  val allCount: Int = 0
)
