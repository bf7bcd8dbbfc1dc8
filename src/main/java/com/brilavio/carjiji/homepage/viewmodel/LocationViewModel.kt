/*
 * Loads the city data once, keeps a flattened copy and exposes two state flows to observers: the
 * hot cities and a filtered city list. getCities must run first, because search and clearKeyword
 * both read the cached cityList, which stays empty until loading succeeds. search swaps in the
 * matches and clearKeyword restores the full list.
 */
package com.brilavio.carjiji.homepage.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.model.City
import com.brilavio.carjiji.common.model.CityInfo
import com.brilavio.carjiji.common.viewmodel.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocationViewModel(app: Application) : BaseViewModel(app) {

    private val _hotCityList = MutableStateFlow<List<City>>(emptyList())

    val hotCityList: StateFlow<List<City>> = _hotCityList.asStateFlow()


    private val _filterCityList = MutableStateFlow<List<City>>(emptyList())

    val filterCityList: StateFlow<List<City>> = _filterCityList.asStateFlow()


    /**
     * Set in getCities' map step; search and clearKeyword read it.
     */
    private var cityList = emptyList<City>()


    private var keywords: String = ""

    fun getCities() {
        repository.request { cities() }
            .onStart { showLoading() }
            .map { cs: CityInfo? ->
                // Flatten the letter-grouped cities into one list
                this@LocationViewModel.cityList = buildList {
                    // A null response or a null city field leaves the list empty.
                    cs?.city?.forEach { addAll(it.data) }
                }
                cs
            }
            .flowOn(Dispatchers.Default)
            .onEach { cs ->
                _hotCityList.value = cs?.hotCity ?: emptyList()
                // Each reload resets the filter to the full list, dropping an earlier search
                // result.
                _filterCityList.value = cityList
            }
            .catch { e -> toast(app, e.message) }
            .onCompletion { dismissLoading() }
            .launchIn(viewModelScope)
    }

    fun search(keyword: String) {
        viewModelScope.launch {
            // Filtering runs on Default, and the result is assigned back in viewModelScope.
            this@LocationViewModel._filterCityList.value = withContext(Dispatchers.Default) {
                this@LocationViewModel.cityList.filter {
                    // Matching ignores case, so the keyword "sh" also matches a name containing
                    // "SH".
                    it.name.contains(keyword, true) ||
                            it.pingyin.contains(keyword, true)
                }
            }
        }
    }


    fun clearKeyword() {
        this._filterCityList.value = cityList
    }

}
