/*
 * Holds the state of the product stock search screen in four MutableStateFlows and turns each
 * screen action into a state update or a store-stock search. A size choice is shown to the user
 * and also triggers searches: by address when a city code is set, and by location when uiState
 * holds one. Choosing a city or town searches by address only when a size is already selected.
 * Both repositories' results are forwarded unchanged into storesStockState, which holds whichever
 * emission came last. An address search cancels the one before it, while location searches are
 * started without being tracked.
 */
package com.selroren.app.new_ui.product.detail.screens.search_stock

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.data.ProductFullDetailsData
import com.selroren.app.data.product.listing.ProductSizeData
import com.selroren.app.data.ui.CityDrawerUIModel
import com.selroren.app.data.ui.CountryDrawerUIModel
import com.selroren.app.data.ui.CustomPopUpComponentUIModel
import com.selroren.app.data.ui.ModalDrawerUIModel
import com.selroren.app.data.ui.SortDrawerUIModel
import com.selroren.app.data.ui.TownDrawerUIModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import productdata.ProductRepository
import productdata.SizeRepository
import resource.Resource
import searchstock.SearchProductStockUiState
import stocksearch.AddressStockRepository
import stocksearch.LocationStockRepository
import stores.StoreLocator
import storestock.StoreStockResult
import tracking.LocationTracker

class SearchProductStockViewModel(
    private val locationTracker: LocationTracker,
    private val storeLocator: StoreLocator,
    private val addressStockRepository: AddressStockRepository,
    private val locationStockRepository: LocationStockRepository,
    private val productRepository: ProductRepository,
    private val sizeRepository: SizeRepository
) : ViewModel() {

    /**
     * Holds the sizes, the selected size, the city and town titles and codes, the location, the
     * pop-up and the store list; it starts with an empty pop-up model.
     */
    val uiState = MutableStateFlow(SearchProductStockUiState(popUp = CustomPopUpComponentUIModel()))
    val productDetailsState = MutableStateFlow<Resource<ProductFullDetailsData>>(Resource.Loading())
    /**
     * Starts as Resource.Error() before any search has run, then takes every emission from both
     * kinds of search.
     */
    val storesStockState = MutableStateFlow<Resource<StoreStockResult>>(Resource.Error())
    val drawerItemsState = MutableStateFlow<List<ModalDrawerUIModel>>(emptyList())

    /**
     * Copies each address-search emission into storesStockState as it is.
     */
    private inner class StockByAddressCollector : FlowCollector<Resource<StoreStockResult>> {
        override suspend fun emit(value: Resource<StoreStockResult>) {
            storesStockState.emit(value)
        }
    }

    /**
     * Handle of the running address search, null until the first call; it lets the next call
     * cancel the previous collection.
     */
    private var addressSearchJob: Job? = null

    fun searchStoresStockByAddress(cityID: String, countyID: String, productCode: String) {
        // Each call starts a new collection on the IO dispatcher, and the earlier search is
        // cancelled first.
        addressSearchJob?.cancel()
        addressSearchJob = viewModelScope.launch(Dispatchers.IO) {
            // The size code passed by callers is used as productCode here; for city "34", town
            // "12" and size 101 the call is searchStocks("34", "12", "101").
            addressStockRepository.searchStocks(cityID, countyID, productCode).collect(StockByAddressCollector())
        }
    }

    /**
     * Copies each location-search emission into storesStockState, the same flow the address search
     * writes to.
     */
    private inner class StockByLocationCollector : FlowCollector<Resource<StoreStockResult>> {
        override suspend fun emit(value: Resource<StoreStockResult>) {
            storesStockState.emit(value)
        }
    }

    fun searchStoresStockByLocation(lat: String, lng: String, sizeCode: String) {
        // The job is not kept, so a new location search does not cancel an earlier one.
        viewModelScope.launch(Dispatchers.IO) {
            locationStockRepository.searchStocks(lat, lng, sizeCode).collect(StockByLocationCollector())
        }
    }

    fun onAction(action: SearchProductStockAction) {
        when (action) {
            is SearchProductStockAction.LoadSizes -> {
                // Sizes are built only once; a later LoadSizes is ignored while the list is
                // non-empty, so existing selection flags survive.
                if (uiState.value.sizes.isEmpty())
                    uiState.update { state ->
                        state.copy(
                            sizes = buildList {
                                action.variantOptions.forEach {
                                    // Each variant option adds one entry for every qualifier whose
                                    // qualifier is "size", and options with null qualifiers add
                                    // none. An option with code X and a size qualifier "M" gives
                                    // sizeCode X and sizeName "M", with stock fields taken from
                                    // its stock or null when there is none.
                                    it.variantOptionQualifiers?.filter { it.qualifier == "size" }
                                        ?.forEach { qualifier ->
                                            add(
                                                ProductSizeData(
                                                    sizeCode = it.code,
                                                    sizeName = qualifier.value,
                                                    stockLevelPriority = it.stock?.stockLevelPriorty,
                                                    stockLevel = it.stock?.stockLevel,
                                                    outOfStock = it.stock?.outOfStock
                                                )
                                            )
                                        }
                                }
                            }
                        )
                    }
            }

            is SearchProductStockAction.UpdateSearchText -> viewModelScope.launch {
                updateSearchText(action.text)
            }

            is SearchProductStockAction.LoadTowns -> viewModelScope.launch {
                loadTowns(action.cityCode)
            }

            is SearchProductStockAction.LoadStores -> viewModelScope.launch {
                loadStoresFor(action.cityCode, action.townCode)
            }

            SearchProductStockAction.CloseBottomSheet -> uiState.value = uiState.value.copy(isBottomSheetOpen = false)

            is SearchProductStockAction.SelectDrawerItem -> {
                when (action.item) {
                    is CityDrawerUIModel -> {
                        val result = action.item as CityDrawerUIModel
                        // A new city clears the town title and code, so the town from the previous
                        // city is not kept.
                        uiState.update {
                            it.copy(
                                cityTitle = result.title,
                                townTitle = "",
                                cityCode = result.cityCode,
                                townCode = ""
                            )
                        }

                        val selected = uiState.value.selectedSize
                        if (selected != null)
                            // Searches the whole city with county "0"; for example, city "34" with
                            // size 101 calls searchStoresStockByAddress("34", "0", "101").
                            searchStoresStockByAddress(uiState.value.cityCode, "0", selected.sizeCode.toString())
                    }

                    is TownDrawerUIModel -> {
                        val result = action.item as TownDrawerUIModel
                        // Keeps the city code from the earlier city selection, so the search below
                        // pairs this town with that city.
                        uiState.update {
                            it.copy(
                                townTitle = result.title,
                                townCode = result.townCode
                            )
                        }

                        val selected = uiState.value.selectedSize
                        if (selected != null)
                            searchStoresStockByAddress(
                                uiState.value.cityCode,
                                uiState.value.townCode,
                                selected.sizeCode.toString()
                            )
                    }

                    is CountryDrawerUIModel -> {}

                    is SortDrawerUIModel -> {}

                    else -> {}
                }
            }

            SearchProductStockAction.ResetFilters -> {
                viewModelScope.launch { resetFilters() }
            }

            is SearchProductStockAction.SetPopUp -> {
                // Sets visibility and the pop-up model together; SetPopUpVisible below changes
                // only visibility and keeps the current model.
                uiState.update {
                    it.copy(
                        isPopUpVisible = action.isVisible,
                        popUp = action.popUp
                    )
                }
            }

            is SearchProductStockAction.SetPopUpVisible -> {
                uiState.update { it.copy(isPopUpVisible = action.isVisible) }
            }

            is SearchProductStockAction.SetStores -> {
                uiState.update {
                    // isStoresEmpty is derived from the same list, so it always matches the stores
                    // just set.
                    it.copy(stores = action.stores, storesDetail = action.detail, isStoresEmpty = action.stores.isEmpty())
                }
            }

            is SearchProductStockAction.SelectSize -> {
                val old = uiState.value.sizes
                // A deselection (isSelected false) changes nothing: the flags, selectedSize and
                // results stay as they were.
                if (action.isSelected) {
                    // Flags every entry whose sizeCode matches and clears all others; with codes
                    // A, B, C and B chosen, the flags become false, true, false.
                    val new = old.map {
                        it.copy(selected = it.sizeCode == action.size.sizeCode)
                    }
                    uiState.update {
                        it.copy(
                            sizes = new,
                            selectedSize = action.size
                        )
                    }
                    // Re-searches by city, with the chosen town as county, or "0" when no town
                    // is chosen.
                    if (uiState.value.cityCode.isNotEmpty()) searchStoresStockByAddress(
                        uiState.value.cityCode,
                        uiState.value.townCode.ifEmpty { "0" },
                        action.size.sizeCode.toString()
                    )
                    // When a location is known, the stock is also searched by its coordinates as
                    // strings, and that result goes into the same storesStockState as the address
                    // search.
                    uiState.value.location?.let { searchStoresStockByLocation(it.latitude.toString(), it.longitude.toString(), action.size.sizeCode.toString()) }
                }
            }
        }
    }
}
