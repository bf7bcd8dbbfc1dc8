/*
 * Backs a lesson's exam home screen by fetching carousel images, widget lists and lesson details
 * from the network, caching the lesson, its booklets and its exams in the local database, and then
 * reading the practice booklet and mock exams back from that database into UI state. Construction,
 * LoginEvent and SwitchLicenseEvent each run loadData and then loadPracticeBooklet. The second
 * call waits on the job the first has just stored in loadDataJob, so its database reads follow the
 * cache refresh. Results reach the UI through StateFlows and refresh events, and every reload
 * cancels the previous collectors before starting new ones.
 */
package com.brilavio.carjiji.exam.common.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.FlowBus
import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.db.AppDatabase
import com.brilavio.carjiji.common.db.Carousel
import com.brilavio.carjiji.common.db.Exam
import com.brilavio.carjiji.common.db.Lesson
import com.brilavio.carjiji.common.event.LoginEvent
import com.brilavio.carjiji.common.event.SwitchLicenseEvent
import com.brilavio.carjiji.common.model.CarouselItem
import com.brilavio.carjiji.common.model.Widget
import com.brilavio.carjiji.common.viewmodel.base.BaseRefreshViewModel
import com.brilavio.carjiji.common.viewmodel.base.RefreshEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * currentLessonType selects the widget categories: Lesson.TYPE_LESSON_1 uses the lesson-1
 * categories, and any other value uses the lesson-4 ones.
 */
class LessonExamViewModel(
    val currentLessonId: Int,
    private val currentLessonType: Int,
    app: Application
) : BaseRefreshViewModel(app) {

    private val lessonDao = AppDatabase.getInstance().lessonDao()
    private val bookletDao = AppDatabase.getInstance().bookletDao()
    private val userBookletDao = AppDatabase.getInstance().userBookletDao()
    private val examDao = AppDatabase.getInstance().examDao()
    private val userTranscriptDao = AppDatabase.getInstance().userTranscriptDao()

    private val _uiState = MutableStateFlow(LessonExamUiState())
    val uiState = _uiState.asStateFlow()

    private val _carouselItems = MutableStateFlow<List<CarouselItem>>(emptyList())
    val carouselItems = _carouselItems.asStateFlow()

    private val _widgets = MutableStateFlow<List<Widget>>(emptyList())
    val widgets = _widgets.asStateFlow()

    private val _paidWidgets = MutableStateFlow<List<Widget>>(emptyList())
    val paidWidgets = _paidWidgets.asStateFlow()

    private var firstLoad = true
    /**
     * A value of -1 means no license has been resolved yet; loadData fills it from the stored
     * preference on first use, and a SwitchLicenseEvent overwrites it.
     */
    private var currentLicenseId = -1

    /**
     * These stay -1 when no matching row exists; loadPracticeBooklet sets them from the IO
     * dispatcher.
     */
    var practiceBookletId = -1
    var mockExamId = -1
    var realMockExam: Exam? = null

    /**
     * The jobs are kept so each reload cancels the earlier collection instead of stacking a second
     * collector on the same state.
     */
    private var loadDataJob: Job? = null
    private var userBookletJob: Job? = null
    private var userTranscriptJob: Job? = null

    init {
        println("testttt init currentLessonId:$currentLessonType currentLessonId:$currentLessonId")
        FlowBus.observe<LoginEvent>(viewModelScope) {
            println("testttt LoginEvent $currentLessonType")
            loadData()
            loadPracticeBooklet()
        }

        FlowBus.observe<SwitchLicenseEvent>(viewModelScope) {
            println("testttt SwitchLicenseEvent $currentLessonType")
            // The new id is stored before reloading, so loadData skips the preference lookup.
            currentLicenseId = it.newLicenseId

            loadData()
            loadPracticeBooklet()
        }

        loadData()
        loadPracticeBooklet()
    }

    fun loadData() {

        // If both the field and the preference are -1, the refresh fails without any request being
        // made.
        if (currentLicenseId == -1) {
            currentLicenseId = sp.selectedLicenseId
            if (currentLicenseId == -1) {
                _refreshEvent.tryEmit(RefreshEvent.RefreshFailed)
                return
            }
        }
        println("testtttt loadData loadData")

        // Cancelling first keeps an older, slower load from overwriting the results of this one.
        loadDataJob?.cancel()
        loadDataJob = repository.requests {
            val carousels = http { carousels(Carousel.getExamSymbol(currentLicenseId, currentLessonId)) }
            // Only the first carousel's images are used, and a null or empty response yields an
            // empty list.
            val images = carousels?.firstOrNull()?.images ?: emptyList()
            val allWidgets = http { widgets(currentLicenseId, if (currentLessonType == Lesson.TYPE_LESSON_1) Widget.CATEGORY_ID_LESSON1 else Widget.CATEGORY_ID_LESSON4) } ?: emptyList()

            //首页只保留并显示前八个服务
            val widgets = allWidgets.take(8)

            val paidWidgetBuyItemTypeId = if (currentLessonType == Lesson.TYPE_LESSON_1) Widget.CATEGORY_ID_LESSON1_PAID else Widget.CATEGORY_ID_LESSON4_PAID
            val paidWidgetBuyItems = http { widgets(currentLicenseId, paidWidgetBuyItemTypeId) } ?: emptyList()

            val lesson = http { lesson(currentLessonId) }
            // The lesson, booklets and exams are written before the Triple is returned, so the
            // cache is updated by the time onEach runs; each list replaces the lesson's rows only
            // when it is non-null.
            lesson?.let { lessonDao.update(it) }
            lesson?.booklets?.let { bookletDao.deleteAndInsertAll(currentLessonId, it) }
            lesson?.exams?.let { examDao.deleteAndInsertAll(currentLessonId, it) }

            Triple(images, widgets, paidWidgetBuyItems)
        }.onEach { (images, widgets, paidWidgetBuyItems) ->
            _refreshEvent.emit(RefreshEvent.RefreshSucceed())
            _carouselItems.value = images
            _widgets.value = widgets
            _paidWidgets.value  = paidWidgetBuyItems
        }.catch {
            // An exception thrown upstream of this catch shows its message and reports a failed
            // refresh.
            toast(app, it.message)
            _refreshEvent.emit(RefreshEvent.RefreshFailed)
        }.launchIn(viewModelScope)
    }

    private fun loadPracticeBooklet() {
        // The job is captured before launching, so the join targets the job loadData just stored
        // and not one that a later call replaces.
        val dataJob = loadDataJob
        viewModelScope.launch {
            // If loadData returned early, this is the previously stored job or null, and the reads
            // start at once.
            dataJob?.join()
            withContext(Dispatchers.IO) {
                // These reads run on the IO dispatcher after the loadData job launched just
                // before has finished.
                val practiceBooklet = bookletDao.getByBookletType(currentLessonId, 1)
                practiceBookletId = practiceBooklet?.id ?: -1
                val mockExam = examDao.getByExamType(currentLessonId, 1)
                mockExamId = mockExam?.id ?:-1

                // Type 0 is kept as a whole row, while type 1 above keeps only its id.
                val realMockExam = examDao.getByExamType(currentLessonId, 0)
                this@LessonExamViewModel.realMockExam = realMockExam

                _uiState.update {
                    it.copy(
                        isLesson1 = currentLessonType == Lesson.TYPE_LESSON_1,
                        allPracticeCount = practiceBooklet?.count ?: 0
                    )
                }

                println("testtt:launch")

                userBookletJob?.cancel()
                // The flow is keyed by the booklet id computed above, so it queries with -1 when
                // no practice booklet exists. It is collected on viewModelScope, not in the IO
                // context.
                userBookletJob = userBookletDao.getByIdFlow(sp.userId, practiceBookletId)
                    .onEach {
                        println("testtt:onEach $currentLessonType")

                        // The done count is wrong plus right answers: 3 wrong and 12 right gives
                        // 15, and a null record gives 0.
                        val count = (it?.wrongQuestions?.size ?: 0) + (it?.rightQuestions?.size ?: 0)
                        _uiState.update { it.copy(donePracticeCount = count) }
                    }.launchIn(viewModelScope)

                userTranscriptJob?.cancel()
                userTranscriptJob = userTranscriptDao.getLatestTranscriptFlow(sp.userId, currentLessonId, 1)
                    .onEach { transcript -> _uiState.update { it.copy(lastMockExamScore = transcript?.score) } }.launchIn(viewModelScope)
            }
        }
    }

    class ViewModelFactory(
        private val currentLessonId: Int,
        private val currentLessonType: Int,
        private val app: Application
    ) : ViewModelProvider.Factory {

        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked, so this factory returns a LessonExamViewModel whatever
            // modelClass is requested.
            return LessonExamViewModel(currentLessonId, currentLessonType, app) as T
        }
    }
}
