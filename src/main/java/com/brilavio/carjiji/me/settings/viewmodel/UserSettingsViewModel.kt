/*
 * Backs the user settings screen by exposing nickname, birthday, gender and occupation as a
 * StateFlow seeded from the cached user in sp. Each modify call submits one field to the server
 * through repository.request. Each submit flow shows a loading indicator when it starts and toasts
 * success for each emission. When the server returns a non-null user, it replaces sp.user and
 * copies the submitted value into the UI state. Failures toast the exception message, and loading
 * is dismissed on completion. The flows run in viewModelScope, so they are cancelled when the
 * ViewModel is cleared.
 */
package com.brilavio.carjiji.me.settings.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.Occupation
import com.brilavio.carjiji.common.model.User
import com.brilavio.carjiji.common.viewmodel.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

class UserSettingsViewModel(app: Application) : BaseViewModel(app) {

    /**
     * Seeded once at construction from sp.user, so every field is null when no user is cached;
     * after that, the state changes only through the modify methods below.
     */
    private val _uiState = MutableStateFlow(
        UserSettingsUiState(
            nickname = sp.user?.nickname,
            birthday = sp.user?.birthday,
            gender = sp.user?.gender,
            occupation = Occupation.values().firstOrNull {
                // Occupation is cached as its value but shown as its text, so the cached value is
                // mapped to the matching enum's text, and no match yields null.
                sp.user?.occupation == it.value
            }?.text
        )
    )

    val uiState: StateFlow<UserSettingsUiState> = _uiState.asStateFlow()

    fun modifyNickname(nickname: String?) {
        repository
            .request {
                modifyUserInfo(nickname = nickname)
            }
            .onStart {
                showLoading(R.string.http_submitting)
            }
            .onEach {
                toast(app, R.string.user_settings_submit_succeed)
                // Cache and state change only when a user comes back, and the state takes the
                // submitted nickname rather than the returned user's.
                if (it != null) {
                    sp.user = it
                    _uiState.update { state ->
                        state.copy(nickname = nickname)
                    }
                }
            }
            .catch {
                // Catches exceptions from request, onStart and onEach, which all sit upstream, so
                // a failed submit leaves sp.user and uiState unchanged.
                toast(app, it.message)
            }
            .onCompletion {
                // Runs after success, after a caught failure and on cancellation, so the loading
                // indicator is dismissed in each case.
                dismissLoading()
            }
            .launchIn(viewModelScope)
    }

    fun modifyBirthday(birthday: String) {
        repository
            .request {
                modifyUserInfo(birthday = birthday)
            }
            .onStart {
                showLoading(R.string.http_submitting)
            }
            .onEach {
                toast(app, R.string.user_settings_submit_succeed)
                if (it != null) {
                    sp.user = it
                    _uiState.update { state ->
                        state.copy(birthday = birthday)
                    }
                }
            }
            .catch {
                toast(app, it.message)
            }
            .onCompletion {
                dismissLoading()
            }
            .launchIn(viewModelScope)
    }

    fun modifyGender(gender: String) {
        repository
            .request {
                // The server takes a number: GENDER_MALE becomes 1 and any other string becomes 0,
                // while the UI state keeps the original string.
                modifyUserInfo(gender = if (gender == User.GENDER_MALE) 1 else 0)
            }
            .onStart {
                showLoading(R.string.http_submitting)
            }
            .onEach {
                toast(app, R.string.user_settings_submit_succeed)
                if (it != null) {
                    sp.user = it
                    _uiState.update { state ->
                        state.copy(gender = gender)
                    }
                }
            }
            .catch {
                toast(app, it.message)
            }
            .onCompletion {
                dismissLoading()
            }
            .launchIn(viewModelScope)
    }

    fun modifyOccupation(occupation: String) {
        repository
            .request {
                // This local shadows the parameter only inside the request block; first throws
                // NoSuchElementException when no Occupation has this text.
                val occupation = Occupation.values().first {o ->
                    o.text == occupation
                }
                modifyUserInfo(occupation = occupation.value)
            }
            .onStart {
                showLoading(R.string.http_submitting)
            }
            .onEach {
                toast(app, R.string.user_settings_submit_succeed)
                if (it != null) {
                    sp.user = it
                    // Here occupation is the parameter, the display text, which matches how the
                    // initial state maps the cached value.
                    _uiState.update { state ->
                        state.copy(occupation = occupation)
                    }
                }
            }
            .catch {
                toast(app, it.message)
            }
            .onCompletion {
                dismissLoading()
            }
            .launchIn(viewModelScope)
    }
}
