/*
 * Loads one school's details from the repository into a single UI state flow, and runs bind and
 * unbind requests that report success as one-off events. Each request is a flow launched in
 * viewModelScope, so it stops when the ViewModel is cleared, and any failure lands in catch, which
 * toasts the error message. Bind and unbind show a loading dialog when the request starts and
 * dismiss it on both success and failure. The expanded-text flag and scroll offset are kept in
 * separate state flows so the screen can restore them.
 */
package com.brilavio.carjiji.me.coach.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.richTextToHtml
import com.dorritix.extensions.toast
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.app.Sp
import com.brilavio.carjiji.common.model.School
import com.brilavio.carjiji.common.viewmodel.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

class SchoolDetailViewModel(app: Application) : BaseViewModel(app) {

    private val _uiState = MutableStateFlow(SchoolDetailUiState())
    val uiState: StateFlow<SchoolDetailUiState> = _uiState.asStateFlow()

    /**
     * With no replay, a bind or unbind event emitted while nothing is collecting is not delivered
     * to a later collector.
     */
    private val _uiEvent = MutableSharedFlow<SchoolDetailUiEvent>()
    val uiEvent: SharedFlow<SchoolDetailUiEvent> = _uiEvent.asSharedFlow()

    private val _contentExpand = MutableStateFlow(false)
    val contentExpand: StateFlow<Boolean> = _contentExpand.asStateFlow()

    private val _lastScrollY = MutableStateFlow(0)
    val lastScrollY: StateFlow<Int> = _lastScrollY.asStateFlow()

    fun toggleExpandContent() {
        _contentExpand.value = !_contentExpand.value
    }

    fun setLastScrollY(scrollY: Int) {
        _lastScrollY.value = scrollY
    }

    /**
     * Each call starts a new collection, and copy replaces only the listed fields, leaving any
     * others in the state as they were.
     */
    fun getSchoolInfo(schoolId: Int) {
        repository.request<School> { school(schoolId) }
            .onEach {
                // A null result becomes an exception so that it reaches catch and is shown as a
                // toast.
                it ?: throw Exception("没有数据")
                // The single full image becomes a one-item list, and a null or empty value gives
                // an empty list.
                val thumbs = if (it.fullThumb.isNullOrEmpty()) emptyList() else listOf(it.fullThumb)
                // Bind state is only shown to coaches
                val isBind = if (Sp.isCoach && it.isBind != null) it.isBind == 1 else null
                // Converted to HTML once here; null content stays null.
                val content = it.content?.richTextToHtml()
                val manyThumb = it.manyThumb ?: emptyList()
                _uiState.update { value ->
                    value.copy(
                        isBind = isBind,
                        images = thumbs,
                        name = it.name,
                        labels = it.label,
                        phone = it.phone,
                        address = it.address,
                        content = content,
                        environmentImages = manyThumb,
                    )
                }
            }.catch {
                app.toast(it.message)
            }.launchIn(viewModelScope)
    }

    fun bind(schoolId: Int) {
        repository.request { bindSchool(schoolId.toString()) }
            .onStart { showLoading(R.string.school_detail_associate_loading) }
            .onEach {
                dismissLoading()
                app.toast(R.string.school_detail_associate_succeed)
                // This runs after the dialog is dismissed and the toast is shown, and emit
                // suspends until subscribers take the event.
                _uiEvent.emit(SchoolDetailUiEvent.BindSucceed)
            }.catch {
                dismissLoading()
                app.toast(it.message)
            }.launchIn(viewModelScope)
    }

    fun unbind(schoolId: Int) {
        repository.request { unbindSchool(schoolId) }
            .onStart { showLoading(R.string.school_detail_disassociate_loading) }
            .onEach {
                dismissLoading()
                app.toast(R.string.school_detail_disassociate_succeed)
                _uiEvent.emit(SchoolDetailUiEvent.UnbindSucceed)
            }.catch {
                dismissLoading()
                app.toast(it.message)
            }.launchIn(viewModelScope)
    }
}
