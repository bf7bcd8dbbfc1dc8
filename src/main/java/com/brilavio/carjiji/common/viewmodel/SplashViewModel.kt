/*
 * Splash screen logic: login launches a coroutine in viewModelScope that waits one second, then
 * emits false on needLogin. With no replay or buffer, a collector that subscribes after that emit
 * never receives the value.
 */
package com.brilavio.carjiji.common.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.brilavio.carjiji.common.db.AppDatabase
import com.brilavio.carjiji.common.viewmodel.base.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * 启动页
 */
class SplashViewModel(app: Application) : BaseViewModel(app) {
    private val loginAccountDao = AppDatabase.getInstance().loginAccountDao()
    private val _needLogin = MutableSharedFlow<Boolean>()
    val needLogin: SharedFlow<Boolean> = _needLogin

    fun login() {
        viewModelScope.launch {
            //  模拟
            delay(1000)
            _needLogin.emit(false)
        }
    }
}
