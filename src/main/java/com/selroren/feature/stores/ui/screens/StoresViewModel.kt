/*
 * Drives a store-finder screen: it holds the search filter codes, the screen's UI state and the
 * entries of a selection drawer in three MutableStateFlows, plus the latest result of a store load
 * in a fourth flow. Each private handler is reached only through updateUIEvent, which either edits
 * UI state in place or dispatches to one of them. Opening the city or town drawer fetches a list,
 * fills the drawer and sets openDrawer; the country drawer is filled from lists already held by
 * AppInitManager. Picking a city or town entry updates the filter and then starts a store load,
 * and a location request loads stores near the device. Each store load runs on the IO dispatcher
 * and forwards every emitted UIState into the store flow, which the getters expose as read-only
 * StateFlows.
 */
package com.selroren.feature.stores.ui.screens

import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.selroren.app.domain.location.LocationTracker
import com.selroren.app.ui.home.createEmptyStateFlow
import com.selroren.core.data.mapper.mapTownToDrawerModel
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui_model.StoresUIModel
import com.selroren.core.ui.base.UIState
import com.selroren.feature.init.AppInitManager
import com.selroren.feature.init.data.ui.CityDrawerUIModel
import com.selroren.feature.init.data.ui.CountryDrawerUIModel
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import com.selroren.feature.init.data.ui.TownDrawerUIModel
import com.selroren.feature.stores.ui.screens.ui_states.StoreSelectedFilterModel
import com.selroren.feature.stores.ui.screens.ui_states.StoreUIEvent
import com.selroren.feature.stores.ui.screens.ui_states.StoreUIStateModel
import com.selroren.feature.stores.use_case.GetCityWithPosCountUseCase
import com.selroren.feature.stores.use_case.GetStoresByCityUseCase
import com.selroren.feature.stores.use_case.GetStoresByLocationUseCase
import com.selroren.feature.stores.use_case.GetStoresByTownUseCase
import com.selroren.feature.stores.use_case.GetTownWithPosCountUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * All constructor dependencies are supplied by Hilt; the location tracker is used only by
 * getLocation, and each use case backs exactly one handler.
 */
@HiltViewModel
class StoresViewModel @Inject constructor(
    private val storesByLocationUseCase: GetStoresByLocationUseCase,
    private val storesByTownUseCase: GetStoresByTownUseCase,
    private val storesByCityUseCase: GetStoresByCityUseCase,
    private val getCityWithPosCountUseCase: GetCityWithPosCountUseCase,
    private val getTownWithPosCountUseCase: GetTownWithPosCountUseCase,
    private val locationTracker: LocationTracker,
) : ViewModel() {
    /**
     * Resolved once at construction by a case-insensitive match on country code "TR". If no
     * country matches, this is null, and every defaultCountry?.x.toString() below produces the
     * text "null" rather than an empty string.
     */
    private val defaultCountry =
        AppInitManager.getInstance().countryList.firstOrNull { it.countryCode.equals("TR", true) }
    /**
     * Receives every state (Loading, Success, Error and so on) from whichever store load emitted
     * last; getStores exposes it.
     */
    private val _stores = createEmptyStateFlow<List<StoresUIModel?>>()

    /**
     * Codes used as query arguments for store loads. Changing country or requesting location
     * clears cityCode and townCode, so a town code never outlives its city selection.
     */
    private val _storeFilterStates = MutableStateFlow(
        StoreSelectedFilterModel(
            countryCode = defaultCountry?.countryCode.toString()
        )
    )

    /**
     * Shared by all three drawer kinds; each open replaces the whole list, so the drawer always
     * shows a single level.
     */
    private val _drawerList = MutableStateFlow<List<ModalDrawerUIModel>>(listOf())
    /**
     * Starts with the default country name and an empty pop-up model; drawer, loading and map
     * fields begin at the model's own defaults.
     */
    private val _storeUIStates = MutableStateFlow(
        StoreUIStateModel(
            countryName = defaultCountry?.countryName.toString(),
            popUp = CustomPopUpComponentUIModel("", "", ""),
        )
    )

    /**
     * Fetches the country's cities with store counts and shows only the cities that have stores.
     * Empty leaves the state unchanged, and Error only clears the loading flag, so the drawer
     * opens only on Success.
     */
    private fun cityClicked(countryCode: String, drawerTitle: String) {
        viewModelScope.launch {
            // Empty changes nothing. Error clears the loading indicator set by an earlier
            // Loading.
            getCityWithPosCountUseCase(countryCode).collect { state ->
                when (state) {
                    is UIState.Empty -> {}
                    is UIState.Error -> {
                        _storeUIStates.update {
                            it.copy(
                                showLoading = false
                            )
                        }
                    }
                    is UIState.Loading -> {
                        _storeUIStates.update {
                            it.copy(
                                showLoading = true
                            )
                        }
                    }

                    is UIState.Success -> {
                        // Cities without stores are dropped: counts 3, 0, 5 give a drawer of two
                        // entries.
                        val citiesWithStores = state.data?.filter {
                            it.posCount > 0
                        }
                        // If Success carries null data, the drawer list is not replaced, so the
                        // previous entries stay visible while the title below changes and the
                        // drawer still opens.
                        citiesWithStores?.let {
                            _drawerList.emit(
                                citiesWithStores.map { cityUIModel ->
                                    CityDrawerUIModel(
                                        cityUIModel.isocode,
                                        "",
                                        cityUIModel.name,
                                        cityUIModel.posCount
                                    )
                                }
                            )
                        }
                        _storeUIStates.update {
                            it.copy(
                                drawerTitle = drawerTitle,
                                showLoading = false,
                                openDrawer = true
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The country list is read synchronously before the coroutine starts. Only the title is
     * updated here; no loading flag is involved because nothing is fetched.
     */
    private fun countryClicked(drawerTitle: String) {
        val countries = AppInitManager.getInstance().newCountryList
        viewModelScope.launch {
            // Each entry's toString() is used for both text arguments, with a count of 0.
            _drawerList.emit(
                countries.map { countryInitUIModel ->
                    CountryDrawerUIModel(
                        countryInitUIModel.toString(),
                        countryInitUIModel.toString(),
                        0
                    )
                }
            )

            _storeUIStates.update {
                it.copy(
                    drawerTitle = drawerTitle
                )
            }
        }
    }

    /**
     * Applies a drawer selection. Only the city and town branches start a store load; a country
     * pick just resets the filter and names.
     */
    private fun drawerClicked(item: ModalDrawerUIModel) {
        when (item) {
            is CityDrawerUIModel -> {
                // This update must come before the read below, which takes cityId from the filter
                // flow rather than from item.
                _storeFilterStates.update {
                    it.copy(
                        cityCode = item.cityCode
                    )
                }
                // Clears the town name because a new city invalidates it; zoom 9 is wider than the
                // town view's 11.
                _storeUIStates.update {
                    it.copy(
                        cityName = item.title,
                        townName = "",
                        zoomPercent = 9f,
                    )
                }
                getStoresByCity(
                    cityId = getStoreFilterStates().value.cityCode,
                    countryId = getStoreFilterStates().value.countryCode
                )
            }

            is CountryDrawerUIModel -> {
                // A new country clears both city and town codes and their names, and loads nothing
                // until a city or town is chosen.
                _storeFilterStates.update {
                    it.copy(
                        countryCode = item.countryCode,
                        cityCode = "",
                        townCode = ""
                    )
                }
                _storeUIStates.update {
                    it.copy(
                        countryName = item.title,
                        townName = "",
                        cityName = ""
                    )
                }
            }

            is TownDrawerUIModel -> {
                _storeFilterStates.update {
                    it.copy(
                        townCode = item.townCode
                    )
                }
                // The city name is kept, so the screen can show city and town together.
                _storeUIStates.update {
                    it.copy(
                        townName = item.title,
                        zoomPercent = 11f,
                    )
                }
                // Town loads use only the town code; country and city codes are not sent.
                getStoresByTown(townId = item.townCode)
            }
            else -> Unit
        }
    }

    /**
     * Suspends until the tracker returns a position. On null, no load starts and markers are kept,
     * but the reset of filter and names below still runs.
     */
    private fun getLocation() {
        viewModelScope.launch {
            val coordinates: Location? = locationTracker.getCurrentLocation()
            coordinates?.let {
                // Markers are cleared before the new load so old pins don't mix with results near
                // the device; zoom 10 lies between the city and town levels.
                _storeUIStates.update {
                    it.copy(
                        location = LatLng(coordinates.latitude, coordinates.longitude),
                        zoomPercent = 10f,
                        markersList = listOf()
                    )
                }
                // Coordinates are passed as decimal strings.
                getStoresByLocation(coordinates.latitude.toString(), coordinates.longitude.toString())
            }
            // Location search always returns the filter to the default country with no city or
            // town, whether or not a position was found.
            _storeFilterStates.update {
                it.copy(
                    countryCode = defaultCountry?.countryCode.toString(),
                    cityCode = "",
                    townCode = ""
                )
            }
            _storeUIStates.update {
                it.copy(
                    countryName = defaultCountry?.countryName.toString(),
                    townName = "",
                    cityName = ""
                )
            }
        }
    }

    /************************
     * BACKEND CALLS AREA
     ************************/

    private fun getStoresByCity(cityId: String, countryId: String) {
        // Each call launches its own coroutine and earlier loads are not cancelled, so with
        // overlapping requests the last emission to arrive sets _stores.
        viewModelScope.launch(Dispatchers.IO) {
            storesByCityUseCase(cityId, countryId).collect { state ->
                _stores.emit(state)
            }
        }
    }

    /**
     * Same pattern as getStoresByCity, keyed by coordinates.
     */
    private fun getStoresByLocation(latitude: String, longitude: String) {
        viewModelScope.launch(Dispatchers.IO) {
            storesByLocationUseCase(latitude, longitude).collect { state ->
                _stores.emit(state)
            }
        }
    }

    /**
     * Same pattern, keyed by town code only.
     */
    private fun getStoresByTown(townId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            storesByTownUseCase(townId).collect { state ->
                _stores.emit(state)
            }
        }
    }

    /**
     * Mirrors cityClicked, except that no entries are filtered by store count. Towns are read from
     * data.town.towns, and each is converted to a drawer entry by mapTownToDrawerModel.
     */
    private fun townClicked(cityCode: String, drawerTitle: String) {
        viewModelScope.launch {
            getTownWithPosCountUseCase(cityCode).collect { state ->
                when (state) {
                    is UIState.Empty -> {}
                    is UIState.Error -> {
                        _storeUIStates.update {
                            it.copy(
                                showLoading = false
                            )
                        }
                    }
                    is UIState.Loading -> {
                        _storeUIStates.update {
                            it.copy(
                                showLoading = true
                            )
                        }
                    }

                    is UIState.Success -> {
                        // Any null along this chain leaves the previous drawer list in place, yet
                        // the drawer still opens below.
                        val towns = state.data?.town?.towns
                        towns?.let {
                            _drawerList.emit(
                                towns.map { it.mapTownToDrawerModel() }
                            )
                        }
                        _storeUIStates.update {
                            it.copy(
                                drawerTitle = drawerTitle,
                                showLoading = false,
                                openDrawer = true
                            )
                        }
                    }
                }
            }
        }
    }

    /************************
     * GETTERS AREA
     ************************/

    fun getDrawerList(): StateFlow<List<ModalDrawerUIModel>> = _drawerList.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = listOf()
    )

    /**
     * Each call runs stateIn again, starting a new collector in viewModelScope that lasts until
     * the view model is cleared. The returned flow shows initialValue until that collector
     * delivers the current filter.
     */
    fun getStoreFilterStates(): StateFlow<StoreSelectedFilterModel> =
        _storeFilterStates.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = StoreSelectedFilterModel(
                countryCode = defaultCountry?.countryCode.toString()
            )
        )

    /**
     * The initial value repeats the one given to _storeUIStates.
     */
    fun getStoreUIStates(): StateFlow<StoreUIStateModel> =
        _storeUIStates.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = StoreUIStateModel(
                countryName = defaultCountry?.countryName.toString(),
                popUp = CustomPopUpComponentUIModel("", "", ""),
            )
        )

    /**
     * Starts as UIState.Empty until a store load emits.
     */
    fun getStores(): StateFlow<UIState<List<StoresUIModel?>>> = _stores.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = UIState.Empty()
    )

    /**
     * Display events change single fields of the UI state directly; click and location events go
     * to the private handlers, which may launch coroutines and return at once.
     */
    fun updateUIEvent(event: StoreUIEvent) {
        when (event) {
            is StoreUIEvent.MarkersListChanged -> {
                _storeUIStates.update {
                    it.copy(
                        markersList = event.markers
                    )
                }
            }

            is StoreUIEvent.ShowMapStateChanged -> {
                _storeUIStates.update {
                    it.copy(
                        showMap = event.showMap
                    )
                }
            }

            is StoreUIEvent.StoresListChanged -> {
                _storeUIStates.update {
                    it.copy(
                        storesList = event.stores
                    )
                }
            }

            is StoreUIEvent.HideSettingsPopUp -> {
                _storeUIStates.update {
                    it.copy(
                        showSettingsPopUp = event.hideSettingsPopUp
                    )
                }
            }

            is StoreUIEvent.ShowSettingsPopUp -> {
                // The flag and pop-up content are set in one update, so observers never see the
                // pop-up shown with stale content.
                _storeUIStates.update {
                    it.copy(
                        showSettingsPopUp = event.showSettingsPopUp,
                        popUp = event.popUpModel
                    )
                }
            }

            is StoreUIEvent.UpdateLocation -> {
                _storeUIStates.update {
                    it.copy(
                        location = event.location
                    )
                }
            }

            is StoreUIEvent.CityClicked -> {
                cityClicked(event.countryCode, event.drawerTitle)
            }

            is StoreUIEvent.CountryClicked -> {
                countryClicked(event.drawerTitle)
            }

            is StoreUIEvent.TownClicked -> {
                townClicked(event.cityCode, event.drawerTitle)
            }

            // GetLocation and ResetDrawerState are matched without "is", so they are single
            // instances rather than classes.
            StoreUIEvent.GetLocation -> {
                getLocation()
            }

            is StoreUIEvent.DrawerClicked -> {
                drawerClicked(event.item)
            }

            // Putting openDrawer back to false lets a later city or town Success set it to true
            // again as a new state; a StateFlow drops a value that equals its current one.
            StoreUIEvent.ResetDrawerState -> {
                _storeUIStates.update {
                    it.copy(
                        openDrawer = false,
                    )
                }
            }
        }
    }
}
