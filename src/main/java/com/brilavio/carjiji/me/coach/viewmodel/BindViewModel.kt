/*
 * Looks up a coach by invite code and publishes the first match to observers. getCoachInfo rejects
 * an empty code with a toast; otherwise it runs the repository search in viewModelScope and shows
 * a loading indicator until a result or an error dismisses it.
 */
package com.brilavio.carjiji.me.coach.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.Coach
import com.brilavio.carjiji.common.viewmodel.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class BindViewModel(app: Application) : BaseViewModel(app) {
    private val _coach = MutableSharedFlow<Coach?>()
    val coach = _coach.asSharedFlow()

    fun getCoachInfo(inviteCode: String) {
        if (inviteCode.isEmpty()) {
            app.toast(R.string.bind_input_input_empty_error)
            return
        }
        repository.request { searchCoach(inviteCode, 1) }
            .onStart { showLoading() }
            .onEach {
                dismissLoading()
                // A null response, null items or an empty list all emit null, so collectors must
                // treat null as "no coach found"; with no replay, a value emitted while nothing
                // collects is dropped.
                _coach.emit(it?.items?.firstOrNull())
            }
            .catch {
                dismissLoading()
                app.toast(it.message)
            }
            .launchIn(viewModelScope)
    }
}
