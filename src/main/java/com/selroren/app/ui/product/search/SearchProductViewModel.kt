/*
 * Drives the product search screen by keeping one SearchProductUIModel state and a separate
 * favorite-action result state, both changed through updateUIEvents. On creation it subscribes to
 * the favorites cache (only for a logged-in user), loads the home page carousel widgets and reads
 * a launch action type from saved state. Queries of three or more trimmed characters start a
 * product search on the IO dispatcher and a local category match. Products are first marked from
 * cached favorites, then marked again after a remote wish-state sync. Results that arrive after
 * the query has changed are discarded.
 */
package com.selroren.app.ui.product.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.data.content.HomePageData
import com.selroren.app.data.product.FavoriteData
import com.selroren.app.data.product.ProductListItemData
import com.selroren.app.managers.FavoritesManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.ui.home.createEmptyStateFlow
import com.selroren.app.utils.LocaleHelper
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.data.model.HomePageResponse
import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.data.model.search.SearchActionType
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.home.manager.HomePageManager
import com.selroren.feature.init.AppInitManager
import com.selroren.feature.plp.manager.SearchCategoryCandidate
import com.selroren.feature.plp.manager.SearchCategoryResultManager
import com.selroren.feature.plp.repository.ProductSearchRepository
import com.selroren.feature.user.use_case.product_favorite.ProductAddFavoriteUseCase
import com.selroren.feature.user.use_case.product_favorite.ProductRemoveFavoriteUseCase
import com.selroren.feature.user.use_case.product_favorite.SyncProductWishStatesUseCase
import com.selroren.feature.user.use_case.user.GetUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@HiltViewModel
class SearchProductViewModel @Inject constructor(
    private val searchService: ProductSearchRepository,
    private val addFavoriteUseCase: ProductAddFavoriteUseCase,
    private val removeFavoriteUseCase: ProductRemoveFavoriteUseCase,
    private val syncProductWishStatesUseCase: SyncProductWishStatesUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val homePageManager: HomePageManager,
) : ViewModel() {

    /**
     * Guards bootstrapFavoriteDetailsIfNeeded so only one favorites fetch is started at a time; it
     * is cleared only when that fetch emits Success or Error.
     */
    private var isFavoriteBootstrapRequested = false

    /**
     * Candidates are built once, at construction, from whatever categories menu AppInitManager
     * holds at that moment.
     */
    private val searchCategoryResultManager = SearchCategoryResultManager(
        categories = buildSearchCategoryCandidates()
    )

    /**
     * Every event handler and background coroutine writes screen state through this flow.
     */
    private val _uiState = MutableStateFlow(SearchProductUIModel())

    val uiState: StateFlow<SearchProductUIModel> = _uiState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = SearchProductUIModel()
    )

    /**
     * Holds the latest add or remove favorite result; ResetFavoriteState puts it back to Empty.
     */
    private val _favoriteState: MutableStateFlow<UIState<ProductActionSuccessType>> = createEmptyStateFlow()
    val favoriteState: StateFlow<UIState<ProductActionSuccessType>> = _favoriteState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = UIState.Empty()
    )

    /**
     * GetUIData goes through the public event handler, using the context from AppContextProvider;
     * the launch argument is read last.
     */
    init {
        observeFavoriteCache()
        updateUIEvents(SearchProductUIEvents.GetUIData(AppContextProvider.getContext()))
        handleArgument()
    }

    /**
     * Mutates each product in place from the favorites cache, keyed by productCode or, when that
     * is null, baseProductCode, so lists already held in state change as well.
     */
    private fun applyCachedFavoriteStates(products: List<ProductListItemData>) {
        products.forEach { product ->
            product.favoriteProduct = FavoritesManager.getInstance().searchFavoriteList(
                product.productCode ?: product.baseProductCode
            )
        }
    }

    /**
     * Applies the same lookup to every carousel's product list, skipping null components and
     * lists, and returns the same object for chaining.
     */
    private fun HomePageData.applyCachedFavoriteStates(): HomePageData {
        productCarouselComponents?.forEach { component ->
            component.productList?.let { productList ->
                applyCachedFavoriteStates(productList)
            }
        }
        return this
    }

    // Loads favorite details once when a cached favorite has nothing to display.
    private fun bootstrapFavoriteDetailsIfNeeded(favorites: List<FavoriteData>) {
        if (isFavoriteBootstrapRequested) return
        if (favorites.isEmpty()) return
        // No fetch when nothing is cached or the cache already reports a remote sync.
        if (FavoritesManager.getInstance().isFavoritesRemoteSynced) return

        // A favorite counts as incomplete only if all four display fields are null or blank; one
        // filled field is enough to skip the fetch.
        val hasIncompleteFavoriteData = favorites.any { favorite ->
            favorite.name.isNullOrBlank() &&
                    favorite.imageUrl.isNullOrBlank() &&
                    favorite.price.isNullOrBlank() &&
                    favorite.oldPrice.isNullOrBlank()
        }

        if (!hasIncompleteFavoriteData) return

        // Set before launching so cache emissions during the fetch return early.
        isFavoriteBootstrapRequested = true
        viewModelScope.launch(Dispatchers.IO) {
            // The emitted states are used only to clear the flag; their data is not read here.
            getUserUseCase.getFavorites().collect { state ->
                if (state is UIState.Success || state is UIState.Error) {
                    isFavoriteBootstrapRequested = false
                }
            }
        }
    }

    /**
     * Flattens the categories menu into candidates: subBanners become main-category candidates,
     * each category in each sub-category group becomes a sub-category candidate, and all carry the
     * tab title as first breadcrumb. For example, a tab with 2 banners and one group of 3
     * categories yields 5 candidates, banners first. A null menu yields an empty list.
     */
    private fun buildSearchCategoryCandidates(): List<SearchCategoryCandidate> {
        return AppInitManager.getInstance().categoriesMenu
            ?.flatMap { categoryTab ->
                val mainCategoryCandidates = categoryTab.subBanners.orEmpty()
                    .map { mainCategory ->
                        SearchCategoryCandidate(
                            id = mainCategory.categoryId,
                            imageUrl = mainCategory.imageUrl,
                            title = mainCategory.title,
                            firstBreadCrumb = categoryTab.title,
                            hierarchyPriority = MAIN_CATEGORY_PRIORITY
                        )
                    }

                val subCategoryCandidates = categoryTab.subCategories.orEmpty()
                    .flatMap { subCategoryGroup ->
                        subCategoryGroup.categories.orEmpty()
                            .map { subCategory ->
                                SearchCategoryCandidate(
                                    id = subCategory.categoryId,
                                    imageUrl = subCategory.imageUrl,
                                    title = subCategory.title,
                                    firstBreadCrumb = categoryTab.title,
                                    hierarchyPriority = SUB_CATEGORY_PRIORITY
                                )
                            }
                    }

                mainCategoryCandidates + subCategoryCandidates
            }
            .orEmpty()
    }

    /**
     * Uses baseProduct when code is null, drops products with neither and removes duplicates;
     * codes A, (null, base B), A give [A, B].
     */
    private fun extractWidgetProductCodes(response: HomePageResponse): List<String> {
        return response.productCarouselComponents
            .orEmpty()
            .flatMap { component -> component.products.orEmpty() }
            .mapNotNull { product -> product.code ?: product.baseProduct }
            .distinct()
    }

    /**
     * Only VOICE or BARCODE reach state; any other or missing value leaves actionType as it was.
     */
    private fun handleArgument() {
        savedStateHandle.get<String>("actionType")?.let {
            if (it == SearchActionType.VOICE.type) {
                _uiState.update { state ->
                    state.copy(actionType = SearchActionType.VOICE.type)
                }
            } else if (it == SearchActionType.BARCODE.type) {
                _uiState.update { state ->
                    state.copy(actionType = SearchActionType.BARCODE.type)
                }
            }
        }
    }

    private fun observeFavoriteCache() {
        // A guest gets no subscription, so favoriteProducts keeps its default.
        if (!UserAccountManager.getInstance().isLogged) return

        viewModelScope.launch {
            FavoritesManager.getInstance().favorites.collectLatest { favorites ->
                _uiState.update {
                    it.copy(
                        favoriteProducts = favorites.filterNotNull().take(20)
                    )
                }
                bootstrapFavoriteDetailsIfNeeded(favorites.filterNotNull())
            }
        }
    }

    private fun searchForString(searchString: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Results apply only on success and while the stored query still equals the one
                // searched, so a slow reply for an older query cannot replace newer results.
                searchService.searchProductPreviewListForString(searchString) { success, _, data ->
                    if (success && searchString == _uiState.value.searchQuery) {
                        val productList = (data?.products ?: emptyList())
                        applyCachedFavoriteStates(productList)
                        _uiState.update {
                            // Checked again inside update because the query may change between the
                            // first check and the write.
                            if (searchString == it.searchQuery) it.copy(products = productList) else it
                        }
                        // Passes the same list instance now in state; the sync relies on that
                        // identity.
                        syncSearchResultFavoriteStates(productList)
                    }
                }
            } catch (e: Exception) {
                // Search failures are ignored.
            }
        }
    }

    /**
     * isFavorite is the current state, so true removes and false adds; shouldFetch matters only on
     * removal.
     */
    private fun setFavoriteProduct(
        isFavorite: Boolean,
        productId: String,
        shouldFetch: Boolean
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            if (isFavorite) {
                removeFavoriteUseCase(productId).collect { response ->
                    _favoriteState.emit(response)
                    // Runs only on a successful result. It drops only the
                    // first entry whose code matches; later emissions find nothing to remove.
                    if (shouldFetch && response is UIState.Success) {
                        // Works on a copy of the list read when the result arrives, then writes
                        // the whole copy back.
                        val favoriteProducts = _uiState.value.favoriteProducts.toMutableList()
                        val indexToRemove =
                            favoriteProducts.indexOfFirst { it.code == productId }
                        if (indexToRemove != -1) {
                            favoriteProducts.removeAt(indexToRemove)
                        }
                        _uiState.update {
                            it.copy(favoriteProducts = favoriteProducts)
                        }
                    }
                }
            } else {
                addFavoriteUseCase(productId).collect { response ->
                    _favoriteState.emit(response)
                }
            }
        }
    }

    private fun syncSearchResultFavoriteStates(products: List<ProductListItemData>) {
        val productCodes = products
            .mapNotNull { product -> product.productCode ?: product.baseProductCode }
            .distinct()

        // No network call when no product has a usable code.
        if (productCodes.isEmpty()) return

        viewModelScope.launch(Dispatchers.IO) {
            val result = syncProductWishStatesUseCase(productCodes)
            if (result is ApiResult.Success) {
                // After a successful sync, favorite flags are reread from the cache into the same
                // product objects.
                applyCachedFavoriteStates(products)
                _uiState.update {
                    // Writes only if state still holds this exact list instance, meaning no later
                    // search has replaced it; the stored value is a new list instance.
                    if (it.products !== products) it else it.copy(products = products.toList())
                }
            }
        }
    }

    /**
     * Unlike the search path, rebuilds HomePageData from the response after a successful sync and
     * replaces only trendWidgets.
     */
    private fun syncTrendWidgetFavoriteStates(response: HomePageResponse) {
        val productCodes = extractWidgetProductCodes(response)
        if (productCodes.isEmpty()) return

        viewModelScope.launch(Dispatchers.IO) {
            val result = syncProductWishStatesUseCase(productCodes)
            if (result is ApiResult.Success) {
                _uiState.update {
                    it.copy(
                        trendWidgets = toHomePageDataWithCachedFavoriteStates(response)
                            .productCarouselComponents
                    )
                }
            }
        }
    }

    private fun toHomePageDataWithCachedFavoriteStates(
        response: HomePageResponse
    ): HomePageData {
        return HomePageData(response).applyCachedFavoriteStates()
    }

    fun updateUIEvents(event: SearchProductUIEvents) {
        when (event) {
            is SearchProductUIEvents.GetUIData -> {
                // When no home data exists for the current locale, state is untouched and no sync
                // runs.
                val homePage = homePageManager.getHomeData(LocaleHelper.getLocale())
                homePage?.let { response ->
                    val homePageData = toHomePageDataWithCachedFavoriteStates(response)
                    _uiState.update {
                        // Clears the third flag of the model along with the widget data.
                        it.copy(
                            it.products,
                            it.searchQuery,
                            false,
                            it.favoriteProducts,
                            homePageData.productCarouselComponents
                        )
                    }
                    // Widgets are first shown with cached flags, then refreshed once the remote
                    // sync succeeds.
                    syncTrendWidgetFavoriteStates(response)
                }
            }

            is SearchProductUIEvents.SearchQueryUpdated -> {
                // The query is stored untrimmed; only the length check uses the trimmed text.
                _uiState.value = _uiState.value.copy(searchQuery = event.query)
                val trimmedQuery = _uiState.value.searchQuery.trim()
                // Under 3 trimmed characters, such as " ab ", products and category results are
                // cleared and no search runs.
                if (trimmedQuery.length < 3) {
                    _uiState.value =
                        _uiState.value.copy(products = emptyList(), searchCategoryResults = emptyList())
                    return
                }
                // The untrimmed query is searched so the staleness check in searchForString
                // compares against the same stored string.
                searchForString(_uiState.value.searchQuery)
                val categoryResultList =
                    searchCategoryResultManager.searchGetCategoryResult(_uiState.value.searchQuery)
                _uiState.update {
                    it.copy(searchCategoryResults = categoryResultList)
                }
            }

            is SearchProductUIEvents.SearchQuerySelected -> {
                // A selected query is searched directly, with no length check and no category
                // update.
                _uiState.value =
                    _uiState.value.copy(searchQuery = event.query)
                searchForString(event.query)
            }

            is SearchProductUIEvents.FavoriteClicked -> {
                setFavoriteProduct(
                    event.isFavorite,
                    event.productCode,
                    event.shouldFetch
                )
            }

            SearchProductUIEvents.ResetFavoriteState -> {
                _favoriteState.update { UIState.Empty() }
            }

            SearchProductUIEvents.TextFieldLoaded -> {
                // Nothing in this class sets the flag back to false.
                _uiState.value = _uiState.value.copy(textFieldLoaded = true)
            }

            SearchProductUIEvents.ActionDone -> {
                _uiState.update {
                    // An empty string marks that no launch action is pending.
                    it.copy(actionType = "")
                }
            }
        }
    }

    /**
     * Ranks attached to candidates: main categories get 2, sub-categories get 1.
     */
    private companion object {
        const val MAIN_CATEGORY_PRIORITY = 2
        const val SUB_CATEGORY_PRIORITY = 1
    }
}
