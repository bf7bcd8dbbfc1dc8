/*
 * Holds the practice booklet summary shown on the overview screen, with defaults used before
 * loading.
 */
package com.brilavio.carjiji.exam.practice.viewmodel

data class PracticeOverviewUiState(
    // 练习册是否存在
    val bookletExist: Boolean = true,
    // 标题
    val title: String = "",
    // 未完成
    val notDoneCount: Int = 0,
    // 错题数
    val wrongCount: Int = 0,
    // 错误率
    val wrongRate: String = "0%",
)
