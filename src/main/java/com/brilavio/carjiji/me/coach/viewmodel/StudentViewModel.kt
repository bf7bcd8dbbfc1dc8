/*
 * Loads a coach's student list page by page, filtered by the optional keywords, together with
 * summary counts, and exposes them as a StateFlow while emitting refresh events for the list UI.
 * loadData resets to the first page and replaces the whole state, while loadMoreData moves to the
 * next page and appends its items. The page counter is shared by both, and the failure path of
 * loadMoreData rolls it back. editStudent sends a change and, on success, reloads from the first
 * page with the loading indicator.
 */
package com.brilavio.carjiji.me.coach.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.req.ReqEditStudent
import com.brilavio.carjiji.common.viewmodel.base.BaseRefreshViewModel
import com.brilavio.carjiji.common.viewmodel.base.RefreshEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

class StudentViewModel(app: Application) : BaseRefreshViewModel(app) {

    private val _uiState = MutableStateFlow(StudentUiState())
    val uiState: StateFlow<StudentUiState> = _uiState.asStateFlow()

    var keywords: String? = null

    fun loadData(showLoading: Boolean = false) {
        // Every refresh restarts paging; keywords is read when the request runs, so set it before
        // calling.
        page = 1

        repository.requests {
            // A null list response becomes an exception, so it reaches catch, shows a toast and
            // emits RefreshFailed.
            val students = http { students(keywords, page) } ?: throw Exception("没有数据")
            val summary = http { studentSummary() }

            students.run {
                // A missing summary falls back to zero counts instead of failing the refresh.
                val current = StudentUiState(
                    summary?.studentsCount ?: 0,
                    summary?.studyCount ?: 0,
                    items
                )
                // The flag is true once the page reaches lastPage, e.g. page 3 with lastPage 3.
                current to (page >= lastPage)
            }
        }
            .onStart { if (showLoading) showLoading() }
            .onEach { (current, hasMore) ->
                _refreshEvent.emit(RefreshEvent.RefreshSucceed(hasMore))
                _uiState.value = current
            }
            .catch {
                app.toast(it.message)
                _refreshEvent.emit(RefreshEvent.RefreshFailed)
            }
            .onCompletion { if (showLoading) dismissLoading() }
            .launchIn(viewModelScope)
    }

    fun loadMoreData() {
        page += 1

        repository.requests {
            val students = http { students(keywords, page) } ?: throw Exception("没有数据")

            students.run { items to (page >= lastPage) }
        }
            .onEach { (items, hasMore) ->
                _refreshEvent.emit(RefreshEvent.LoadMoreSucceed(hasMore))
                // New items are appended and the summary counts are kept.
                _uiState.update { it.copy(students = it.students + items) }
            }
            .catch {
                app.toast(it.message)
                page -= 1
                _refreshEvent.emit(RefreshEvent.LoadMoreFailed)
            }
            .launchIn(viewModelScope)
    }

    fun editStudent(id: Int, studentName: String? = null, status: Int? = null) {
        repository.request {
            editStudent(ReqEditStudent(id, studentName, status))
        }
            .onStart { showLoading() }
            .onEach {
                dismissLoading()

                app.toast(R.string.student_edit_nickname_succeed)
                // Any pages loaded beyond the first are dropped by this reload.
                loadData(true)
            }
            .catch {
                dismissLoading()
                app.toast(it.message)
            }
            .launchIn(viewModelScope)
    }
}
