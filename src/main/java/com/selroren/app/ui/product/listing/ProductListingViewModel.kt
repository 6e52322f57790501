/*
 * Drives a product listing screen by turning the navigation "query" and "title" arguments into a
 * colon-separated search query, loading result pages through ProductListingViewModelGetCategories
 * on the IO dispatcher, and publishing them through uiState, a pagination flag, a favorite channel
 * and a cart flag. getCategories is the single loading entry point: applyFilter, selectedSort,
 * fetchNextPage and the my-size actions either rewrite searchRequestData.query or pass a query,
 * then call it. A load without a page number starts a new request token and query key. A paged
 * load is accepted only while its key matches that load and the page is not already in flight. The
 * my-size feature spreads its state over _isMySizeActive, pendingMySizeDeactivationCleanup,
 * pendingMySizeFacetSelection and isMySizeStateChanged, and these decide whether size filters and
 * the ":isMySize:" flag are added or stripped.
 */
package com.selroren.app.ui.product.listing

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.data.category.ProductListingSubCategory
import com.selroren.app.data.product.ProductFullDetailsData
import com.selroren.app.data.request.SearchRequestData
import com.selroren.app.domain.use_case.user.AddMySizeUseCase
import com.selroren.app.domain.use_case.user.GetMySizeUseCase
import com.selroren.app.managers.CollectionsManager
import com.selroren.app.managers.FavoritesManager
import com.selroren.app.managers.PdpFavoriteCountCache
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.managers.UserActionTrackingManager
import com.selroren.app.utils.Logger
import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.data.model.search.BreadcrumbsResponse
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.product.listing.FacetData
import com.selroren.core.data.product.listing.PriceRangeIWillDetermineModel
import com.selroren.core.data.product.listing.ProductListingPageDetail
import com.selroren.core.data.product.listing.ProductListingViewType
import com.selroren.core.data.product.listing.ProductSizeData
import com.selroren.core.data.ui.WidgetComponentProductUIModel
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.PlpUIState
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.base.getLiveSuccess
import com.selroren.core.ui.contracts.CartActions
import com.selroren.core.ui.contracts.ProductActions
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import com.selroren.feature.plp.repository.SearchRepository
import com.selroren.feature.user.use_case.product_favorite.ProductAddFavoriteUseCase
import com.selroren.feature.user.use_case.product_favorite.ProductRemoveFavoriteUseCase
import com.selroren.feature.user.use_case.product_favorite.SyncProductWishStatesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Hilt-injected ViewModel. The SavedStateHandle must hold both "query" and "title", because the
 * checkNotNull calls in the property initializers throw IllegalStateException during construction
 * when either is missing.
 */
@HiltViewModel
class ProductListingViewModel @Inject constructor(
    internal val searchRepository: SearchRepository,
    internal val addFavoriteUseCase: ProductAddFavoriteUseCase,
    internal val removeFavoriteUseCase: ProductRemoveFavoriteUseCase,
    private val syncProductWishStatesUseCase: SyncProductWishStatesUseCase,
    private val cartActions: CartActions,
    private val collectionsManager: CollectionsManager,
    internal val addMySizeUserCase: AddMySizeUseCase,
    internal val getMySizeUseCase: GetMySizeUseCase,
    private val productActions: ProductActions,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {


    companion object {
        private const val ALL_CATEGORIES_QUERY_PART = "allCategories"
        private const val DEFAULT_SORT_CODE = "relevance"
        private const val MY_SIZE_TRACE = "PLP_MY_SIZE_TRACE"
        private const val PLP_VISIBILITY_DEBUG_TAG = "PLP_VISIBILITY_DEBUG"
        private const val SEARCH_TITLE = "SearchQuery"
        /**
         * Sort codes recognised as the sort segment when a search query is rebuilt in
         * toSearchPlpQuery. They are merged with the server's sort codes, so a sort segment is
         * still found when the last response has no sorts.
         */
        private val SEARCH_SORT_FALLBACK_CODES = setOf(
            "relevance",
            "saleCount",
            "sortColorNumber",
            "discountRate",
            "price-asc",
            "price-desc"
        )
    }

    /**
     * Query key of the latest non-paged load. A paged request whose key differs from it is dropped
     * in getCategories.
     */
    private var activeQueryKey: String? = null
    /**
     * Incremented on every non-paged load. completePaginationRequest clears the loading flag only
     * for the matching token, so a late page from an older query cannot reset the flag of a newer
     * load.
     */
    internal var activeRequestToken = 0
    /**
     * When true, the next applyFilter call replaces the query with firstQuery instead of folding
     * filterList into it, then clears this flag.
     */
    var filterIsFirsQueryActive: Boolean = false
    /**
     * Set once from the query argument of the first getCategories call, which is the call made in
     * init, so it holds the initial listing query.
     */
    var firstQuery: String? = null
    /**
     * Forces applyFilter to reload even when the query text did not change. applyFilter and
     * restoreAppliedMySizeState reset it to false.
     */
    private var isMySizeStateChanged: Boolean = false
    var lastQuery: String? = null
    internal var mySizesFetchInProgress: Boolean = false
    var pageDetail: ProductListingPageDetail? = null
    /**
     * While set, with a logged-in user and my-size off, getCategories and applyFilter strip every
     * ":size:" segment instead of only the saved my-size codes.
     */
    internal var pendingMySizeDeactivationCleanup: Boolean = false
    /**
     * The my-size choice made in setAdditionalFacet that has not been applied yet. A non-null
     * value forces applyFilter to reload, and it makes clearFilter roll the toggle back to the
     * state encoded in the current query.
     */
    private var pendingMySizeFacetSelection: Boolean? = null
    /**
     * Its lastSuccess supplies the products, sorts, facets and current query that most actions
     * read. While it is null those actions return early.
     */
    internal var successPlpUIState: PlpUIState<SearchProductResponse>? = null

    /**
     * Starts Empty. Each new load replaces it with Loading, carrying the previous success forward.
     */
    internal val _uiState: MutableStateFlow<PlpUIState<SearchProductResponse>> =
        MutableStateFlow(PlpUIState.Empty())
    val uiState: StateFlow<PlpUIState<SearchProductResponse>> get() = _uiState

    /**
     * getCategories replaces this with an updated copy on each accepted request. applyFilter and
     * the sort and price paths write .query directly and then call getCategories(null), which
     * reads that value back.
     */
    var searchRequestData: SearchRequestData = SearchRequestData()

    /**
     * Facet selections the user has picked but not applied. applyFilter folds them into the query,
     * and clearFilter empties the list.
     */
    internal var filterList: MutableList<FacetData> = mutableListOf()

    /**
     * Null means unknown or reset. True or false is written only after a successful cart read.
     */
    internal val _anyProductsInYourCart = MutableStateFlow<Boolean?>(null)
    val anyProductsInYourCart: StateFlow<Boolean?> get() = _anyProductsInYourCart

    /**
     * URL-decoded "query" argument. It is used as the initial query and as the fallback search
     * term in toSearchPlpQuery.
     */
    internal val argumentQuery = URLDecoder.decode(
        checkNotNull(savedStateHandle.get<String>("query")),
        StandardCharsets.UTF_8.name()
    )
    private val rawQuery: String = checkNotNull(savedStateHandle.get<String>("query"))

    /**
     * Decoded title with underscores turned into spaces and the literal word "slash" turned into
     * "/". For example, "Kids_slash_Baby" becomes "Kids slash Baby" and then "Kids / Baby".
     * SEARCH_TITLE marks a search listing throughout the class.
     */
    val categoryTitle: String =
        URLDecoder.decode(
            checkNotNull(savedStateHandle.get<String>("title")),
            StandardCharsets.UTF_8.name()
        ).replace("_", " ").replace("slash", "/")

    /**
     * Computed during construction, so it must stay declared after categoryTitle and
     * argumentQuery. Otherwise those properties would still be uninitialised when
     * buildMySizeScopeKey reads them.
     */
    val mySizeScopeKey: String = buildMySizeScopeKey()

    internal val _drawerList = MutableStateFlow<List<ModalDrawerUIModel>>(listOf())
    /**
     * CONFLATED keeps only the newest undelivered result. receiveAsFlow hands each value to a
     * single collector instead of broadcasting it.
     */
    internal val _favoriteChannel =
        Channel<UIState<ProductActionSuccessType?>>(Channel.CONFLATED)
    val favoriteChannel: Flow<UIState<ProductActionSuccessType?>> = _favoriteChannel.receiveAsFlow()

    private val _isPaginationLoading = MutableStateFlow(false)
    val isPaginationLoading: StateFlow<Boolean> get() = _isPaginationLoading
    /**
     * Page numbers requested but not yet completed. A new non-paged load clears it, and
     * completePaginationRequest removes entries from it.
     */
    private val inFlightPaginationPages = mutableSetOf<Int>()

    internal val _isMySizeActive = MutableStateFlow<Boolean>(false)
    /**
     * Shared eagerly in viewModelScope, so collectors see the current my-size flag right away,
     * starting from false.
     */
    val isMySizeActive: StateFlow<Boolean> = _isMySizeActive
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)


    init {
        // Resets my-size for each new listing and also clears PlpMySizeSessionState.isActive
        // through setMySizeActive.
        setMySizeActive(false)
        Logger.d("PLP VM init -> query:$argumentQuery raw:$rawQuery title:$categoryTitle")
        Logger.d(MY_SIZE_TRACE, "mySize scope init key=$mySizeScopeKey title=$categoryTitle query=$argumentQuery")
        // Chooses the first query. Size, guide and crossSize links and search listings pass
        // through unchanged, and search queries are normalised later inside getCategories. A plain
        // category code such as "shoes" becomes ":relevance:allCategories:shoes". A query that
        // already contains "allCategories" or "::" is used as is.
        when {
            argumentQuery.contains("guide=") || argumentQuery.contains("crossSize=") ||
                    argumentQuery.contains("size=") -> {
                getCategories(argumentQuery)
            }

            categoryTitle == SEARCH_TITLE -> {
                getCategories(argumentQuery)
            }

            else -> {
                if (argumentQuery.contains(ALL_CATEGORIES_QUERY_PART)
                    || argumentQuery.contains("::")
                ) {
                    getCategories(argumentQuery)
                } else {
                    getCategories(":$DEFAULT_SORT_CODE:$ALL_CATEGORIES_QUERY_PART:$argumentQuery")
                }
            }
        }


    }

    private fun buildMySizeScopeKey(): String {
        // Lower-cases a category or search prefix, replaces each run of non-alphanumeric
        // characters with "_" and trims "_" from the ends. For example, the title "Kids / Baby"
        // gives "category:kids / baby" and then "category_kids_baby", and the search "Red Dress"
        // gives "search_red_dress".
        val rawScopeKey = if (categoryTitle != SEARCH_TITLE) {
            "category:$categoryTitle"
        } else {
            "search:$argumentQuery"
        }.lowercase(Locale.ROOT)
        return Regex("[^a-z0-9]+").replace(rawScopeKey, "_").trim('_')
    }

    fun fetchNextPage() {
        // Does nothing while a page is loading or when isNexPagination reports no further page.
        // Otherwise it asks for the page after the current one with a null query, so getCategories
        // reuses searchRequestData.query.
        if (_isPaginationLoading.value || !isNexPagination()) {
            return
        }
        getCategories(
            currentPage = searchRequestData.currentPage + 1
        )
    }

    fun isNexPagination(): Boolean {
        val remainingPage = successPlpUIState?.lastSuccess?.data?.pagination?.totalPages
        // Allows another page while totalPages exceeds currentPage + 1, e.g. totalPages 3
        // allows requests up to page 2; no successful load means no pagination.
        return remainingPage != null && remainingPage > searchRequestData.currentPage + 1
    }

    internal fun completePaginationRequest(currentPage: Int?, requestToken: Int) {
        // A null page is a non-paged load, which has no in-flight entry to release.
        if (currentPage == null) {
            return
        }
        // The page is removed even for a stale token, so the same page can be requested again
        // later.
        inFlightPaginationPages.remove(currentPage)
        if (requestToken == activeRequestToken) {
            _isPaginationLoading.value = false
        }
    }

    fun refreshVisibleFavoriteStates() {
        // Re-reads each visible product's favorite flag from FavoritesManager, keyed by code, then
        // baseProduct, then an empty string. It routes the last success again only when at least
        // one flag changed, and it iterates a snapshot of the product list.
        val products = successPlpUIState?.lastSuccess?.data?.products ?: return
        var hasStateChange = false

        products.toList().forEach { product ->
            val productCode = product.code ?: product.baseProduct.orEmpty()
            val resolvedFavoriteState =
                FavoritesManager.getInstance().searchFavoriteList(productCode)

            if (product.isFavorite != resolvedFavoriteState) {
                product.isFavorite = resolvedFavoriteState
                hasStateChange = true
            }
        }

        if (hasStateChange) {
            _uiState.routeLastSuccess(successPlpUIState, "product_listing", pageDetail = pageDetail)
        }
    }

    internal fun syncFavoriteStates(products: List<SearchProductResponse.Product>) {
        // Does nothing for logged-out users or an empty list.
        if (!UserAccountManager.getInstance().isLogged || products.isEmpty()) {
            return
        }
        viewModelScope.launch {
            // Products with neither code nor baseProduct are left out of the sync request.
            val productCodes = products.mapNotNull { it.code ?: it.baseProduct }
            // On success each product's flag is read back from FavoritesManager and the screen
            // re-routed. On failure the products keep their current flags.
            when (syncProductWishStatesUseCase(productCodes)) {
                is ApiResult.Success -> {
                    products.forEach { product ->
                        product.isFavorite = FavoritesManager.getInstance()
                            .searchFavoriteList(product.code ?: product.baseProduct ?: "")
                    }
                    _uiState.routeLastSuccess(successPlpUIState, "product_listing", pageDetail = pageDetail)
                }

                is ApiResult.Failure -> Unit
            }
        }
    }

    fun getCategories(
        query: String? = null,
        currentPage: Int? = null,
    ) {
        // An explicit query wins. Otherwise the stored query is reused, and when both are null the
        // call returns without touching any state.
        val requestedQueryBase = query ?: searchRequestData.query ?: return
        // Works on a copy, so searchRequestData is replaced only after the pagination guards pass.
        // A skipped paged request leaves it unchanged.
        val rawCopyRequestData = searchRequestData.copy()
        val isPaginationRequest = currentPage != null
        // A search listing's query is first rewritten into "term:sort:rest" form by
        // toSearchPlpQuery.
        val normalizedQueryBase =
            if (categoryTitle == SEARCH_TITLE) requestedQueryBase.toSearchPlpQuery() else requestedQueryBase
        // the discount listing is requested sorted by discount rate
        val queryBase = if(normalizedQueryBase == ":relevance:allCategories:indirimdekiler") ":discountRate:allCategories:indirimdekiler" else  normalizedQueryBase
        // Strips any existing ":isMySize:true" or ":isMySize:false", so at most one flag is
        // present after it is appended below.
        val sanitizedQueryBase = queryBase.removeMySizeFilter()
        val userAccountManager = UserAccountManager.getInstance()
        // For a logged-in user with my-size off, size filters are removed: every size when a
        // deactivation cleanup is pending, otherwise only the saved codes. For example, with saved
        // ["38"], ":relevance:allCategories:x:size:38:size:40" becomes
        // ":relevance:allCategories:x:size:40".
        val mySizeSafeQueryBase =
            if (userAccountManager.isLogged && !_isMySizeActive.value) {
                Logger.d(
                    MY_SIZE_TRACE,
                    "getCategories sanitizeBefore query=$queryBase sanitizedBefore=$sanitizedQueryBase savedMySizes=${
                        getSavedMySizeCodes()
                    } pendingCleanup=$pendingMySizeDeactivationCleanup sizeCodesBefore=${
                        sanitizedQueryBase.extractSizeCodes()
                    }"
                )
                val cleanedQueryBase =
                    if (pendingMySizeDeactivationCleanup) {
                        sanitizedQueryBase.removeSizeFilters()
                    } else {
                        sanitizedQueryBase.removeSavedMySizeFilters(getSavedMySizeCodes())
                    }
                Logger.d(
                    MY_SIZE_TRACE,
                    "getCategories sanitizeAfter query=$queryBase sanitizedAfter=$cleanedQueryBase pendingCleanup=$pendingMySizeDeactivationCleanup sizeCodesAfter=${
                        cleanedQueryBase.extractSizeCodes()
                    }"
                )
                cleanedQueryBase
            } else {
                sanitizedQueryBase
            }

        // Logged-in users get the my-size state appended. For example,
        // ":relevance:allCategories:x" becomes ":relevance:allCategories:x:isMySize:false".
        // Logged-out users send the cleaned base without a flag.
        if (UserAccountManager.getInstance().isLogged) {
            val mySizeActive = _isMySizeActive.value
            _isMySizeActive.value = mySizeActive
            rawCopyRequestData.query = "$mySizeSafeQueryBase:isMySize:$mySizeActive"
            Logger.d(
                MY_SIZE_TRACE,
                "getCategories finalQuery base=$mySizeSafeQueryBase final=${rawCopyRequestData.query} mySizeActive=$mySizeActive savedMySizes=${getSavedMySizeCodes()} finalSizeCodes=${
                    rawCopyRequestData.query?.extractSizeCodes()
                }"
            )
        } else {
            rawCopyRequestData.query = mySizeSafeQueryBase
        }
        // A non-paged load always restarts at page 0.
        rawCopyRequestData.currentPage = currentPage ?: 0

        val paginationRequestKey = rawCopyRequestData.toQueryString()
        // A paged request passes three guards, and each returns before searchRequestData is
        // replaced: the query key must match the active load, no page may already be loading, and
        // this page number must not already be in flight.
        if (currentPage != null) {
            val activeRequestKey = activeQueryKey
            if (activeRequestKey != null && activeRequestKey != paginationRequestKey) {
                Logger.w(
                    PLP_VISIBILITY_DEBUG_TAG,
                    "getCategories:skipPagination queryChanged activeQuery=$activeQueryKey requestQuery=$paginationRequestKey page=$currentPage"
                )
                return
            }

            if (_isPaginationLoading.value) {
                Logger.d(
                    PLP_VISIBILITY_DEBUG_TAG,
                    "getCategories:skipPagination alreadyLoading page=$currentPage query=$paginationRequestKey"
                )
                return
            }

            // add returns false when the page is already in the set, which rejects duplicate
            // requests for the same page.
            if (!inFlightPaginationPages.add(currentPage)) {
                Logger.d(
                    PLP_VISIBILITY_DEBUG_TAG,
                    "getCategories:skipPagination duplicatePage page=$currentPage query=$paginationRequestKey"
                )
                return
            }
            _isPaginationLoading.value = true
        } else {
            // A new load invalidates earlier paged requests through the token, records its key,
            // forgets in-flight pages and shows Loading. The previous success is kept so the old
            // results can stay visible while loading.
            activeRequestToken += 1
            activeQueryKey = paginationRequestKey
            inFlightPaginationPages.clear()
            _isPaginationLoading.value = false
            _uiState.value = PlpUIState.Loading<SearchProductResponse>().apply {
                // Takes getLiveSuccess of successPlpUIState, falling back to the lastSuccess of
                // the current uiState when that gives null.
                val stableSuccess = successPlpUIState?.getLiveSuccess() ?: uiState.value.lastSuccess
                this.lastSuccess = stableSuccess
            }
        }
        // Read after a possible increment, so a paged request carries the token of the load it
        // extends.
        val requestToken = activeRequestToken
        searchRequestData = rawCopyRequestData

        // assign first query only once
        if (firstQuery == null) {
            // The raw query argument is recorded, not the rewritten one, so firstQuery keeps the
            // caller's form.
            firstQuery = query
        }

        viewModelScope.launch(context = Dispatchers.IO) {
            // The loader receives the original query argument, the request key, the paging flag,
            // the captured token and the page number, and it runs on Dispatchers.IO.
            ProductListingViewModelGetCategories(
                this@ProductListingViewModel, query, paginationRequestKey, isPaginationRequest, requestToken, currentPage
            )()
        }
    }

    internal fun selectedFilterRefresh(breadcrumbs: List<BreadcrumbsResponse>?) {
        // Mirrors the breadcrumbs into pageDetail.initialFacets. With null or empty breadcrumbs
        // every facet becomes unselectable and all its values are deselected. A facet with a
        // matching breadcrumb becomes selectable and gets the breadcrumb's value selected. A facet
        // with no matching breadcrumb is only marked unselectable, and its values keep their
        // current selected flags.
        pageDetail?.initialFacets?.forEach { facet ->
            if (breadcrumbs.isNullOrEmpty()) {
                facet.selectable = false
                facet.values?.forEach { it.selected = false }
                return@forEach
            }
            val matchingBreadcrumbs = breadcrumbs
                .filter { it.facetCode == facet.code }
                .takeIf { it.isNotEmpty() }
            if (matchingBreadcrumbs != null) {
                matchingBreadcrumbs.forEach { breadcrumb ->
                    facet.selectable = true
                    val selectedValues = facet.values
                        ?.filter { breadcrumb.facetValueCode == it.code }
                        ?.takeIf { it.isNotEmpty() }
                    // When the breadcrumb's value code is absent from this facet, the facet's
                    // other values are deselected instead.
                    if (selectedValues != null) {
                        selectedValues.forEach { it.selected = true }
                    } else {
                        facet.values
                            ?.filter { breadcrumb.facetValueCode != it.code }
                            ?.takeIf { it.isNotEmpty() }
                            ?.forEach { it.selected = false }
                    }
                }
            } else {
                breadcrumbs
                    .filter { it.facetCode != facet.code }
                    .takeIf { it.isNotEmpty() }
                    ?.forEach { _ -> facet.selectable = false }
            }
        }
    }

    fun getCollectionId(productId: String): String? {
        return collectionsManager.getCollectionId(productId)
    }

    /**
     * Exposes _drawerList as a StateFlow started eagerly in viewModelScope, with an empty list as
     * its initial value.
     */
    val drawerList: StateFlow<List<ModalDrawerUIModel>>
        get() = _drawerList.stateIn(viewModelScope, SharingStarted.Eagerly, listOf())

    fun anyProductsInYourCart() {
        viewModelScope.launch {
            // Only Success updates the flag, and loading or error emissions leave it as it was. A
            // missing cartResponse or entries list counts as empty, so the flag becomes false.
            cartActions.getCart(false).collect {
                if (it is UIState.Success) {
                    _anyProductsInYourCart.value = !it.data?.cartResponse?.entries.isNullOrEmpty()
                }
            }
        }
    }

    fun resetAnyProductsInYourCart() {
        // Returns the flag to the unknown state so observers can tell a fresh cart check apart
        // from an old answer.
        _anyProductsInYourCart.value = null
    }

    fun resetFavoriteChannel() {
        viewModelScope.launch {
            // Because the channel is conflated, this Empty replaces any undelivered favorite
            // result.
            _favoriteChannel.send(UIState.Empty())
        }
    }

    fun lastViewForProductToSizes(
        product: SearchProductResponse.Product,
        isSizeFind: () -> Unit = { },
    ) {
        // Shows loading, fetches the product detail, and builds one ProductSizeData for each
        // variant option qualifier whose qualifier is "size". Each entry carries that option's
        // code and stock data plus the shared detail model. On success the list is stored in
        // pageDetail.lastViewForProduct, "product_select_size" is routed and isSizeFind runs. On
        // failure uiState becomes an Error with the server message or "Unknown error", and
        // isSizeFind is not called.
        _uiState.routeLoading(successPlpUIState)

        viewModelScope.launch {

            when (
                val result = searchRepository.getProductDetail(product.code)
            ) {

                is ApiResult.Failure -> {
                    _uiState.value = PlpUIState.Error(
                        Throwable(result.error.serverMessage ?: "Unknown error")
                    )
                }

                is ApiResult.Success -> {

                    Logger.d(result.data)

                    // The detail is passed through PdpFavoriteCountCache.applyServerValue before
                    // it is attached to each size entry.
                    val productFullDetailsData =
                        PdpFavoriteCountCache.applyServerValue(
                            product.code,
                            ProductFullDetailsData(result.data)
                        )

                    val sizeList = ArrayList<ProductSizeData>()
                    result.data.variantOptions
                        ?.filterNotNull()
                        ?.forEach { option ->

                            option.variantOptionQualifiers
                                ?.filter { it.qualifier == "size" } // sadece size
                                ?.forEach { q ->
                                    sizeList.add(
                                        ProductSizeData(
                                            sizeCode = option.code,
                                            sizeName = q.value,
                                            crossSize = q.crossSize,
                                            isCriticalStock = option.stock?.stockLevelPriorty,
                                            sizeCount = option.stock?.stockLevel,
                                            outOfStock = option.stock?.outOfStock,
                                            product = productFullDetailsData
                                        )
                                    )
                                }
                        }

                    val lastProduct: SearchProductResponse.Product? = successPlpUIState?.lastSuccess
                        ?.data
                        ?.products
                        ?.lastOrNull {
                            it.code != null && it.code == product.code
                        }

                    pageDetail?.lastViewForProduct = sizeList

                    _uiState.routeLastSuccess(
                        successPlpUIState,
                        "product_select_size",
                        pageDetail = pageDetail
                    )

                    isSizeFind()
                }
            }
        }
    }

    internal fun getSavedMySizeCodes(): List<String> {
        // Splits the stored my-size entries on commas, trims them, drops blanks and removes
        // duplicates. For example, ["38, 40", "40"] becomes ["38", " 40", "40"], then ["38", "40",
        // "40"], then ["38", "40"].
        return UserAccountManager.getInstance()
            .selectedMySizes
            .orEmpty()
            .flatMap { it.split(",") }
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .distinct()
    }

    internal fun hasSavedMySizesInCache(): Boolean = getSavedMySizeCodes().isNotEmpty()

    fun ensureMySizesLoaded(onCompleted: (Boolean) -> Unit) {
        // A cache hit reports true at once. If a fetch is already running, this caller gets false
        // immediately instead of waiting.
        if (hasSavedMySizesInCache()) {
            Logger.d(MY_SIZE_TRACE, "ensureMySizesLoaded cacheHit savedMySizes=${getSavedMySizeCodes()}")
            onCompleted(true)
            return
        }

        if (mySizesFetchInProgress) {
            Logger.d(MY_SIZE_TRACE, "ensureMySizesLoaded inFlight savedMySizes=${getSavedMySizeCodes()}")
            onCompleted(false)
            return
        }

        // Set before launching, so a second call arriving during the fetch takes the in-flight
        // branch above.
        mySizesFetchInProgress = true
        Logger.d(MY_SIZE_TRACE, "ensureMySizesLoaded fetchStart")
        viewModelScope.launch {
            getMySizeUseCase().collect { result -> when (result) {
                is UIState.Success -> {
                    // Keeps only sizes marked selected, with non-blank trimmed codes, joined by
                    // commas. For example, 38 selected and 40 unselected store "38". Loading
                    // emissions fall through to else and leave the flag set.
                    UserAccountManager.getInstance().selectedMySizes(result.data?.sizes.orEmpty().filter { it.selected == true }.mapNotNull { it.size?.code?.trim() }.filter { it.isNotEmpty() }.joinToString(","))
                    mySizesFetchInProgress = false
                    val loaded = hasSavedMySizesInCache()
                    Logger.d(MY_SIZE_TRACE, "ensureMySizesLoaded success loaded=$loaded savedMySizes=${getSavedMySizeCodes()}")
                    // Reports whether the fetch left at least one saved code. A successful
                    // response with nothing selected therefore gives false.
                    onCompleted(loaded)
                }

                is UIState.Error -> {
                    mySizesFetchInProgress = false
                    Logger.d(MY_SIZE_TRACE, "ensureMySizesLoaded failure message=${result.exception?.message}")
                    onCompleted(false)
                }

                else -> Unit
            } }
        }
    }

    private fun activateSavedMySizeSelections() {
        // Marks the saved size codes as selected in three copies of the "size" facet:
        // pageDetail.initialFacets, the last success's pageDetail.initialFacets and the last
        // success's data.facets. Each copy becomes selectable when any of its values is selected.
        // Values outside the saved codes keep their state.
        val savedMySizeCodes = getSavedMySizeCodes()
        if (savedMySizeCodes.isEmpty()) {
            return
        }
        val selectSavedSizes: (List<SearchProductResponse.Value>?) -> Unit = { values ->
            values?.filter { it.code in savedMySizeCodes }?.forEach { it.selected = true }
        }

        pageDetail?.initialFacets?.firstOrNull { it.code == "size" }?.let { facet ->
            selectSavedSizes(facet.values)
            facet.selectable = facet.values?.any { it.selected == true } == true
        }
        successPlpUIState?.lastSuccess?.pageDetail?.initialFacets
            ?.firstOrNull { it.code == "size" }?.let { facet ->
                selectSavedSizes(facet.values)
                facet.selectable = facet.values?.any { it.selected == true } == true
            }
        successPlpUIState?.lastSuccess?.data?.facets
            ?.firstOrNull { it.code == "size" }?.let { facet ->
                selectSavedSizes(facet.values)
                facet.selectable = facet.values?.any { it.selected == true } == true
            }
    }

    private fun deactivateSavedMySizeSelections() {
        // Deselects the saved codes in the same three "size" facet copies and marks a copy
        // unselectable when it has nothing selected left. It also drops saved-code entries from
        // filterList.
        val savedMySizeCodes = getSavedMySizeCodes()
        var clearedSavedMySizeSelections = false
        // deselects the saved sizes and returns how many were selected before
        val deselectCodedValues: (List<SearchProductResponse.Value>?) -> Int = { values ->
            var removedCount = 0
            values?.filter { it.code in savedMySizeCodes }?.forEach { value ->
                if (value.selected == true) {
                    value.selected = false
                    removedCount++
                }
            }
            removedCount
        }
        val deselectValues: (List<SearchProductResponse.Value>?) -> Unit = { values ->
            values?.filter { it.selected == true }?.forEach { it.selected = false }
        }

        pageDetail?.initialFacets?.firstOrNull { it.code == "size" }?.let { facet ->
            val removedCount = deselectCodedValues(facet.values)
            clearedSavedMySizeSelections = clearedSavedMySizeSelections || removedCount > 0
            if (facet.values?.any { it.selected == true } != true) {
                facet.selectable = false
            }
        }
        successPlpUIState?.lastSuccess?.pageDetail?.initialFacets
            ?.firstOrNull { it.code == "size" }?.let { facet ->
                val removedCount = deselectCodedValues(facet.values)
                clearedSavedMySizeSelections =
                    clearedSavedMySizeSelections || removedCount > 0
                if (facet.values?.any { it.selected == true } != true) {
                    facet.selectable = false
                }
            }
        successPlpUIState?.lastSuccess?.data?.facets
            ?.firstOrNull { it.code == "size" }?.let { facet ->
                val removedCount = deselectCodedValues(facet.values)
                clearedSavedMySizeSelections =
                    clearedSavedMySizeSelections || removedCount > 0
                if (facet.values?.any { it.selected == true } != true) {
                    facet.selectable = false
                }
            }

        if (savedMySizeCodes.isNotEmpty()) {
            filterList.removeAll { it.mainFacetCode == "size" && it.code in savedMySizeCodes }
        }

        // If no saved code was actually selected, which includes the case of no saved codes at
        // all, every selected size is cleared. The first two copies also become unselectable, all
        // size filters leave filterList, and a full size cleanup is flagged for the next query.
        if (!clearedSavedMySizeSelections) {
            pageDetail?.initialFacets?.firstOrNull { it.code == "size" }?.let { facet ->
                deselectValues(facet.values)
                facet.selectable = false
            }
            successPlpUIState?.lastSuccess?.pageDetail?.initialFacets
                ?.firstOrNull { it.code == "size" }?.let { facet ->
                    deselectValues(facet.values)
                    facet.selectable = false
                }
            successPlpUIState?.lastSuccess?.data?.facets
                ?.firstOrNull { it.code == "size" }?.let { facet ->
                    deselectValues(facet.values)
                }
            filterList.removeAll { it.mainFacetCode == "size" }
            pendingMySizeDeactivationCleanup = true
        }
    }

    private fun restoreAppliedMySizeState(currentQuery: String) {
        // For example, a query ending in ":isMySize:true" restores the active state, while one
        // with ":isMySize:false" or no flag restores the inactive state.
        val appliedMySizeActive = currentQuery.contains(":isMySize:true")
        Logger.d(
            MY_SIZE_TRACE,
            "restoreAppliedMySizeState currentQuery=$currentQuery appliedActive=$appliedMySizeActive pendingCleanup=$pendingMySizeDeactivationCleanup savedMySizes=${getSavedMySizeCodes()}"
        )
        setMySizeActive(appliedMySizeActive)
        // Pending flags are reset before the selections are reapplied.
        // deactivateSavedMySizeSelections may set pendingMySizeDeactivationCleanup back to true
        // right after this.
        isMySizeStateChanged = false
        pendingMySizeDeactivationCleanup = false
        // Any unapplied isMySize facet entry is discarded, so filterList no longer carries a
        // toggle that contradicts the restored state.
        filterList.removeAll { it.mainFacetCode == "isMySize" }
        if (appliedMySizeActive) {
            activateSavedMySizeSelections()
        } else {
            deactivateSavedMySizeSelections()
        }
    }

    private fun List<SearchProductResponse.Facet>?.selectedSizeCount(): Int =
        this?.firstOrNull { it.code == "size" }?.values?.count { it.selected == true } ?: 0

    private fun String.extractSizeCodes(): List<String> =
        Regex(":size:([^:]+)").findAll(this).map { it.groupValues[1] }.toList()

    private fun String.removeMySizeFilter(): String =
        Regex(":isMySize:(true|false)").replace(this, "")

    private fun String.removeSizeFilters(): String =
        Regex(":size:[^:]*").replace(this, "").normalizeFilterQuerySeparators()

    private fun String.removeSavedMySizeFilters(savedCodes: List<String>): String {
        // An empty code list returns the query untouched.
        if (savedCodes.isEmpty()) {
            return this
        }
        var cleanedQuery = this
        // Each code is regex-escaped, and the lookahead requires a following colon or the end of
        // the string. Code "3" therefore does not strip ":size:38", and a code holding regex
        // characters matches literally.
        savedCodes.forEach { code ->
            cleanedQuery = Regex(":size:${Regex.escape(code)}(?=:|$)").replace(cleanedQuery, "")
        }
        return cleanedQuery.normalizeFilterQuerySeparators()
    }

    // collapses repeated separators while keeping a leading "::"
    private fun String.normalizeFilterQuerySeparators(): String {
        // For example, "::a::::b" keeps its "::" prefix, collapses "a::::b" to "a:b", and returns
        // "::a:b".
        val hasLeadingSeparator = startsWith("::")
        var normalizedQuery = if (hasLeadingSeparator) removePrefix("::") else this
        // A single replace pass on ":::" leaves "::", so the loop repeats until no double colon is
        // left.
        while (normalizedQuery.contains("::")) {
            normalizedQuery = normalizedQuery.replace("::", ":")
        }
        return if (hasLeadingSeparator) "::$normalizedQuery" else normalizedQuery
    }

    fun saveMySizeNewSize(sizeCodes: List<String>) {
        // Adds only codes that are not already saved, after trimming, dropping blanks and removing
        // duplicates. For example, saved ["38"] and input [" 40", "38", ""] give new codes ["40"]
        // and a stored list of "38,40".
        val currentSavedCodes = getSavedMySizeCodes()
        val newSelectedCodes = sizeCodes
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .distinct()
            .filterNot { it in currentSavedCodes }

        // Nothing new to save means no request and no reload.
        if (newSelectedCodes.isEmpty()) {
            Logger.d(MY_SIZE_TRACE, "saveMySizeNewSize skipped emptyNewCodes input=$sizeCodes saved=$currentSavedCodes")
            return
        }

        val nextMySizes = (currentSavedCodes + newSelectedCodes).distinct()
        viewModelScope.launch {
            addMySizeUserCase(nextMySizes).collect { result -> when (result) {
                is UIState.Success -> {
                    UserAccountManager.getInstance().selectedMySizes(nextMySizes.joinToString(","))
                    Logger.d(MY_SIZE_TRACE, "saveMySizeNewSize success newCodes=$newSelectedCodes nextMySizes=$nextMySizes")
                    // The new codes are stored locally only after the server accepts them, and
                    // then the listing reloads through applyFilter. An error is only logged.
                    applyFilter()
                }

                is UIState.Error -> {
                    Logger.d(MY_SIZE_TRACE, "saveMySizeNewSize failure newCodes=$newSelectedCodes saved=$currentSavedCodes message=${result.exception?.message}")
                }

                else -> Unit
            } }
        }
    }

    fun getFirstPriceRange(query: String): PriceRangeIWillDetermineModel? =
        try {
            // Decodes the query and looks for ":price:<min>-<max>". Exactly one match gives a
            // range: ":relevance:price:100-500" gives 100 and 500.
            val decodedQuery = URLDecoder.decode(query, StandardCharsets.UTF_8.toString())
            val regex = Regex(":price:(\\d+)-(\\d+)")
            val groupCollection = regex.findAll(decodedQuery).toList()

            // Zero matches or several price segments give null.
            if (groupCollection.size == 1) {
                val minRegexResult = groupCollection.first().destructured.match.groupValues[1]
                val maxRegexResult = groupCollection.first().destructured.match.groupValues[2]

                PriceRangeIWillDetermineModel(
                    minRegexResult.toInt(), maxRegexResult.toInt()
                )
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }

    // ProductListingScreen Apply
    fun applyFilter(isPriceRemove: Boolean = false) {

        // applyFilter works only after a successful load, because it starts from the query the
        // server reported. Price removal reloads unconditionally. The normal path rebuilds the
        // query from filterList and the my-size state, then reloads only when the query text, the
        // my-size state or a pending my-size toggle changed.
        val currentQuery = successPlpUIState?.lastSuccess?.data?.currentQuery?.query?.value
        if (currentQuery == null) {
            return
        }
        // Captured before the pending toggle is cleared at the end, so an unapplied my-size choice
        // still forces a reload.
        val mySizeUiStateBeforeApply = pendingMySizeFacetSelection != null
        if (isPriceRemove) {
            // If extractPrefixBeforePrice yields null, the stored query becomes null and the
            // following getCategories(null) returns at its first line.
            searchRequestData.query = currentQuery.extractPrefixBeforePrice()?.run {
                if (categoryTitle == SEARCH_TITLE) toSearchPlpQuery() else this
            }
            Logger.d(
                "PLP_VISIBILITY_DEBUG",
                "applyFilter:removePrice currentQuery=$currentQuery nextQuery=${searchRequestData.query}"
            )
            getCategories(
                query = null
            )
        } else {
            // Drops everything after the first "/". For example,
            // ":relevance:allCategories:x/extra" becomes ":relevance:allCategories:x".
            var normalizedCurrentQuery = currentQuery.split("/")[0]

            if (filterIsFirsQueryActive) {
                searchRequestData.query = firstQuery
                normalizedCurrentQuery = firstQuery ?: normalizedCurrentQuery
                filterIsFirsQueryActive = false
            } else {
                // Apply edilecek selectableayı remove et.
                filterList.forEach {
                    // Each pending filter's own segment is removed first, with the same
                    // colon-or-end lookahead as the size helpers. This way a filter already in the
                    // query is not appended twice by the next loop.
                    normalizedCurrentQuery = normalizedCurrentQuery.replace(
                        Regex("${Regex.escape(it.query())}(?=:|$)"), ""
                    )
                }
                // isAddQuery and queryChanged decide for each filter whether its segment is
                // appended or the query is rewritten with pageDetail.
                filterList.forEach {
                    normalizedCurrentQuery =
                        if (normalizedCurrentQuery.isAddQuery(it)) "$normalizedCurrentQuery${it.query()}" else normalizedCurrentQuery.queryChanged(
                            pageDetail,
                            it
                        ) { }
                    // Overwritten on every iteration, so the value from the last filter in the
                    // list is the one kept.
                    pageDetail?.lastSubFacetPriceCode = it.toString().getContentOfUniqueFilterForPrice()
                }
                val userAccountManager = UserAccountManager.getInstance()
                // With my-size on, the saved codes are taken out of the query text so only sizes
                // picked in addition to them remain.
                if (userAccountManager.isLogged && _isMySizeActive.value) {
                    val queryBeforeOwnSizeFilterRemoval = normalizedCurrentQuery
                    val cleanedQuery =
                        normalizedCurrentQuery.removeSavedMySizeFilters(getSavedMySizeCodes())
                    val savedMySizes = getSavedMySizeCodes()
                    val sizeCodesBeforeCleanup = queryBeforeOwnSizeFilterRemoval.extractSizeCodes()
                    val sizeCodesAfterCleanup = cleanedQuery.extractSizeCodes()
                    normalizedCurrentQuery = cleanedQuery
                    Logger.d(
                        MY_SIZE_TRACE,
                        "applyFilter preserveExtraSizes mySizeActive=true before=$queryBeforeOwnSizeFilterRemoval after=$cleanedQuery savedMySizes=$savedMySizes sizeCodesBefore=$sizeCodesBeforeCleanup sizeCodesAfter=$sizeCodesAfterCleanup"
                    )
                }

                // With my-size turned off and a cleanup pending, every size segment is removed,
                // not just the saved ones.
                if (userAccountManager.isLogged && !_isMySizeActive.value && pendingMySizeDeactivationCleanup) {
                    val queryBeforeCleanup = normalizedCurrentQuery
                    val cleanedQuery = normalizedCurrentQuery.removeSizeFilters()
                    val sizeCodesBeforeCleanup = queryBeforeCleanup.extractSizeCodes()
                    val sizeCodesAfterCleanup = cleanedQuery.extractSizeCodes()
                    normalizedCurrentQuery = cleanedQuery
                    Logger.d(
                        MY_SIZE_TRACE,
                        "applyFilter clearAllSizes pendingCleanup=true before=$queryBeforeCleanup after=$cleanedQuery sizeCodesBefore=$sizeCodesBeforeCleanup sizeCodesAfter=$sizeCodesAfterCleanup"
                    )
                }

                searchRequestData.query = if (categoryTitle == SEARCH_TITLE) normalizedCurrentQuery.toSearchPlpQuery() else normalizedCurrentQuery
            }
            Logger.d(
                "PLP_VISIBILITY_DEBUG",
                "applyFilter:apply currentQuery=$currentQuery nextQuery=${searchRequestData.query} filterCount=${filterList.size}"
            )
            Logger.d(
                MY_SIZE_TRACE,
                "applyFilter currentQuery=$currentQuery nextQuery=${searchRequestData.query} mySizeActive=${_isMySizeActive.value} savedMySizes=${getSavedMySizeCodes()} pendingCleanup=$pendingMySizeDeactivationCleanup filterList=${filterList.filter { it.mainFacetCode == "size" || it.mainFacetCode == "isMySize" }.map { "${it.mainFacetCode}:${it.code}:${it.selectable}" }} nextSizeCodes=${searchRequestData.query?.extractSizeCodes()}"
            )
            // A filter change always restarts at page 0.
            searchRequestData.currentPage = 0
            // For a logged-in user this detects a query whose flag disagrees with the current
            // toggle. For example, with my-size active and ":isMySize:false" in the current query,
            // ":isMySize:true" differs and the listing reloads even if no filter changed. For
            // logged-out users the check is false.
            val previousMySizeStateQuery = if (UserAccountManager.getInstance().isLogged)
                ":isMySize:${_isMySizeActive.value}" else null
            val previousMySizeStateInQuery =
                ":isMySize:(true|false)".toRegex().find(currentQuery)?.value
            val mySizeStateChangedByPreviousQuery =
                previousMySizeStateQuery != null && previousMySizeStateInQuery != previousMySizeStateQuery
            if (currentQuery != normalizedCurrentQuery || isMySizeStateChanged || mySizeStateChangedByPreviousQuery || mySizeUiStateBeforeApply) {
                getCategories(
                    query = null,
                )
            }
            // Cleared whether or not a reload happened, so a toggle is applied at most once.
            pendingMySizeFacetSelection = null
            isMySizeStateChanged = false
        }
    }

    fun clearFilter() {
        // Filters whose query segment is not in the applied query are deselected in the last
        // success's initialFacets, matched by facet code, value code and name. The list is then
        // emptied completely, applied entries included.
        val currentQuery = successPlpUIState?.lastSuccess?.data?.currentQuery?.query?.value ?: return
        val iterator = filterList.iterator()
        while (iterator.hasNext()) {
            val selectedFacet = iterator.next()
            if (!currentQuery.contains(selectedFacet.query())) {
                val facet = successPlpUIState?.lastSuccess?.pageDetail?.initialFacets?.firstOrNull {
                    it.code == selectedFacet.mainFacetCode
                }
                facet?.values?.find { it.code == selectedFacet.code && it.name == selectedFacet.name }
                    ?.let { it.selected = false }
                iterator.remove()
            }
        }
        filterList = mutableListOf()
        // A pending my-size toggle is rolled back to the state encoded in the current query.
        if (pendingMySizeFacetSelection != null) {
            restoreAppliedMySizeState(currentQuery)
            pendingMySizeFacetSelection = null
        }
    }

    fun deactivateMySizeAndRefresh() {
        // When the server offered an isMySize additional facet, the toggle goes through the normal
        // setAdditionalFacet and applyFilter path.
        val mySizeAdditionalFacet = successPlpUIState?.lastSuccess?.data?.additionalFacetParams
            ?.firstOrNull { it.facetCode == "isMySize" }

        if (mySizeAdditionalFacet != null) {
            setAdditionalFacet(mySizeAdditionalFacet, false)
            applyFilter()
        } else {
            // Without that facet the state is cleared by hand and the listing reloads from
            // searchRequestData.query. The pending cleanup makes getCategories strip every size
            // segment.
            val previousMySizeState = _isMySizeActive.value
            setMySizeActive(false)
            _isMySizeActive.value = false
            // True only when my-size was active before, which marks a real state change.
            isMySizeStateChanged = previousMySizeState
            pendingMySizeDeactivationCleanup = true
            pendingMySizeFacetSelection = null
            filterList.removeAll { it.mainFacetCode == "isMySize" || it.mainFacetCode == "size" }
            getCategories()
        }
    }

    fun resetMySizeStateForClearAll() {
        // Clears my-size like deactivateMySizeAndRefresh but sets no pending size cleanup and
        // starts no reload.
        val previousMySizeState = _isMySizeActive.value
        setMySizeActive(false)
        _isMySizeActive.value = false
        isMySizeStateChanged = previousMySizeState
        pendingMySizeDeactivationCleanup = false
        pendingMySizeFacetSelection = null
        filterList.removeAll { it.mainFacetCode == "isMySize" || it.mainFacetCode == "size" }
    }

    fun selectedSubCategoryFilter(subCategory: ProductListingSubCategory) {
        // Only rewrites the stored query with the sub-category through newQuery. No reload is
        // started here.
        val currentQuery = successPlpUIState?.lastSuccess?.data?.currentQuery?.query?.value ?: return
        searchRequestData.query = currentQuery.newQuery(subCategory)
    }


    fun selectedSort(sortData: SearchProductResponse.Sort) {
        // Re-selecting the current sort is ignored without a request.
        if (sortData.selected == true) {
            Logger.d(
                "PLP_VISIBILITY_DEBUG",
                "selectedSort:ignoredAlreadySelected code=${sortData.code} name=${sortData.name}"
            )
            return
        }

        val currentQuery = successPlpUIState?.lastSuccess?.data?.currentQuery?.query?.value ?: return
        val allSort = successPlpUIState?.lastSuccess?.data?.sorts

        // Search listings rebuild the query around the new sort code, while category listings
        // delegate to newQuery with all sorts. The explicit query passed on makes getCategories
        // start a fresh load at page 0.
        val nextQuery = if (categoryTitle == SEARCH_TITLE) {
            currentQuery.newSearchSortQuery(allSort, sortData)
        } else {
            currentQuery.newQuery(allSort, sortData)
        }

        Logger.d(
            "PLP_VISIBILITY_DEBUG",
            "selectedSort:apply currentQuery=$currentQuery nextQuery=$nextQuery code=${sortData.code}"
        )
        getCategories(
            query = nextQuery,
        )
    }

    private fun String.newSearchSortQuery(
        allSort: List<SearchProductResponse.Sort>?,
        selectedSort: SearchProductResponse.Sort,
    ): String {
        // A missing or blank sort code returns the query unchanged.
        val selectedSortCode = selectedSort.code.orEmpty()
        return if (selectedSortCode.isBlank()) {
            this
        } else {
            toSearchPlpQuery(
                selectedSortCode = selectedSortCode,
                allSort = allSort
            )
        }
    }

    // rebuilds a search query as "term:sort:rest", dropping the allCategories part
    private fun String.toSearchPlpQuery(
        selectedSortCode: String? = null,
        allSort: List<SearchProductResponse.Sort>? = successPlpUIState?.lastSuccess?.data?.sorts,
    ): String {
        // For example, with argumentQuery "dress", ":relevance:allCategories:dress:color:red"
        // splits into [relevance, allCategories, dress, color, red]. The term is taken from
        // argumentQuery, the sort stays "relevance", the rest is [color, red], and the result is
        // "dress:relevance:color:red". With selected sort "saleCount", "dress:price-asc:color:red"
        // gives "dress:saleCount:color:red".
        val availableSortCodes = ((allSort?.mapNotNull { sort ->
            sort.code?.takeUnless { it.isBlank() }
        } ?: emptyList()) + SEARCH_SORT_FALLBACK_CODES).toSet()
        val queryParts = split(":").filter { it.isNotBlank() }
        // A query with no non-blank parts falls back to the argument term with the default sort,
        // for example "dress:relevance".
        if (queryParts.isEmpty()) {
            return argumentQuery.trim() + ":relevance"
        }
        val allCategoriesIndex = queryParts.indexOf(ALL_CATEGORIES_QUERY_PART)
        val sortIndex = queryParts.indexOfFirst { it in availableSortCodes }
        // The term follows "allCategories" when present. If the sort comes first, the term is the
        // second part; otherwise it is the first part.
        val termIndex = when {
            allCategoriesIndex >= 0 -> allCategoriesIndex + 1
            sortIndex == 0 -> 1
            else -> 0
        }
        val searchTerm = if (allCategoriesIndex >= 0) {
            argumentQuery
        } else {
            queryParts.getOrNull(termIndex)
                ?.takeUnless { it == ALL_CATEGORIES_QUERY_PART }
                .orEmpty()
                .ifBlank { argumentQuery }
        }.trim()
        // The value after "allCategories" is dropped too, because the term is taken from
        // argumentQuery in that case.
        val allCategoriesValueIndex = if (allCategoriesIndex >= 0) allCategoriesIndex + 1 else -1
        val remainingParts = queryParts.filterIndexed { index, _ ->
            index != sortIndex && index != allCategoriesIndex &&
                    index != allCategoriesValueIndex && index != termIndex
        }
        // An explicit sort wins. Otherwise the recognised sort in the query is used, and the
        // default sort applies when none is found.
        val sortCode = selectedSortCode
            ?: queryParts.getOrNull(sortIndex)?.takeIf { it in availableSortCodes }
            ?: DEFAULT_SORT_CODE
        return (listOf(searchTerm, sortCode) + remainingParts)
            .filter { it.isNotBlank() }
            .joinToString(":")
    }

    fun selectedRemoveFilters(subFilters: List<FacetData>) {
        // Each sub-filter is staged and applied in one pass. It is then removed again, matched by
        // toString, so it does not stay in filterList for a later apply.
        subFilters.forEach {
            selectedFilter(it)
        }
        applyFilter()
        filterList.removeAll { filter ->
            subFilters.any { it.toString() == filter.toString() }
        }
    }

    fun selectedFilter(subFilter: FacetData) {
        // Entries are matched by toString, so picking the same filter again replaces it instead of
        // adding a duplicate.
        filterList.removeAll {
            subFilter.toString() == it.toString()
        }
        filterList.add(subFilter)
    }


    fun setAdditionalFacet(
        facet: SearchProductResponse.AdditionalFacetParam,
        isSelected: Boolean
    ) {
        // Logged-out users can never turn my-size on.
        if (facet.facetCode == "isMySize") {
            val nextMySizeActive =
                UserAccountManager.getInstance().isLogged && isSelected
            val previousMySizeActive = _isMySizeActive.value
            Logger.d(
                MY_SIZE_TRACE,
                "setAdditionalFacet isMySize isSelected=$isSelected shouldActivate=$nextMySizeActive previousState=$previousMySizeActive savedMySizes=${getSavedMySizeCodes()}"
            )
            setMySizeActive(nextMySizeActive)
            pendingMySizeFacetSelection = nextMySizeActive
            pendingMySizeDeactivationCleanup = !nextMySizeActive
            // False only when my-size was already on and stays on. For example, off to off still
            // gives true.
            isMySizeStateChanged = !(previousMySizeActive == nextMySizeActive && nextMySizeActive)
            filterList.removeAll { it.mainFacetCode == facet.facetCode }
            // Turning my-size on drops explicitly picked sizes from filterList, and turning it off
            // clears the saved size selections in the facets.
            if (nextMySizeActive) {
                pendingMySizeDeactivationCleanup = false
                filterList.removeAll { fd -> fd.mainFacetCode == "size" }
            } else {
                deactivateSavedMySizeSelections()
            }
        } else {
            // Other additional facets hold at most one entry per facet code. Selecting one adds a
            // FacetData with code "true", and deselecting removes it.
            filterList.apply {
                if (isSelected) {
                    removeAll {
                        it.mainFacetCode == facet.facetCode
                    }
                    add(
                        FacetData(
                            code = isSelected.toString(),
                            name = facet.facetName,
                            mainFacetCode = facet.facetCode,
                            selectable = isSelected,
                        )
                    )
                } else {
                    removeAll {
                        it.mainFacetCode == facet.facetCode
                    }
                }
            }
        }
    }

    fun setMySizeActive(isActive: Boolean) {
        // The stored flag is true only for a logged-in user asking for it. The same value is
        // written to PlpMySizeSessionState.isActive and to _isMySizeActive.
        val normalizedState = UserAccountManager.getInstance().isLogged && isActive
        PlpMySizeSessionState.isActive = normalizedState
        _isMySizeActive.value = normalizedState
    }

    fun setFavoriteProduct(isFavorite: Boolean, product: SearchProductResponse.Product) {
        // Chooses removal or addition from product.isFavorite. Every result is sent to
        // _favoriteChannel before it is handled here. A missing product code is sent as an empty
        // string.
        _uiState.routeLoading(successPlpUIState)
        viewModelScope.launch {
            (
                if (product.isFavorite) {
                    removeFavoriteUseCase(product.code ?: "")
                } else {
                    addFavoriteUseCase(product.code ?: "", product.baseProduct, product.toFavoriteWidgetProduct())
                }
            ).collect { result -> _favoriteChannel.send(result); when (result) {
                is UIState.Success -> {
                    // Flips the local flag and re-routes the listing so the heart icon updates.
                    product.isFavorite = !product.isFavorite
                    _uiState.routeLastSuccess(successPlpUIState, "product_listing", pageDetail = pageDetail)
                }

                is UIState.Error -> {
                    // The use cases emit Success before the request and Error after rolling back.
                    product.isFavorite = FavoritesManager.getInstance().searchFavoriteList(product.code ?: "")
                    _uiState.value = PlpUIState.Error(
                        Throwable(result.exception?.message)
                    )
                }

                else -> Unit
            } }
        }
    }

    internal fun SearchProductResponse.Product.toFavoriteWidgetProduct(): WidgetComponentProductUIModel {
        // Missing price, image, code and name values become empty strings. The old price prefers
        // oldPrice over previousPrice, and the name prefers webName over name.
        val formattedPrice = price?.formattedValue ?: ""
        val formattedOldPrice =
            price?.oldPrice?.formattedValue ?: price?.previousPrice?.formattedValue
        val imageUrl = images?.firstOrNull()?.url ?: ""
        val productCode = code ?: ""
        val productName = webName ?: name ?: ""
        return WidgetComponentProductUIModel(
            imageUrl,
            productCode,
            null,
            null,
            productName,
            formattedPrice,
            formattedOldPrice,
            price?.promotionDescription,
            true,
            null,
            categoryHierarchy,
            price?.value,
            price?.currencyIso
        )
    }

    fun String.sizeSelectedNoProductsRemotedToFilter(): String {
        // Removes the first size filter. For example, "a:size:38&x=1" becomes "a:&x=1",
        // "a:size:38?x=1" becomes "a:?x=1", and "a:size:38:b" becomes "a" because everything after
        // ":size:" up to the next ":size:" is removed. A query without ":size:" gives an empty
        // string.
        if (contains(":size:")) {
            val regexReplaceQuery = ":size:${split(":size:")[1]}"

            return if (split(":size:")[1].contains("&")) {
                val sizeCode = split(":size:")[1].split("&")[0]
                replace(":size:$sizeCode", ":")
            } else if (split(":size:")[1].contains("?")) {
                val sizeCode = split(":size:")[1].split("?")[0]
                replace(":size:$sizeCode", ":")
            } else {
                replace(
                    regexReplaceQuery,
                    ""
                )
            }
        } else {
            return ""
        }
    }

    fun selectedSizeToCart(
        productSizeData: ProductSizeData,
        isSuccessAddToCart: () -> Unit = { },
        isError: (String) -> Unit,
    ) {
        // An out-of-stock size subscribes the user to a back-in-stock notice for that size instead
        // of adding it to the cart. The same success callback runs when that notice is registered.
        if (productSizeData.outOfStock == true) {
            _uiState.routeLoading(successPlpUIState)

            UserActionTrackingManager.getInstance()
                ?.subscribeForBackInStock(
                    productSizeData.product?.realProductId ?: "",
                    productSizeData.sizeName
                )

            val userId: String? = UserAccountManager.getId()
            // Without a user id, the listing is restored and a fixed error message is reported
            // without any request.
            if (userId == null) {
                _uiState.routeLastSuccess(successPlpUIState, "product_listing")
                isError("Bir hata meydana geldi. Lütfen tekrar deneyin.")
                return
            }

            viewModelScope.launch {
                productActions
                    .notifyProductOnStock(
                        userId,
                        productSizeData.sizeCode ?: "",
                    ).collect {
                        // Loading emissions are ignored. Success and error both restore the last
                        // success state, then call the matching callback.
                        when (it) {
                            is UIState.Success -> {
                                isSuccessAddToCart()
                                _uiState.routeLastSuccess(
                                    successPlpUIState,
                                    "product_listing"
                                )
                            }

                            is UIState.Error -> {
                                _uiState.routeLastSuccess(
                                    successPlpUIState,
                                    "product_listing"
                                )
                                isError(it.errorMessages)
                            }

                            else -> Unit
                        }
                    }
            }
        } else {
            val sizeCode = productSizeData.sizeCode
            // A blank size code cannot be added, so the fixed error message is reported instead.
            if (sizeCode.isNullOrBlank()) {
                _uiState.routeLastSuccess(successPlpUIState, "product_listing")
                isError("Bir hata meydana geldi. Lütfen tekrar deneyin.")
                return
            }

            viewModelScope.launch {
                // Adds exactly one unit of the chosen size.
                cartActions
                    .addToCart(
                        sizeCode,
                        1,
                    ).collect {
                        when (it) {
                            is UIState.Success -> {
                                isSuccessAddToCart()
                                _uiState.routeLastSuccess(
                                    successPlpUIState,
                                    "product_listing"
                                )
                            }

                            is UIState.Error -> {
                                _uiState.routeLastSuccess(
                                    successPlpUIState,
                                    "product_listing"
                                )
                                isError(it.errorMessages)
                            }

                            else -> Unit
                        }
                    }
            }
        }
    }

    fun gridViewProductListingScreen() {
        // Toggles the layout: COLLAGE_VIEW becomes MULTI_VIEW, and any other value becomes
        // COLLAGE_VIEW. With a null pageDetail nothing changes, but "grid_view" is still routed.
        val multiGridView =
            pageDetail?.productListingViewType.takeIf { it == ProductListingViewType.COLLAGE_VIEW }
        if (multiGridView != null) {
            pageDetail?.productListingViewType = ProductListingViewType.MULTI_VIEW
        } else {
            pageDetail?.productListingViewType = ProductListingViewType.COLLAGE_VIEW
        }

        _uiState.route(
            "grid_view",
            pageDetail = pageDetail
        )
    }

    fun deleteCart(
        productSizeData: ProductSizeData,
        isSuccessAddToCart: () -> Unit = { },
        isError: (String) -> Unit,
    ) {
        viewModelScope.launch {
            // Each Success emission from deleteCart starts one selectedSizeToCart call with the
            // same size and callbacks. Other emissions are ignored, so a failed delete calls
            // neither callback.
            cartActions.deleteCart().collect {
                if (it !is UIState.Success) return@collect
                selectedSizeToCart(
                    productSizeData = productSizeData,
                    isSuccessAddToCart = isSuccessAddToCart,
                    isError = isError
                )
            }
        }
    }

}
