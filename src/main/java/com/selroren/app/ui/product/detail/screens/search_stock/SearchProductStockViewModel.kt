/*
 * Drives a screen that finds which stores stock a chosen product size, either near the device's
 * current location or in a picked city and town. The UI sends every action through updateUIEvents,
 * which hands it to private helpers that write into private MutableStateFlows, exposed read-only
 * below as StateFlows. Picking a size, a city or town from the drawer, or getting the location can
 * each start a stock search, and all searches share one searchJob. City and town lists go into the
 * single drawerList and set openDrawer, which stays true until the UI sends ResetDrawerState.
 * SetSizeOptions must come before UpdateSelectedSize, because selection only marks entries already
 * in sizeOptions.
 */
package com.selroren.app.ui.product.detail.screens.search_stock

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.selroren.app.data.product.ProductFullDetailsData
import com.selroren.app.domain.location.LocationTracker
import com.selroren.app.ui.home.createEmptyStateFlow
import com.selroren.core.data.mapper.mapCityToDrawerModelWithoutPosCount
import com.selroren.core.data.mapper.mapTownToDrawerModel
import com.selroren.core.data.product.listing.ProductSizeData
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui_model.SearchStockStoresUIModel
import com.selroren.core.ui.base.UIState
import com.selroren.feature.init.data.ui.CityDrawerUIModel
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import com.selroren.feature.init.data.ui.TownDrawerUIModel
import com.selroren.feature.pdp.use_case.product.ProductDetailUseCase
import com.selroren.feature.stores.use_case.GetCityWithPosCountUseCase
import com.selroren.feature.stores.use_case.GetTownWithPosCountUseCase
import com.selroren.feature.stores.use_case.stock_search.SearchStoresStockByAddressUseCase
import com.selroren.feature.stores.use_case.stock_search.SearchStoresStockByLocationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SearchProductStockViewModel @Inject constructor(
    private val locationTracker: LocationTracker,
    private val productDetailUseCase: ProductDetailUseCase,
    private val searchStoresStockByAddressUseCase: SearchStoresStockByAddressUseCase,
    private val searchStoresStockByLocationUseCase: SearchStoresStockByLocationUseCase,
    private val getCityWithPosCountUseCase: GetCityWithPosCountUseCase,
    private val getTownWithPosCountUseCase: GetTownWithPosCountUseCase
) : ViewModel() {

    /**
     * Holds all screen selections: size, city/town names and codes, location, drawer and popup
     * flags, and the store list the UI passes back.
     */
    private val _uiState: MutableStateFlow<ProductDetailSearchStockUIModel> =
        MutableStateFlow(ProductDetailSearchStockUIModel(popUp = CustomPopUpComponentUIModel()))
    /**
     * If a location comes back, it is saved and, when a size is already chosen, a coordinate
     * search starts for that size code. The city and town fields are cleared after this either
     * way, so location and address choices never stay active together.
     */
    private fun getLocation() {
        viewModelScope.launch {
            locationTracker.getCurrentLocation()?.let { currentLocation ->
                _uiState.update {
                    it.copy(location = LatLng(currentLocation.latitude, currentLocation.longitude))
                }
                // Only searches once a size is chosen, because the product id sent to the search
                // is the selected size code, not the product code.
                if (_uiState.value.selectedSize != null) {
                    searchStoresStockByLocation(
                        latitude = currentLocation.latitude.toString(),
                        longitude = currentLocation.longitude.toString(),
                        productId = _uiState.value.selectedSize?.sizeCode.toString()
                    )
                }
            }

            // This runs even when getCurrentLocation returns null, so a failed lookup still wipes
            // any earlier city or town pick.
            _uiState.update {
                it.copy(selectedCity = "", selectedTown = "", selectedCityId = "", selectedTownId = "")
            }
        }
    }

    /**
     * Starts as Loading so the screen shows progress until the first GetProductDetail result
     * arrives.
     */
    private val _productDetailState: MutableStateFlow<UIState<ProductFullDetailsData>> =
        MutableStateFlow(UIState.Loading())
    private val _storesState: MutableStateFlow<UIState<SearchStockStoresUIModel>> =
        createEmptyStateFlow()
    /**
     * One list serves both drawers. Each successful city or town load replaces it, so it holds
     * whichever list was opened last.
     */
    private val _drawerList: MutableStateFlow<List<ModalDrawerUIModel>> = MutableStateFlow(emptyList())
    /**
     * The running address or location search. It is kept so the next search can cancel it before
     * starting.
     */
    private var searchJob: Job? = null

    /**
     * Forwards every state the product-detail use case emits, such as loading and then success or
     * error, straight into _productDetailState.
     */
    private fun getProductDetail(productId: String) {
        viewModelScope.launch {
            productDetailUseCase(productId).collect { response ->
                _productDetailState.emit(response)
            }
        }
    }

    /**
     * townCode "0" is sent when only a city is picked. For example, city "34" with no town
     * searches ("34", "0", sizeCode).
     */
    private fun searchStoresStockByAddress(cityCode: String, townCode: String = "0", productId: String) {
        // Address and location searches both write _storesState, so a new search cancels the
        // previous one.
        searchJob?.cancel()
        // The search and its collection run on the IO dispatcher. Each emitted UIState replaces
        // the stores state.
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            searchStoresStockByAddressUseCase(cityCode, townCode, productId).collect { response ->
                _storesState.emit(response)
            }
        }
    }
    /**
     * Coordinates arrive already turned into strings with Double.toString, for example 41.0
     * becomes "41.0".
     */
    private fun searchStoresStockByLocation(latitude: String, longitude: String, productId: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            searchStoresStockByLocationUseCase(latitude, longitude, productId).collect { response ->
                _storesState.emit(response)
            }
        }
    }

    /**
     * Loads the city list for country code "TR". Loading shows the spinner, while Empty and Error
     * only hide it and leave the drawer closed. Success fills the drawer and opens it under the
     * given title.
     */
    private fun cityClicked(drawerTitle: String) {
        viewModelScope.launch {
            getCityWithPosCountUseCase("TR").collect { response ->
                when (response) {
                    is UIState.Empty -> _uiState.update { it.copy(showLoading = false) }
                    is UIState.Error -> _uiState.update { it.copy(showLoading = false) }
                    is UIState.Loading ->  _uiState.update {
                        it.copy(
                            showLoading = true
                        )
                    }
                    is UIState.Success -> {
                        // Only cities with at least one point of sale are offered. For counts [0,
                        // 3, 5], two cities reach the drawer.
                        response.data?.filter {
                            it.posCount > 0
                        }
                            ?.map {
                                it.mapCityToDrawerModelWithoutPosCount()
                            }
                            ?.let { drawerList ->
                                _drawerList.emit(drawerList)
                            }
                        // The drawer opens even if response.data was null, in which case it shows
                        // the previous drawerList unchanged.
                        _uiState.update { uiModel ->
                            uiModel.copy(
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
     * Works like cityClicked, but loads the towns of cityId. There is no posCount filter, and the
     * towns are read from the nested data.town.towns.
     */
    private fun townClicked(drawerTitle: String, cityId: String) {
        viewModelScope.launch {
            getTownWithPosCountUseCase(cityId).collect { response ->
                when (response) {
                    is UIState.Empty -> _uiState.update { it.copy(showLoading = false) }
                    is UIState.Error -> _uiState.update { it.copy(showLoading = false) }
                    is UIState.Loading ->  _uiState.update {
                        it.copy(
                            showLoading = true
                        )
                    }
                    is UIState.Success -> {
                        response.data?.town?.towns?.map { townWithPosCountData ->
                            townWithPosCountData.mapTownToDrawerModel()
                        }?.let { drawerList ->
                            _drawerList.emit(drawerList)
                        }
                        _uiState.update { uiModel ->
                            uiModel.copy(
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
     * A drawer pick stores the chosen city or town and, if a size is chosen, searches by address.
     * Items of any other drawer type are ignored.
     */
    private fun drawerClicked(item: ModalDrawerUIModel) {
        when (item) {
            is CityDrawerUIModel -> {
                _uiState.update {
                    // Choosing a city clears the town, because a town code from the previous city
                    // would not match the new city code.
                    it.copy(selectedCity = item.title, selectedCityId = item.cityCode, selectedTown = "", selectedTownId = "")
                }
                if (_uiState.value.selectedSize != null) {
                    searchStoresStockByAddress(
                        cityCode = _uiState.value.selectedCityId,
                        productId = _uiState.value.selectedSize?.sizeCode.toString()
                    )
                }
            }
            is TownDrawerUIModel -> {
                // A town keeps the already chosen city, so the search below sends both codes.
                _uiState.update {
                    it.copy(selectedTown = item.title, selectedTownId = item.townCode)
                }
                if (_uiState.value.selectedSize != null) {
                    searchStoresStockByAddress(
                        cityCode = _uiState.value.selectedCityId,
                        townCode = _uiState.value.selectedTownId,
                        productId = _uiState.value.selectedSize?.sizeCode.toString()
                    )
                }
            }
            else -> Unit
        }
    }
    /**
     * Eagerly starts collecting in viewModelScope right away. The initial values given here match
     * the ones in the private flows above.
     */
    val drawerList: StateFlow<List<ModalDrawerUIModel>> = _drawerList
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val productDetailState: StateFlow<UIState<ProductFullDetailsData>> = _productDetailState
            .stateIn(viewModelScope, SharingStarted.Eagerly, UIState.Loading())
    val storesState: StateFlow<UIState<SearchStockStoresUIModel>> = _storesState
            .stateIn(viewModelScope, SharingStarted.Eagerly, UIState.Empty())
    val uiState: StateFlow<ProductDetailSearchStockUIModel> = _uiState
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                ProductDetailSearchStockUIModel(popUp = CustomPopUpComponentUIModel())
            )

    /**
     * The one public entry point. Each UI event is routed to a helper or becomes a direct copy of
     * _uiState.
     */
    fun updateUIEvents(event: ProductDetailSearchStockUIEvents) {
        when (event) {
            is ProductDetailSearchStockUIEvents.GetProductDetail -> {
                getProductDetail(event.productId)
            }
            is ProductDetailSearchStockUIEvents.SetSizeOptions -> {
                // Size options are filled only once. While the list is non-empty, later
                // SetSizeOptions events are ignored.
                if (_uiState.value.sizeOptions.isEmpty()) {
                    _uiState.update {
                        // Each variant adds one ProductSizeData for every qualifier named "size",
                        // and variants with null qualifiers add none. For example, qualifiers
                        // [size M, color red] give one entry, M, keyed by the variant code.
                        it.copy(sizeOptions = event.variantOptions.map { variantOptionData ->
                            variantOptionData.variantOptionQualifiers?.filter { qualifier ->
                                qualifier.qualifier == "size"
                            }?.map { qualifier ->
                                ProductSizeData(
                                    sizeCode = variantOptionData.code,
                                    sizeName = qualifier.value,
                                    crossSize = qualifier.crossSize,
                                    isCriticalStock = variantOptionData.stock?.stockLevelPriorty,
                                    sizeCount = variantOptionData.stock?.stockLevel,
                                    outOfStock = variantOptionData.stock?.outOfStock
                                )
                            } ?: emptyList()
                        }.flatten())
                    }
                }
            }
            is ProductDetailSearchStockUIEvents.UpdateSelectedSize -> {
                // Marks only the size whose code matches as selected. When isSelected is false,
                // this list is built but never written, so state stays as it was.
                _uiState.value.sizeOptions.map {
                    it.copy(isSelected = it.sizeCode == event.selectedSize.sizeCode && event.isSelected)
                }.let { list ->
                    if (event.isSelected) {
                        _uiState.update {
                            it.copy(selectedSize = event.selectedSize, sizeOptions = list)
                        }
                        // Searches by address if a city is chosen, otherwise by location if one is
                        // known. A city is always picked after the location, which clears it.
                        if (_uiState.value.selectedCityId.isNotEmpty()) {
                            searchStoresStockByAddress(
                                cityCode = _uiState.value.selectedCityId,
                                townCode = _uiState.value.selectedTownId.ifEmpty { "0" },
                                productId = event.selectedSize.sizeCode.toString()
                            )
                        } else _uiState.value.location?.let { location ->
                            searchStoresStockByLocation(
                                latitude = location.latitude.toString(),
                                longitude = location.longitude.toString(),
                                productId = event.selectedSize.sizeCode.toString()
                            )
                        }
                    }
                }
            }

            is ProductDetailSearchStockUIEvents.CityClicked -> {
                // The title is kept so the drawer opened after loading can show it.
                cityClicked(event.drawerTitle)
            }

            is ProductDetailSearchStockUIEvents.TownClicked -> {
                // cityCode here is the id whose towns are loaded, not the selectedCityId stored in
                // the state.
                townClicked(event.drawerTitle, event.cityCode)
            }

            is ProductDetailSearchStockUIEvents.DrawerClicked -> {
                drawerClicked(event.item)
            }

            // The result of the lookup, and any search it starts, arrive later through uiState and
            // storesState.
            ProductDetailSearchStockUIEvents.GetLocation -> {
                getLocation()
            }

            is ProductDetailSearchStockUIEvents.ShowSettingsPopUp -> {
                // The popup model is replaced together with the visibility flag, so the dialog
                // shows the content sent with this event.
                _uiState.update {
                    it.copy(showSettingsPopUp = event.showSettingsPopUp, popUp = event.popUpModel)
                }
            }
            is ProductDetailSearchStockUIEvents.HideSettingsPopUp -> {
                // Only the flag changes. The last popup model stays in the state until the next
                // ShowSettingsPopUp replaces it.
                _uiState.update {
                    it.copy(showSettingsPopUp = event.hideSettingsPopUp)
                }
            }

            is ProductDetailSearchStockUIEvents.StoresListChanged -> {
                // showEmptyUI is derived here so it always matches the stores just set.
                _uiState.update {
                    it.copy(
                        storesList = event.stores,
                        storesMessage = event.message,
                        showEmptyUI = event.stores.isEmpty()
                    )
                }
            }

            ProductDetailSearchStockUIEvents.ResetDrawerState -> {
                // openDrawer is a one-time request. The UI clears it here after opening the
                // drawer, and the next city or town load can then set it to true again.
                _uiState.value = _uiState.value.copy(openDrawer = false)
            }
        }
    }
}
