/*
 * Drives a product search screen: UI events enter through updateUIEvents and update two state
 * flows, one for screen state (query, carousel, favorites, input type, errors) and one for the
 * latest search response. Construction runs the Initialize event and then reads an action type
 * from saved state. Searches run on the IO dispatcher, and each new search cancels the job of the
 * previous one.
 */
package com.selroren.app.new_ui.product.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import base.Resource
import cache.HomeCache
import com.selroren.app.SelrorenApplication
import com.selroren.app.data.HomePageData
import domain.FavoriteProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.SearchResult
import product.SearchRepository
import searchui.SearchActionType
import searchui.SearchUiState
import searchui.performProductAction
import storage.ConfigRepository
import storage.HistoryRepository
import store.FavoriteStore
import store.LetMeKnowStore

class SearchProductViewModel(
    private val searchRepository: SearchRepository,
    private val configRepository: ConfigRepository,
    private val historyRepository: HistoryRepository,
    private val favoriteProvider: FavoriteProvider,
    val savedState: SavedStateHandle
) : ViewModel() {

    private val _uiState: MutableStateFlow<SearchUiState> = MutableStateFlow(SearchUiState())
    /**
     * Started eagerly in viewModelScope, so it mirrors _uiState from construction on; every write
     * goes through _uiState.
     */
    val uiState: StateFlow<SearchUiState> = _uiState.stateIn(viewModelScope, SharingStarted.Eagerly, SearchUiState())

    private val _productsState: MutableStateFlow<Resource<SearchResult>> = MutableStateFlow(Resource.Idle())
    /**
     * Stays Idle until the first Error or Success response arrives, and returns to Idle on
     * ClearProducts.
     */
    val productsState: StateFlow<Resource<SearchResult>> = _productsState.stateIn(viewModelScope, SharingStarted.Eagerly, Resource.Idle())

    fun updateUIEvents(event: SearchUiEvent) {
        when (event) {
            is SearchUiEvent.Initialize -> {
                // Read once per Initialize event; favorites are fetched only when this flag is
                // true.
                val isFavoriteEnabled = LetMeKnowStore.getInstance()
                    .isEnabled()
                // The carousel is set only when cached home data and its carousel components both
                // exist; otherwise uiState keeps its default carousel.
                val homePageData = HomeCache.getInstance().homePageData as HomePageData?
                homePageData?.productCarouselComponents?.let { carouselComponents ->
                    _uiState.update { it.copy(carouselComponents = carouselComponents, isSearching = false) }
                }
                viewModelScope.launch {
                    if (isFavoriteEnabled) {
                        // Only Success changes the state, and the list shown comes from
                        // FavoriteStore rather than from the emitted value; Idle, Loading and
                        // Error leave the favorites as they were.
                        favoriteProvider.fetchFavorites().collect { state ->
                            when (state) {
                                is Resource.Idle -> {}
                                is Resource.Loading -> {}
                                is Resource.Error -> {}
                                is Resource.Success -> {
                                    // Only the first 20 favorites are shown
                                    _uiState.update { it.copy(favorites = FavoriteStore.getInstance().favoriteList.take(20)) }
                                }
                            }
                        }
                    }
                }
            }

            is SearchUiEvent.QueryChanged -> {
                // The query is stored even when it is too short to search, so the state always
                // matches the input.
                _uiState.value = _uiState.value.copy(query = event.query)
                // Searching starts from three characters
                if (_uiState.value.query.trim().length < 3) {
                    // A short query clears errors and returns without searching, leaving
                    // productsState with its last result; for example "ab " trims to length 2 and
                    // stops here, while "abc" goes on to search.
                    _uiState.value = _uiState.value.copy(error = emptyList())
                    return
                }
                // The search uses the untrimmed query text.
                searchForString(_uiState.value.query)
            }

            is SearchUiEvent.SearchSubmitted -> {
                _uiState.value = _uiState.value.copy(query = event.query)
                // A submitted query skips the three-character minimum.
                searchForString(event.query)
            }

            SearchUiEvent.ClearProducts -> {
                _productsState.update { Resource.Idle() }
            }

            SearchUiEvent.ClearActionType -> {
                _uiState.update { it.copy(inputType = "") }
            }

            is SearchUiEvent.ProductAction -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // Runs on the IO dispatcher and passes this view model along with the event's
                    // product code and flags.
                    performProductAction(event.isActive, this@SearchProductViewModel, event.productCode, event.shouldNotify)
                }
            }
            SearchUiEvent.ShowEmptyState -> {
                _uiState.value = _uiState.value.copy(isEmptyVisible = true)
            }
        }
    }

    /**
     * Holds the running search so the next call can cancel it; null until the first search.
     */
    private var searchJob: Job? = null

    fun searchForString(keyword: String){
        // Each call cancels the previous search, so productsState holds only the latest
        // query's response.
        searchJob?.cancel()
        // The isActive check inside the callback refers to this coroutine, so responses arriving
        // after a newer search has cancelled it are dropped; Idle and Loading are ignored, so
        // productsState keeps the previous result until an Error or Success arrives.
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                searchRepository.searchProducts(keyword = keyword, callback = { response ->
                    if (isActive) when(response) {
                        is Resource.Idle -> {}
                        is Resource.Loading -> {}
                        is Resource.Error -> {
                            _productsState.update { response }
                        }
                        is Resource.Success -> {
                            _productsState.update { response }
                        }
                    }
                })
            } catch (_: Exception) {}
        }
    }

    /**
     * Runs after every property initializer above, including both flows and searchJob, so
     * Initialize can update state here.
     */
    init {
        val context = SelrorenApplication.getContext()
        updateUIEvents(SearchUiEvent.Initialize(context))
        // Only the VOICE or BARCODE type sets inputType; any other value, or a missing key, leaves
        // it unchanged.
        savedState.get<String>("actionType")?.let {
            if (it == SearchActionType.VOICE.type) _uiState.update { it1 -> it1.copy(inputType = SearchActionType.VOICE.type) }
            else if (it == SearchActionType.BARCODE.type) _uiState.update { it1 -> it1.copy(inputType = SearchActionType.BARCODE.type) }
        }
    }
}
