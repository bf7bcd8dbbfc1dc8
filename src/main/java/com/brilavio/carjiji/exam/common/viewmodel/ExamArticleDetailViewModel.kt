/*
 * Fetches one article through the repository and publishes it as a read-only state flow, with the
 * body converted from rich text to HTML. A null result becomes an exception, so the catch step
 * shows its message as a toast.
 */
package com.brilavio.carjiji.exam.common.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.richTextToHtml
import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.viewmodel.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ExamArticleDetailViewModel(app: Application) : BaseViewModel(app) {

    private val _uiState = MutableStateFlow(ExamArticleDetailUiState())
    val uiState = _uiState.asStateFlow()

    fun loadData(articleId: Int) {
        repository.request {
            article(articleId)
        }.onEach {
            if (it != null) {
                _uiState.value = ExamArticleDetailUiState(
                    title = it.title,
                    content = it.content.richTextToHtml()
                )
            } else {
                // Thrown so that catch handles the empty case; the previous state stays unchanged.
                throw Exception("没有数据")
            }
        }.catch {
            app.toast(it.message)
        }.launchIn(viewModelScope)
    }

}
