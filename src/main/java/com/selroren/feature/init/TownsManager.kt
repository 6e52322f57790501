/*
 * Process-wide cache of region, town and district responses, exposed as a StateFlow for observers
 * and through plain getters. Only setTownsRegions creates the model, so it must run before the
 * town and district setters; until then their safe-call copy yields null and nothing is stored.
 * Each setter skips a response whose key list matches one already cached, and tags towns and
 * districts with the parent code they were fetched for.
 */
package com.selroren.feature.init

import com.selroren.feature.init.data.response.TownsDistrictResponse
import com.selroren.feature.init.data.response.TownsRegionResponse
import com.selroren.feature.init.data.response.TownsTownResponse
import com.selroren.feature.init.data.response.TownsUIModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class TownsManager private constructor() {

    private val _uiState = MutableStateFlow<TownsUIModel?>(null)
    val uiState: StateFlow<TownsUIModel?> = _uiState

    fun getTownsDistrict(): List<TownsDistrictResponse>? {
        return _uiState.value?.districts
    }

    fun getTownsTown(): List<TownsTownResponse>? {
        return _uiState.value?.towns
    }

    fun getTownsRegions(): List<TownsRegionResponse>? {
        return _uiState.value?.regions
    }

    fun setTownsDistrict(districtResponse: TownsDistrictResponse, townCode: String) {
        val currentList = _uiState.value?.districts ?: emptyList()
        // The duplicate check returns before apply, so a skipped response keeps its old
        // releationCode; otherwise apply mutates the caller's object.
        if (currentList.any { it.district.districts == districtResponse.district.districts }) return
        _uiState.value = _uiState.value?.copy(
            districts = currentList + districtResponse.apply {
                releationCode = townCode
            }
        )
    }

    fun setTownsRegions(regionResponse: TownsRegionResponse) {
        // Empty lists here let later copies append instead of producing null.
        if (_uiState.value == null) {
            _uiState.value = TownsUIModel(
                regions = emptyList(),
                towns = emptyList(),
                districts = emptyList()
            )
        }
        val currentList = _uiState.value?.regions ?: emptyList()
        if (currentList.any { it.regions == regionResponse.regions }) return

        _uiState.value = _uiState.value?.copy(
            regions = currentList + regionResponse
        )
    }

    fun setTownsTown(townResponse: TownsTownResponse, cityCode: String) {
        val currentList = _uiState.value?.towns ?: emptyList()
        if (currentList.any { it.town.towns == townResponse.town.towns }) return

        _uiState.value = _uiState.value?.copy(
            towns = currentList + townResponse.apply { releationCode = cityCode }
        )
    }

    companion object {
        /**
         * Volatile plus the second null check inside synchronized ensures only one instance is
         * created and others see it fully built.
         */
        @Volatile
        private var selfInstance: TownsManager? = null

        fun getInstance(): TownsManager =
            selfInstance ?: synchronized(this) {
                selfInstance ?: TownsManager().also { selfInstance = it }
            }
    }
}
