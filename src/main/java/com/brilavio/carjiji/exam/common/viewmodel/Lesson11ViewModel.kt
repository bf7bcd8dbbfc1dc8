/*
 * Loads one lesson's booklets and exams and exposes them as state flows. loadData fetches the
 * lesson over the network, stores it and replaces its booklets and exams in the local database,
 * then passes the pair downstream. On the first load the cached rows are emitted before the
 * network result. Each emitted pair is split into paid and free booklet lists plus the exam list,
 * and each emission or error is also reported as a refresh event.
 */
package com.brilavio.carjiji.exam.common.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.db.AppDatabase
import com.brilavio.carjiji.common.db.Booklet
import com.brilavio.carjiji.common.db.Exam
import com.brilavio.carjiji.common.util.isFree
import com.brilavio.carjiji.common.viewmodel.base.BaseRefreshViewModel
import com.brilavio.carjiji.common.viewmodel.base.RefreshEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class Lesson11ViewModel(app: Application) : BaseRefreshViewModel(app) {

    private val lessonDao = AppDatabase.getInstance().lessonDao()
    private val bookletDao = AppDatabase.getInstance().bookletDao()
    private val examDao = AppDatabase.getInstance().examDao()

    private val _paidBooklets = MutableStateFlow<List<Booklet>>(emptyList())
    val paidBooklets = _paidBooklets.asStateFlow()

    private val _freeBooklets = MutableStateFlow<List<Booklet>>(emptyList())
    val freeBooklets = _freeBooklets.asStateFlow()

    private val _exams = MutableStateFlow<List<Exam>>(emptyList())
    val exams = _exams.asStateFlow()

    /**
     * Stays -1 until a caller sets it; init runs while it is still -1, so the call there only
     * reports RefreshFailed, and loadData must be called again after setting it.
     */
    var currentLessonId = -1
    /**
     * Cleared by the first onStart, so cached rows are emitted only once per view model, not on
     * later reloads.
     */
    private var firstLoad = true

    init {
        println("testt::$this init $currentLessonId")
        loadData()
    }

    fun loadData() {
        if (currentLessonId == -1) {
            _refreshEvent.tryEmit(RefreshEvent.RefreshFailed)
            return
        }
        repository.requests {
            val r = http { lesson(currentLessonId) }
            if (r != null) {
                lessonDao.update(r)
            }
            // A null response yields empty lists and leaves the stored booklets and exams
            // untouched.
            val b = r?.booklets?.also {
                bookletDao.deleteAndInsertAll(currentLessonId, it)
            } ?: emptyList()
            val e = r?.exams?.also {
                examDao.deleteAndInsertAll(currentLessonId, it)
            } ?: emptyList()
            b to e
        }.onStart {
            // On the first load, show the cached data before the network result arrives
            if (firstLoad.not()) {
                return@onStart
            }
            firstLoad = false
            val b = bookletDao.getAllByLessonId(currentLessonId)
            val e = examDao.getAllByLessonId(currentLessonId)
            emit(b to e)
        }.onEach {
            val b = it.first
            val e = it.second

            // Keeps non-free booklets with status 1, then appends an extra entry with id -1 and
            // price 0.00, even when no booklet matches.
            val data1 = (b.filter { !it.price.isFree && it.status == 1 }).toMutableList().apply {
                add(
                    Booklet(
                        id = -1,
                        sort = 0,
                        typeId = 0,
                        licenseId = 0,
                        lessonId = currentLessonId,
                        price = "0.00",
                        status = 1,
                    )
                )
            }
            val data2 = b.filter { it.price.isFree && it.status == 1 }

            _refreshEvent.emit(RefreshEvent.RefreshSucceed())
            _paidBooklets.value = data1
            _freeBooklets.value = data2
            _exams.value = e
        }.catch {
            app.toast(it.message)
            _refreshEvent.emit(RefreshEvent.RefreshFailed)
        }.launchIn(viewModelScope)
    }
}
