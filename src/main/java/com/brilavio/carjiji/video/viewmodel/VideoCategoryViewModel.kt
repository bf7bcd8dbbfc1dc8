/*
 * Loads provinces and cities into two index-aligned lists and tracks which province and city are
 * selected. getCities fills the lists inside a loading indicator and then selects the
 * all-province, all-city pair through switchCity. switchCity stores the pair, updates the
 * observable city name and posts the chosen city on FlowBus. The position getters map the stored
 * selection back to indexes in these lists.
 */
package com.brilavio.carjiji.video.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.dorritix.extensions.FlowBus
import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.event.SwitchCityVideoEvent
import com.brilavio.carjiji.common.model.Province
import com.brilavio.carjiji.common.viewmodel.base.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class VideoCategoryViewModel(app: Application) : BaseViewModel(app) {

    /**
     * Changed only by switchCity.
     */
    private var currentProvince: Province = Province.AllProvince

    var currentCity: Province.City = Province.City.AllCity

    val provinceList = arrayListOf<Province>()

    val cityList = arrayListOf<ArrayList<Province.City>>()

    /**
     * Starts as the all-city name before any selection is made.
     */
    private val _currentCityName = MutableStateFlow(currentCity.name)
    val currentCityName = _currentCityName.asStateFlow()

    /**
     * Gives -1 when the selected province is not in provinceList, for example before getCities has
     * filled it.
     */
    val currentProvincePosition get() = provinceList.indexOf(currentProvince)

    /**
     * Index within the selected province's own children, not within cityList.
     */
    val currentCityPosition get() = currentProvince.children.indexOf(currentCity)

    fun getCities() {
        repository.request { linkageCities() }
            .onStart { showLoading() }
            .map {
                // Puts the "all" entries at index 0 of both lists, so cityList[i] holds the cities
                // of provinceList[i].
                provinceList.add(Province.AllProvince)
                cityList.add(arrayListOf(Province.City.AllCity))

                // A null result leaves only the "all" pair in the lists.
                it?.forEach { province ->
                    provinceList.add(province)
                    cityList.add(province.children)
                }
            }
            .flowOn(Dispatchers.Default)
            .onEach { switchCity(Province.AllProvince, Province.City.AllCity) }
            .catch { toast(app, it.message) }
            .onCompletion { dismissLoading() }
            .launchIn(viewModelScope)
    }

    fun switchCity(province: Province, city: Province.City) {
        viewModelScope.launch {
            currentProvince = province
            currentCity = city
            _currentCityName.value = currentCity.name
            // Subscribers receive the selected city's id and name.
            FlowBus.post(
                SwitchCityVideoEvent::class.java,
                SwitchCityVideoEvent(currentCity.id, currentCity.name)
            )
        }
    }

}
