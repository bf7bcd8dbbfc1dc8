/*
 * Fetches server config and version info through the repository and exposes them as flows.
 * getConfig keeps the latest config in a state flow and on app.config. getVersionInfo emits each
 * reply on a shared flow, optionally with loading and error feedback.
 */
package com.brilavio.carjiji.common.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.api.ApiService
import com.brilavio.carjiji.common.model.ApkInfo
import com.brilavio.carjiji.common.model.Config
import com.brilavio.carjiji.common.util.AppUtils
import com.brilavio.carjiji.common.viewmodel.base.BaseViewModel
import com.dorritix.extensions.toast

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retry

/**
 * 描述　: 应用配置ViewModel
 */
open class AppConfigViewModel(app: Application) : BaseViewModel(app) {
    private val _appConfig = MutableStateFlow<Config>(Config())
    val appConfig: StateFlow<Config> = _appConfig.asStateFlow()

    /**
     * With no replay, an ApkInfo emitted while nothing collects is lost.
     */
    private val _apkInfo = MutableSharedFlow<ApkInfo>()
    val apkInfo: SharedFlow<ApkInfo> = _apkInfo.asSharedFlow()

    fun getConfig() {
        //获取服务器配置信息
        repository.request { getConfig() }
            .onEach {
                // A null response becomes a default Config, so the state never holds null;
                // app.config still receives the raw value.
                _appConfig.value = it ?: Config()
                app.config = it
            }
            .retry(3) {
                // Retries up to three times, two seconds apart; a final failure is then swallowed
                // by catch.
                delay(2000)
                return@retry true
            }
            .catch { }
            .launchIn(viewModelScope)
    }

    /**
     * 获取app版本信息
     */
    fun getVersionInfo(showLoading: Boolean = false) {
        repository.request { getVersionInfo(AppUtils.getAppVersionCode(app)) }
            .onStart {
                if (showLoading) showLoading(R.string.app_update_query_update)
            }
            .onEach {
                _apkInfo.emit(it)
            }
            .catch {
                if (showLoading) app.toast(it.message)
            }
            .onCompletion {
                // Runs after success, error or cancellation, closing the dialog opened in onStart.
                if (showLoading) dismissLoading()
            }
            .launchIn(viewModelScope)
    }
}
