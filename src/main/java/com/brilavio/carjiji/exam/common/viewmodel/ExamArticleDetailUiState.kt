/*
 * Immutable title and HTML body snapshot for the article detail screen.
 */
package com.brilavio.carjiji.exam.common.viewmodel

data class ExamArticleDetailUiState(
    val title: String = "",
    val content: String = ""
)
