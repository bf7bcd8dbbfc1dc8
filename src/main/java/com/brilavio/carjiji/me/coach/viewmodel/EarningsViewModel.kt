/*
 * Loads a paged list of earnings entries with the current filter, then turns it into rows for the
 * screen, putting a month header row before the first entry of each new month, and publishes them
 * through uiState. loadData restarts from page 1 and replaces the whole state, including the
 * today, total and surplus figures. loadMoreData fetches the next page and appends its rows. The
 * month tracker in lastYear and lastMonth carries over from one page to the next, so a page that
 * continues the same month gets no second header. setFilter only stores the criteria, so it must
 * be called before loadData for them to take effect.
 */
package com.brilavio.carjiji.me.coach.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.model.EarningsMonthSummary
import com.brilavio.carjiji.common.viewmodel.base.BaseRefreshViewModel
import com.brilavio.carjiji.common.viewmodel.base.RefreshEvent
import com.brilavio.carjiji.me.coach.adapter.EarningsHeaderItem
import com.brilavio.carjiji.me.coach.adapter.EarningsItem
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class EarningsViewModel(app: Application) : BaseRefreshViewModel(app) {
    private val _uiState: MutableStateFlow<EarningsUiState> =
        MutableStateFlow(EarningsUiState())
    val uiState: StateFlow<EarningsUiState> = _uiState.asStateFlow()

    /**
     * Year and month of the last entry turned into a row. Zero never equals a real month (1 to
     * 12), so after a reset the first entry always gets a header.
     */
    private var lastMonth: Int = 0
    private var lastYear: Int = 0

    /**
     * Filter criteria, sent unchanged with every page request. Null means that criterion is not
     * set.
     */
    private var type: Int? = null
    private var startTime: String? = null
    private var endTime: String? = null
    private var minMoney: String? = null
    private var maxMoney: String? = null

    fun loadData() {
        lastMonth = 0
        lastYear = 0
        // The page counter is shared with loadMoreData, which counts up from the value set here.
        page = 1
        repository
            .requests {
                // A null page result is thrown as an error, so the catch block shows a toast and
                // emits RefreshFailed.
                val paging = http {
                    earningses(
                        type,
                        startTime,
                        endTime,
                        minMoney,
                        maxMoney,
                        page
                    )
                } ?: throw Exception("没有数据")
                // The summary may be null, in which case each figure falls back to "0.00" below.
                val summary = http { earningsSummary() }
                val groups = buildList {
                    paging.items.forEach { earnings ->
                        val date = LocalDateTime.parse(
                            earnings.createdAt,
                            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss",
                                Locale.getDefault()))

                        // A month header goes before the first entry of each new month
                        if (date.year == lastYear && date.monthValue == lastMonth) {
                            // A header is added whenever the month differs from the previous
                            // entry. If the entries are not in date order, a month that shows up
                            // again gets another header.
                            add(EarningsItem(earnings))
                        } else {
                            lastYear = date.year
                            lastMonth = date.monthValue
                            add(
                                EarningsHeaderItem(
                                    EarningsMonthSummary(
                                        date
                                            .toInstant(ZoneOffset.ofHours(8))
                                            .toEpochMilli(),
                                        lastMonth,
                                        earnings.monthEarnings,
                                        earnings.monthCashes
                                    )
                                )
                            )
                            add(EarningsItem(earnings))
                        }
                    }
                }

                // The second value marks the last page. For example, page 3 with lastPage 3 gives
                // true, and the refresh event can then signal that there is nothing more to load.
                Pair(
                    first = EarningsUiState(
                        summary?.todayEarnings ?: "0.00",
                        summary?.totalEarnings ?: "0.00",
                        summary?.surplusEarnings ?: "0.00",
                        groups
                    ),
                    second = page >= paging.lastPage
                )
            }
            .onEach { (state, isLastPage) ->
                _refreshEvent.emit(RefreshEvent.RefreshSucceed(isLastPage))
                // A successful refresh replaces the whole state, dropping any rows added by
                // earlier loadMoreData calls.
                _uiState.value = state
            }
            .catch { error ->
                toast(app, error.message)
                _refreshEvent.emit(RefreshEvent.RefreshFailed)
            }
            .launchIn(viewModelScope)
    }

    fun loadMoreData() {
        // The page is raised before the request is made. The catch block lowers it again if the
        // request fails.
        page++
        repository
            .requests {
                val paging = http {
                    earningses(
                        type,
                        startTime,
                        endTime,
                        minMoney,
                        maxMoney,
                        page
                    )
                } ?: throw Exception("没有数据")

                val groups = buildList {
                    paging.items.forEach { earning ->
                        val date = LocalDateTime.parse(
                            earning.createdAt,
                            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss",
                                Locale.getDefault()))

                        // A month header goes before the first entry of each new month
                        if (date.year == lastYear && date.monthValue == lastMonth) {
                            // When this page starts in the same month the previous page ended in,
                            // the entry is appended under that month's existing header.
                            add(EarningsItem(earning))
                        } else {
                            lastYear = date.year
                            lastMonth = date.monthValue
                            add(
                                EarningsHeaderItem(
                                    EarningsMonthSummary(
                                        date.
                                        toInstant(ZoneOffset.ofHours(8)).
                                        toEpochMilli(),
                                        lastMonth,
                                        earning.monthEarnings,
                                        earning.monthCashes
                                    )
                                )
                            )
                            add(EarningsItem(earning))
                        }
                    }
                }

                Pair(first = groups, second = page >= paging.lastPage)
            }
            .onEach { (state, isLastPage) ->
                _refreshEvent.emit(RefreshEvent.LoadMoreSucceed(isLastPage))
                _uiState.update {
                    // Only the list of rows grows here. The today, total and surplus figures stay
                    // as loadData last set them.
                    it.copy(groups = it.groups + state)
                }
            }
            .catch { error ->
                toast(app, error.message)
                // Putting the page back means the next loadMoreData asks for the same page again
                // instead of skipping it.
                page--
                _refreshEvent.emit(RefreshEvent.LoadMoreFailed)
            }
            .launchIn(viewModelScope)
    }

    /**
     * All five criteria are overwritten, so any argument left out clears that criterion back to
     * null. No reload is started here.
     */
    fun setFilter(
        type: Int? = null,
        startTime: String? = null,
        endTime: String? = null,
        minMoney: String? = null,
        maxMoney: String? = null
    ) {
        this.type = type
        this.startTime = startTime
        this.endTime = endTime
        this.minMoney = minMoney
        this.maxMoney = maxMoney
    }
}
