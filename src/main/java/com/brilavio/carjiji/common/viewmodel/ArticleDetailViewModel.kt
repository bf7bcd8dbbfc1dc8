/*
 * Loads one article through the shared repository as a flow, maps it into an ArticleDetailUiState
 * and publishes it on a read-only StateFlow for the screen to observe. Failures, including a null
 * article, show a toast and leave the state unchanged.
 */
package com.brilavio.carjiji.common.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.richTextToHtml
import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.db.Article
import com.brilavio.carjiji.common.viewmodel.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ArticleDetailViewModel(app: Application) : BaseViewModel(app) {

    /**
     * Starts as a default ArticleDetailUiState, so observers have a value before any load
     * finishes.
     */
    private val _uiState = MutableStateFlow(ArticleDetailUiState())
    val uiState: StateFlow<ArticleDetailUiState> = _uiState.asStateFlow()

    fun loadData(articleId: Int) {
        repository.request {
            article(articleId)
        }.onEach { article: Article? ->
            if (article == null) throw Exception("没有数据")
            val title = article.title
            val avatar = article.publisher?.avatar
            // Prefer the publisher's nickname, fall back to its name
            val nickname = article.publisher?.nickname ?: article.publisher?.name
            val updatedAt = article.updatedAt
            val content = article.content.richTextToHtml()
            _uiState.value = ArticleDetailUiState(
                title,
                avatar,
                nickname,
                updatedAt,
                content
            )
        }.catch { e: Throwable ->
            app.toast(e.message)
        }.launchIn(viewModelScope)
    }
}
