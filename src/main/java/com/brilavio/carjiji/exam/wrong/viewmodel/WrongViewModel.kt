/*
 * Loads every stored booklet detail row from the local database and exposes it as an observable
 * list for the wrong-answer screens. The list starts empty and stays that way until
 * getUserBookletDetails is called, and each call replaces the whole value with a fresh query
 * result.
 */
package com.brilavio.carjiji.exam.wrong.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.brilavio.carjiji.common.db.AppDatabase
import com.brilavio.carjiji.common.db.view.UserBookletDetail
import com.brilavio.carjiji.common.viewmodel.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * 错题模块ViewModel
 */
class WrongViewModel(app: Application) : BaseViewModel(app) {
    /** 测试试卷明细Dao */
    private val userBookletDetailDao = AppDatabase.getInstance().userBookletDetailDao()

    /** 全部测试试卷列表 */
    private val _userBookletDetails = MutableStateFlow<List<UserBookletDetail>>(emptyList())
    /**
     * Read-only view of the list, so only this ViewModel can change it.
     */
    val userBookletDetails: StateFlow<List<UserBookletDetail>> = _userBookletDetails

    /**
     * 获取全部测试试卷列表
     */
    fun getUserBookletDetails() {
        viewModelScope.launch {
            // The DAO query runs on the IO dispatcher so the main thread is not blocked, and the
            // result is assigned back in viewModelScope, which cancels the work if the ViewModel
            // is cleared.
            _userBookletDetails.value = withContext(Dispatchers.IO) {
                userBookletDetailDao.getAll()
            }
        }
    }
}
