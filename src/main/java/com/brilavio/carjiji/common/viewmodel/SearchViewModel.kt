/*
 * Drives a search screen for three search types: it keeps hot keywords, search results, the page
 * mode and a per-user search history, and exposes each as a StateFlow. setSearchType must be
 * called first, because it sets the lateinit type used when each request is built and the numeric
 * type that picks which history rows are read or cleared. searchFirst resets paging, records the
 * keyword in history and replaces the results; searchMoreData then pages forward and appends. Each
 * outcome is also emitted as a RefreshEvent.
 */
package com.brilavio.carjiji.common.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.db.AppDatabase
import com.brilavio.carjiji.common.db.SearchHistory
import com.brilavio.carjiji.common.model.SearchResult
import com.brilavio.carjiji.common.viewmodel.base.BaseRefreshViewModel
import com.brilavio.carjiji.common.viewmodel.base.RefreshEvent
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

class SearchViewModel(app: Application) : BaseRefreshViewModel(app) {
    /**
     * Read when getHotSearch, searchFirst and searchMoreData build their requests, so calling any
     * of them before setSearchType throws UninitializedPropertyAccessException.
     */
    private lateinit var searchType: SearchType
    private val searchHistoryDao = AppDatabase.instance.searchHistoryDao()

    internal val lessonDao = AppDatabase.instance.lessonDao()

    private val _hotSearchList: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())
    val hotSearchList: StateFlow<List<String>> = _hotSearchList.asStateFlow()

    private val _searchResults = MutableStateFlow<List<SearchResult>>(emptyList())
    val searchResults = _searchResults.asStateFlow()

    private val _pageMode = MutableStateFlow(PageMode.Suggestion)
    val pageMode: StateFlow<PageMode> = _pageMode.asStateFlow()

    /**
     * Stays null until setSearchType maps HOME, EXAM or VIDEO to 1, 2 or 3. Until then the history
     * flow emits nothing, and the !! in clearSearchHistory and searchFirst would throw.
     */
    private val _searchType: MutableStateFlow<Int?> = MutableStateFlow(null)

    /**
     * flatMapLatest drops the previous DAO query whenever the type changes. Because of
     * WhileSubscribed, value stays the initial empty list until something collects this flow.
     */
    val searchHistoryList = _searchType
        .filterNotNull()
        .flatMapLatest {
            searchHistoryDao.getAllByIdFlow(sp.userId, it)
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Kept so searchMoreData repeats the keyword and lesson filter of the last searchFirst.
     */
    private var keywords = ""
    private var lessonIds = ""

    fun setSearchType(searchType: SearchType) {
        this.searchType = searchType
        when (searchType) {
            SearchType.HOME -> _searchType.value = 1
            // Besides setting the history type, EXAM loads the ids of the selected license's
            // lessons off the main thread. It stores them comma-joined, for example ids 3 and 7
            // become "3,7", for searchChoice.
            SearchType.EXAM -> {
                _searchType.value = 2
                viewModelScope.launch {
                    val lessonIds = withContext(Dispatchers.IO) {
                        lessonDao.getAllByLicenseId(sp.selectedLicenseId, listOf(1, 4))
                            .map { it.id }
                    }
                    this@SearchViewModel.lessonIds = lessonIds.joinToString(",")
                }
            }

            SearchType.VIDEO -> _searchType.value = 3
            else -> {}
        }

    }

    fun switchPageMode(pageMode: PageMode) {
        _pageMode.value = pageMode
    }

    /**
     * 清空搜索历史
     */
    fun clearSearchHistory() {
        viewModelScope.launch {
            searchHistoryDao.deleteAllById(sp.userId, _searchType.value!!)
        }
    }

    /**
     * A null response becomes an empty list. A failure is only shown as a toast, and the list
     * stays as it was.
     */
    fun getHotSearch() {
        repository.request {
            when (searchType) {
                SearchType.HOME -> hotSearch(1)
                SearchType.EXAM -> hotSearch(2)
                SearchType.VIDEO -> hotSearch(3)
            }
        }
            .onEach {
                _hotSearchList.value = it ?: emptyList()
            }
            .catch {
                app.toast(it.message)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Sets page to 1 before the request is built, so the first page is always fetched.
     */
    fun searchFirst(keywords: String) {
        this.keywords = keywords
        page = 1
        repository.request {
            when (searchType) {
                SearchType.HOME -> searchHome(keywords, page)
                SearchType.EXAM -> searchChoice(lessonIds, keywords, page)
                SearchType.VIDEO -> searchVideo(sp.selectedLicenseId, keywords, page)
            }
        }
            .onStart {
                showLoading()
                // Clears the old results at start, so the list is empty while loading or after a
                // failure.
                _searchResults.value = emptyList()

                // Caps history at 30 entries. With 30 stored and a new keyword, the last entry of
                // the current list is deleted before the insert, leaving 30. A keyword already
                // present triggers no deletion.
                if (searchHistoryList.value.size >= 30 && searchHistoryList.value.none { it.text == keywords }) {
                    searchHistoryDao.delete(searchHistoryList.value.last())
                }
                searchHistoryDao.insert(
                    SearchHistory(
                        sp.userId, _searchType.value!!, keywords, DateTimeFormatter.ofPattern(
                            "yyyy-MM-dd HH:mm:ss", Locale.getDefault()
                        ).format(LocalDateTime.now())
                    )
                )
            }
            .onEach {
                // Turns a null response into an exception, so it takes the same catch path as a
                // network failure.
                it ?: throw Exception("没有数据")
                // The flag is true once the current page reaches lastPage. For example, page 1
                // with lastPage 1 gives true.
                _refreshEvent.emit(RefreshEvent.RefreshSucceed(page >= it.lastPage))
                _searchResults.value = it.items
            }
            .catch {
                app.toast(it.message)
                _refreshEvent.emit(RefreshEvent.RefreshFailed)
            }
            .onCompletion {
                // Runs after success or failure, so the loading state opened in onStart is always
                // closed.
                dismissLoading()
            }
            .launchIn(viewModelScope)
    }

    /**
     * Must follow searchFirst, since it reuses the stored keywords and lessonIds with the next
     * page number.
     */
    fun searchMoreData() {
        page++
        repository.request {
            when (searchType) {
                SearchType.HOME -> searchHome(keywords, page)
                SearchType.EXAM -> searchChoice(lessonIds, keywords, page)
                SearchType.VIDEO -> searchVideo(sp.selectedLicenseId, keywords, page)
            }
        }
            .onEach {
                it ?: throw Exception("没有数据")
                _refreshEvent.emit(RefreshEvent.LoadMoreSucceed(page >= it.lastPage))
                // Appends rather than replaces, so results grow page by page.
                _searchResults.value = _searchResults.value + it.items

            }
            .catch {
                // Undoes the earlier increment, so the next call retries the same page. For
                // example, a failed page 3 leaves page at 2, and the retry asks for 3 again.
                page--
                app.toast(it.message)
                _refreshEvent.emit(RefreshEvent.LoadMoreFailed)
            }
            .launchIn(viewModelScope)
    }
}
