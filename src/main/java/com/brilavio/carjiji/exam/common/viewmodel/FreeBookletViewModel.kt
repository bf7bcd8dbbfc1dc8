/*
 * Reads a lesson's booklets from the local database on the IO dispatcher, keeps those whose price
 * isFree and whose status is 1, and publishes them through a read-only StateFlow that starts
 * empty.
 */
package com.brilavio.carjiji.exam.common.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.brilavio.carjiji.common.db.AppDatabase
import com.brilavio.carjiji.common.db.Booklet
import com.brilavio.carjiji.common.db.BookletDao
import com.brilavio.carjiji.common.util.isFree
import com.brilavio.carjiji.common.viewmodel.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FreeBookletViewModel(app: Application) : BaseViewModel(app) {
    val bookletDao: BookletDao = AppDatabase.getInstance().bookletDao()

    private val _freeBooklets = MutableStateFlow<List<Booklet>>(emptyList())
    val freeBooklets: StateFlow<List<Booklet>> = _freeBooklets.asStateFlow()

    fun loadData(lessonId:Int) {
        // An id of -1 returns early without loading, leaving whatever list was last published.
        if(lessonId == -1){
            return
        }
        viewModelScope.launch {
            val list = withContext(Dispatchers.IO) {
                bookletDao.getAllByLessonId(lessonId).filter { it.price.isFree && it.status == 1 }
            }
            // Each completed load replaces the whole list rather than appending to it.
            _freeBooklets.value = list
        }
    }
}
