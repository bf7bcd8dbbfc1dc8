/*
 * Loads one coach's profile into a state flow and binds or unbinds the current user to a coach,
 * sending one-off results through a shared flow. bind reads the invite code that getCoachInfo
 * stores, so it does nothing until a coach has loaded. Bind and unbind show a loading dialog on
 * start, store the returned user in Sp, then emit an event. Any failure dismisses the loading
 * dialog and toasts the error message.
 */
package com.brilavio.carjiji.me.coach.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.app.Sp
import com.brilavio.carjiji.common.viewmodel.base.BaseViewModel
import kotlinx.coroutines.flow.*

class CoachDetailViewModel(app: Application) : BaseViewModel(app) {

    // hasBound is read from sp once, when the view model is created; bind and unbind do not change
    // it here.
    private val _uiState = MutableStateFlow(
        CoachDetailUiState(
            hasBound = sp.hasBoundCoach
        )
    )
    val uiState = _uiState.asStateFlow()

    // With no replay, an event emitted while nothing collects is lost.
    private val _uiEvent = MutableSharedFlow<CoachDetailUiEvent>()
    val uiEvent = _uiEvent.asSharedFlow()

    // Set only by getCoachInfo, and stays null until a coach arrives.
    private var inviteCode: String? = null

    fun getCoachInfo(coachId: Int) {
        repository.request { coach(coachId) }
            .onEach {
                // A null result is turned into an exception so that catch shows its message
                // instead of the state being updated.
                val coach = it ?: throw Exception("没有数据")
                inviteCode = coach.inviteCode
                val image = coach.fullThumb
                val name = coach.name?:""
                val exp = coach.exp
                val studentsNum = coach.studentsCount
                val mobile = coach.mobile?:""
                val label = coach.label
                val skill = coach.skill
                val school = coach.school
                _uiState.update { s ->
                    s.copy(
                        avatar = image,
                        name = name,
                        exp = exp,
                        studentsCount = studentsNum,
                        mobile = mobile,
                        labels = label,
                        skills = skill,
                        schools = school
                    )
                }
            }.catch {
                app.toast(it.message)
            }.launchIn(viewModelScope)
    }

    fun bind() {
        // A null or empty invite code makes bind a silent no-op, with no loading dialog, toast or
        // event.
        inviteCode?.let { ic ->
            if (ic.isNotEmpty()) {
                repository.request { bindCoach(ic) }
                    .onStart { showLoading(R.string.coach_detail_bind_loading) }
                    .onEach {
                        dismissLoading()
                        app.toast(R.string.coach_detail_bind_succeed)
                        // The response's user replaces the stored one before the event is sent,
                        // and a null user is stored as null.
                        Sp.user = it?.user
                        // Both the coach name and the student discount may be null here.
                        _uiEvent.emit(
                            CoachDetailUiEvent.BindSucceed(
                                it?.user?.coach?.name,
                                it?.user?.coach?.studentsDiscount
                            )
                        )
                    }.catch {
                        dismissLoading()
                        app.toast(it.message)
                    }.launchIn(viewModelScope)
            }
        }
    }

    fun unbind() {
        repository.request { unbindCoach() }
            .onStart { showLoading(R.string.coach_detail_unbind_loading) }
            .onEach {
                dismissLoading()
                app.toast(R.string.coach_detail_unbind_succeed)
                Sp.user = it?.user
                // UnbindSucceed carries no data, unlike BindSucceed.
                _uiEvent.emit(CoachDetailUiEvent.UnbindSucceed)
            }.catch {
                dismissLoading()
                app.toast(it.message)
            }.launchIn(viewModelScope)
    }
}
