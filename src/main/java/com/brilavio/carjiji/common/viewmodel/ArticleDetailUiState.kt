package com.brilavio.carjiji.common.viewmodel

/**
 * 描述:文章详情页UI状态
 */

data class ArticleDetailUiState(
    val title: String = "",
    val authorAvatar: String? = null,
    val authorName: String? = null,
    val time: String = "",
    val content: String = ""
)
