package com.brilavio.carjiji.homepage.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.db.AppDatabase
import com.brilavio.carjiji.common.db.Carousel
import com.brilavio.carjiji.common.db.Exam
import com.brilavio.carjiji.common.model.CarouselItem
import com.brilavio.carjiji.common.model.City
import com.brilavio.carjiji.common.model.PopupItem
import com.brilavio.carjiji.common.model.Widget
import com.brilavio.carjiji.common.viewmodel.base.BaseRefreshViewModel
import com.brilavio.carjiji.common.viewmodel.base.RefreshEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * State of HomepageFragment1: city, practice progress of subject one, banner, home widgets and
 * the "index" activity popups.
 */
class HomepageViewModel1(app: Application) : BaseRefreshViewModel(app) {

    private val lessonDao = AppDatabase.instance.lessonDao()
    private val bookletDao = AppDatabase.instance.bookletDao()
    private val userBookletDao = AppDatabase.instance.userBookletDao()
    private val examDao = AppDatabase.instance.examDao()

    private val _uiState = MutableStateFlow(HomepageUiState1(cityName = sp.selectedCity?.name ?: ""))
    val uiState: StateFlow<HomepageUiState1> = _uiState.asStateFlow()

    private val _myWidgets = MutableStateFlow<List<Widget>>(emptyList())
    val myWidgets: StateFlow<List<Widget>> = _myWidgets.asStateFlow()

    private val _carouselItems = MutableStateFlow<List<CarouselItem>>(emptyList())
    val carouselItems: StateFlow<List<CarouselItem>> = _carouselItems.asStateFlow()

    private val _pendingPopupItem = MutableStateFlow<PopupItem?>(null)
    val pendingPopupItem: StateFlow<PopupItem?> = _pendingPopupItem.asStateFlow()

    private val pendingPopupItems: MutableList<PopupItem> = mutableListOf()

    private var currentPage = false

    /**
     * True only while the page is resumed, so popups are not shown over another screen.
     */
    val isCurrentPage: Boolean
        get() = currentPage

    /**
     * -1 while subject one has no practice booklet.
     */
    var bookletId = -1
        private set

    /**
     * Subject one's lesson of the current license, -1 until it is read from the database.
     */
    var lessonId = -1
        private set

    /**
     * The real mock exam of subject one, null until it is read from the database.
     */
    var exam: Exam? = null
        private set

    private var currentLicenseId = -1

    private var loadDataJob: Job? = null
    private var userBookletJob: Job? = null

    init {
        loadPractice()
    }

    fun setCurrentPage(isCurrentPage: Boolean) {
        currentPage = isCurrentPage
    }

    fun setCurrentLicenseId(licenseId: Int) {
        currentLicenseId = licenseId
    }

    fun updateCity(city: City) {
        _uiState.update { it.copy(cityName = city.name) }
    }

    fun updateHomeWidgets(widgets: List<Widget>) {
        _myWidgets.value = widgets.toList()
    }

    fun loadData() {
        // No license yet: the stored selection is tried, and without one the refresh fails.
        if (currentLicenseId == -1) {
            currentLicenseId = sp.selectedLicenseId
            if (currentLicenseId == -1) {
                _refreshEvent.tryEmit(RefreshEvent.RefreshFailed)
                return
            }
        }
        // The practice booklet may have arrived with the sync since the last read.
        loadPractice()
        val licenseId = currentLicenseId
        loadDataJob?.cancel()
        loadDataJob = repository.requests {
            val images = http { carousels(Carousel.SYMBOL_INDEX) }?.firstOrNull()?.images ?: emptyList()
            val allWidgets = http { widgets(licenseId, Widget.CATEGORY_ID_HOMEPAGE) } ?: emptyList()
            // Logged out, or without a saved layout, the first seven widgets are shown.
            val userWidget = if (sp.isLogin) {
                http { userWidgets(Widget.CATEGORY_ID_HOMEPAGE) }?.firstOrNull()
            } else null
            val widgets = if (userWidget != null && userWidget.num != 0) {
                userWidget.widgets.mapNotNull { id -> allWidgets.firstOrNull { it.id == id } }
            } else allWidgets.take(7)
            Pair(images, widgets)
        }.onEach { (images, widgets) ->
            _refreshEvent.emit(RefreshEvent.RefreshSucceed())
            _carouselItems.value = images
            _myWidgets.value = widgets
        }.catch {
            app.toast(it.message)
            _refreshEvent.emit(RefreshEvent.RefreshFailed)
        }.launchIn(viewModelScope)
    }

    /**
     * Reads subject one's practice booklet and real mock exam of the current license, and follows
     * the user's answers in that booklet for the done count.
     */
    fun loadPractice() {
        viewModelScope.launch {
            val licenseId = if (currentLicenseId == -1) sp.selectedLicenseId else currentLicenseId
            val userId = sp.userId
            val (booklet, realExam) = withContext(Dispatchers.IO) {
                val lesson = lessonDao.getAllByLicenseId(licenseId, listOf(1)).firstOrNull()
                    ?: return@withContext Pair(null, null)
                lessonId = lesson.id
                Pair(bookletDao.getByBookletType(lesson.id, 1), examDao.getByExamType(lesson.id, 0))
            }
            bookletId = booklet?.id ?: -1
            exam = realExam
            _uiState.update { it.copy(allCount = booklet?.count ?: 0, doneCount = 0) }
            userBookletJob?.cancel()
            userBookletJob = userBookletDao.getByIdFlow(userId, bookletId)
                .onEach { userBooklet ->
                    val count = (userBooklet?.wrongQuestions?.size ?: 0) + (userBooklet?.rightQuestions?.size ?: 0)
                    _uiState.update { it.copy(doneCount = count) }
                }
                .launchIn(viewModelScope)
        }
    }

    fun loadActivityPopup() {
        repository
            .request { popups("index") }
            .onEach { popups ->
                popups?.firstOrNull()?.items.orEmpty().also { pendingPopupItems.addAll(it.asReversed()) }
                showLastPopup()
            }
            .catch { }
            .launchIn(viewModelScope)
    }

    private fun showLastPopup(): PopupItem? =
        pendingPopupItems.lastOrNull()
            .also {
                _pendingPopupItem.value = it
            }

    /**
     * Drops the shown popup and publishes the next one, or null once none is left.
     */
    fun removeLastPopup(): PopupItem? =
        pendingPopupItems.removeLastOrNull()
            .also {
                showLastPopup()
            }
}
