/*
 * Keeps the lessons for the current license in a state flow, read through the lesson DAO. The
 * license id starts unset, is filled from sp.selectedLicenseId on the first load and replaced by
 * each license-switch event, and every change triggers a reload.
 */
package com.brilavio.carjiji.exam.common.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.FlowBus
import com.brilavio.carjiji.common.db.AppDatabase
import com.brilavio.carjiji.common.db.Lesson
import com.brilavio.carjiji.common.db.LessonDao
import com.brilavio.carjiji.common.event.SwitchLicenseEvent
import com.brilavio.carjiji.common.viewmodel.base.BasePopupViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ExamViewModel(app: Application) : BasePopupViewModel(app) {

    override val popupSymbol: String
        get() = "exam"

    private val lessonDao: LessonDao = AppDatabase.instance.lessonDao()

    private val _lessons = MutableStateFlow<List<Lesson>>(listOf())
    val lessons = _lessons.asStateFlow()

    /**
     * -1 marks that no license has been chosen yet.
     */
    private var currentLicenseId: Int = -1

    init {
        FlowBus.observe(viewModelScope, SwitchLicenseEvent::class.java, FlowCollector { event ->
            currentLicenseId = event.newLicenseId
            loadData()
        })

        loadData()
    }

    fun loadData() {
        if (currentLicenseId == -1) {
            currentLicenseId = sp.selectedLicenseId
            // With no selected license nothing loads, and the list keeps its current value.
            if (currentLicenseId == -1) return
        }

        viewModelScope.launch {
            // The query and the sort by type run on the IO dispatcher, and the result is assigned
            // back inside viewModelScope.
            _lessons.value = withContext(Dispatchers.IO) {
                lessonDao.getAllByLicenseId(currentLicenseId).sortedBy { it.type }
            }
        }
    }

}
