package com.brilavio.carjiji.exam.wrong.viewmodel

/**
 * Both counts stay 0 until the overview loads them. clearAll() reads wrongCount 0 as nothing to
 * delete.
 */
data class WrongQuestionOverviewUiState(
  val wrongCount: Int = 0,
  val allCount: Int = 0
)
