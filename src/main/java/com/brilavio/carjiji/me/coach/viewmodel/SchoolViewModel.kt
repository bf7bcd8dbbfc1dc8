/*
 * Keeps a paged list of searched schools and a set of selected school ids, and binds the selected
 * schools to the account. loadData and loadMoreData share the page counter and the keywords from
 * setKeywords, post refresh events and publish items wrapped with a selection flag. The selection
 * flag comes from the current ui mode, so changeUiMode and toggleItemSelected decide what later
 * loaded pages carry. bind sends every selected id and fires bindSucceed on success.
 */
package com.brilavio.carjiji.me.coach.viewmodel

import android.app.Application
import android.util.SparseBooleanArray

import androidx.lifecycle.viewModelScope

import com.dorritix.extensions.toast
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.app.Sp
import com.brilavio.carjiji.common.model.SchoolWrap
import com.brilavio.carjiji.common.viewmodel.base.BaseRefreshViewModel
import com.brilavio.carjiji.common.viewmodel.base.RefreshEvent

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
import kotlinx.coroutines.flow.update

class SchoolViewModel(app: Application) :
    BaseRefreshViewModel(app) {

    private val _uiState: MutableStateFlow<SchoolUiState>
    val uiState: StateFlow<SchoolUiState>

    private val _schools = MutableStateFlow(emptyList<SchoolWrap>())
    val schools: StateFlow<List<SchoolWrap>> = _schools.asStateFlow()

    private val _bindSucceed = MutableSharedFlow<Unit>()
    val bindSucceed: SharedFlow<Unit> = _bindSucceed.asSharedFlow()

    /**
     * Holds only selected ids, always mapped to true, because deselecting deletes the key; its
     * size is the selection count.
     */
    private val selectedIdArray = SparseBooleanArray()

    private var keywords: String? = null

    init {
        // Coaches start in a mode where items carry no selection flag; everyone else starts in
        // NOT_SELECTABLE, which changeUiMode never leaves.
        val initialMode = if (Sp.isCoach) {
            SchoolUiMode.SELECTABLE
        } else {
            SchoolUiMode.NOT_SELECTABLE
        }
        _uiState = MutableStateFlow(SchoolUiState(initialMode))
        uiState = _uiState.asStateFlow()
    }

    fun setKeywords(keywords: String?) {
        this.keywords = keywords
    }

    fun loadData(showLoading: Boolean = false) {
        // A refresh always restarts at page 1 and replaces the whole list rather than appending to
        // it.
        page = 1
        repository.request { searchSchool(keywords, page) }
            .onStart { if (showLoading) this@SchoolViewModel.showLoading() }
            .onEach {
                val data = it ?: throw Exception("没有数据")
                // The flag passed is true when no further page exists; for example, page 3 with
                // lastPage 3 gives true.
                _refreshEvent.emit(RefreshEvent.RefreshSucceed(page >= data.lastPage))
                _schools.value = data.items.map { school ->
                    SchoolWrap(school.id, school, isItemSelected(school.id))
                }
            }.catch {
                toast(app, it.message)
                _refreshEvent.emit(RefreshEvent.RefreshFailed)
            }.onCompletion {
                if (showLoading) dismissLoading()
            }.launchIn(viewModelScope)
    }

    fun loadMoreData() {
        // The page is raised before the request, so searchSchool is asked for the next page.
        ++page
        repository.request { searchSchool(keywords, page) }
            .onEach {
                val data = it ?: throw Exception("没有数据")
                _refreshEvent.emit(RefreshEvent.LoadMoreSucceed(page >= data.lastPage))
                _schools.value =
                    _schools.value + data.items.map { school ->
                        SchoolWrap(
                            school.id,
                            school,
                            isItemSelected(school.id)
                        )
                    }
            }.catch {
                toast(app, it.message)
                // Undoing the increment makes a retry request the same failed page again.
                --page
                _refreshEvent.emit(RefreshEvent.LoadMoreFailed)
            }.launchIn(viewModelScope)
    }

    fun bind() {
        repository.request {
            val ids = mutableListOf<Int>()
            selectedIdArray.run {
                for (i in 0 until size()) {
                    ids.add(keyAt(i))
                }
            }
            // SparseBooleanArray keeps its keys in ascending order, so selecting 7 and then 3
            // sends "3,7".
            bindSchool(ids.joinToString(","))
        }.onStart {
            showLoading(R.string.school_associate_loading)
        }.onEach {
            dismissLoading()
            toast(app, R.string.school_associate_succeed)
            _bindSucceed.emit(Unit)
        }.catch {
            dismissLoading()
            toast(app, it.message)
        }.launchIn(viewModelScope)
    }

    fun toggleItemSelected(id: Int, isSelected: Boolean) {
        // The count is read before the change, so the mode switches only on the transitions from
        // none to one selected and from one to none.
        val count = selectedIdArray.size()
        if (isSelected) {
            selectedIdArray.append(id, true)
            if (count == 0) {
                _uiState.update { it.copy(uiMode = SchoolUiMode.HAS_SELECTED) }
            }
        } else {
            selectedIdArray.delete(id)
            if (count == 1) {
                _uiState.update { it.copy(uiMode = SchoolUiMode.NOT_SELECTED) }
            }
        }
    }

    fun changeUiMode() {
        // This switches between SELECTABLE and NOT_SELECTED and clears any selection. Items get
        // false when selection starts and null when it ends; HAS_SELECTED and NOT_SELECTABLE are
        // left as they are.
        when (_uiState.value.uiMode) {
            SchoolUiMode.SELECTABLE -> {
                _uiState.update { it.copy(uiMode = SchoolUiMode.NOT_SELECTED) }
                selectedIdArray.clear()
                _schools.update {
                    it.map { wrap -> wrap.copy(isSelected = false) }
                }
            }
            SchoolUiMode.NOT_SELECTED -> {
                _uiState.update { it.copy(uiMode = SchoolUiMode.SELECTABLE) }
                selectedIdArray.clear()
                _schools.update {
                    it.map { wrap -> wrap.copy(isSelected = null) }
                }
            }
            else -> {}
        }
    }

    /**
     * This gives the flag for items from newly loaded pages: null while selection is off, and
     * otherwise the stored state, where ids missing from the array read as false.
     */
    private fun isItemSelected(id: Int): Boolean? {
        return when (_uiState.value.uiMode) {
            SchoolUiMode.NOT_SELECTABLE -> null
            SchoolUiMode.SELECTABLE -> null
            SchoolUiMode.NOT_SELECTED -> selectedIdArray[id]
            SchoolUiMode.HAS_SELECTED -> selectedIdArray[id]
        }
    }
}
