/*
 * Drives a product listing screen: it builds a search query from the saved navigation arguments,
 * runs it through the search repository on construction, and publishes each outcome as a
 * RepositoryUIState on one state flow. A first-page load rebuilds the page detail and marks facet
 * values selected from the response breadcrumbs, while a next-page load appends products into the
 * stored first result. The filter, sort and facet-removal methods rewrite the query text held in
 * the last response and call the loader again, so searchRequest, searchResult, pageDetail and
 * facetFilters are mutable state shared by all methods. The size lookup, cart, waitlist and
 * favourite actions emit a loading state that carries the stored result, and the size lookup and
 * favourite actions then republish it changed.
 */
package com.selroren.app.new_ui.product.listing

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.base.NetworkResult
import com.selroren.app.base.RepositoryUIState
import com.selroren.app.base.asSuccess
import com.selroren.app.data.ProductFullDetailsData
import com.selroren.app.data.product.listing.FacetData
import com.selroren.app.data.product.listing.ProductFilterPriceUIModel
import com.selroren.app.data.product.listing.ProductListingPageDetail
import com.selroren.app.data.product.listing.ProductListingViewType
import com.selroren.app.data.product.listing.ProductSizeData
import com.selroren.app.data.request.SearchRequestData
import com.selroren.app.data.ui.ModalDrawerUIModel
import com.selroren.app.di.template.model.SearchProductResponse
import extensions.emitLoading
import extensions.emitSuccess
import helpers.AnalyticsHelper
import helpers.FavoriteManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import mappers.toModalDrawerUIModel
import repository.SearchRepository
import repository.UserRepository
import shopping.CartRepository
import shopping.ProductDetailsRepository
import tt.d_2
import tt.g_2

/**
 * Requires "query" and "title" entries in the saved state; construction throws
 * IllegalStateException if either is missing, and the init block starts the first search at once.
 */
class ProductListingViewModel(
    private val searchRepository: SearchRepository,
    private val userRepository: UserRepository,
    private val cartRepository: CartRepository,
    private val productDetailsRepository: ProductDetailsRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Holds the latest first-page Success state; later pages, size lists and favourite flags are
     * written into its body in place, and later emissions republish this same object.
     */
    private var searchResult: RepositoryUIState<SearchProductResponse>? = null
    /**
     * Rebuilt on each first-page load with the title, view type, facets and price range, then
     * changed in place by toggleGridView, updateFacetsQuery and lastViewForProductToSizes.
     */
    private var pageDetail: ProductListingPageDetail? = null
    /**
     * Set from the first non-null query passed to getCategories and not overwritten afterwards.
     */
    private var initialQuery: String? = null
    /**
     * Set only after a first-page load that returned at least one product, to the query string of
     * the request used.
     */
    var lastQueryString: String? = null

    /**
     * resultStateFlow below is the read-only view of this same flow, so writes here are what
     * observers see.
     */
    private val mutableStream = MutableStateFlow<RepositoryUIState<SearchProductResponse>>(RepositoryUIState.Initial())
    val resultStateFlow: StateFlow<RepositoryUIState<SearchProductResponse>> = mutableStream

    /**
     * Replaced when getCategories receives a query, otherwise changed in place for page and query
     * updates.
     */
    private var searchRequest = SearchRequestData()

    /**
     * Pending facet filters, compared by their toString text; setFacets and addFacet fill it and
     * updateFacets drops entries whose query text has left the response query.
     */
    private val facetFilters = mutableListOf<FacetData>()

    private val rawQuery: String = savedStateHandle.get<String>("query")
        ?: throw IllegalStateException("Required value was null.")

    /**
     * The title arrives with underscores for spaces and the word slash for "/", so
     * "Men_slash_Shoes" becomes "Men / Shoes"; the value "SearchQuery" marks a free-text search.
     */
    private val pageTitle = savedStateHandle.get<String>("title")
        ?.replace("_", " ")
        ?.replace("slash", "/")
        ?: throw IllegalStateException("Required value was null.")

    /**
     * Receives the response sort options mapped to drawer items after each successful load that
     * has sorts.
     */
    private val mutableDrawerStream = MutableStateFlow(listOf<ModalDrawerUIModel>())

    init {
        // A category page whose raw query has neither allCategories nor "::" is wrapped as a
        // relevance category query, e.g. raw "shoes" becomes ":relevance:allCategories:shoes";
        // search queries and already formed queries pass unchanged.
        getCategories(
            if (pageTitle != "SearchQuery" && !rawQuery.contains("allCategories") && !rawQuery.contains("::"))
                ":relevance:allCategories:$rawQuery"
            else rawQuery
        )
    }

    /**
     * Runs one search. A non-null query replaces the whole request, so its other fields take the
     * SearchRequestData constructor defaults; a non-null page marks a next-page load that appends
     * to searchResult, while a null page emits Loading and treats the result as a fresh first
     * page. Collection runs on Dispatchers.IO.
     */
    fun getCategories(query: String? = null, page: Int? = null) {
        query?.let {
            searchRequest = SearchRequestData(query = it)
        }
        page?.let {
            searchRequest.currentPage = it
        } ?: run {
            // Only first-page loads emit Loading; a paging call leaves the current state in place
            // until the new page arrives.
            mutableStream.value = RepositoryUIState.Loading()
        }
        if (initialQuery == null) {
            initialQuery = query
        }
        viewModelScope.launch(Dispatchers.IO) {
            searchRepository.search(searchRequest)
                .catch {
                    mutableStream.value = RepositoryUIState.Error(it)
                }
                .collect { result ->
                    if (result is NetworkResult.Success) {
                        // toString on a null code gives the text "null", so the tracking block
                        // still receives a string.
                        val categoryCode = result.data?.categoryCode.toString()
                        // category view tracking; errors are ignored
                        try {
                            val params = d_2()
                            params.a(d_2.b_2.CATEGORY_ID, categoryCode)
                            g_2.o(d_2.d_3.CATEGORY, params, null)
                        } catch (e: Exception) {
                        }
                        if (page != null) {
                            // next page: append to the already loaded result
                            result.data?.products?.let { products ->
                                searchResult?.data?.body?.products?.addAll(products)
                            }
                            // The new pagination replaces the stored one so hasNextPage compares
                            // against the latest totals.
                            result.data?.pagination?.let { pagination ->
                                searchResult?.data?.body?.pagination = pagination
                            }
                            // The products list was already extended in place above, so the stored
                            // object is re-set and then emitted with the tag "product_listing".
                            searchResult?.let { mutableStream.value = it }
                            mutableStream.emitSuccess(searchResult, "product_listing")
                        } else {
                            val title = if (pageTitle != "SearchQuery") pageTitle else rawQuery
                            pageDetail = ProductListingPageDetail(
                                title,
                                ProductListingViewType.COLLAGE_VIEW,
                                result.data?.facets,
                                productFilterPriceUIModel = ProductFilterPriceUIModel(
                                    result.data?.minPrice?.toInt(),
                                    result.data?.maxPrice?.toInt()
                                )
                            )
                            val breadcrumbs = result.data?.breadcrumbs
                            val initialFacets = pageDetail?.initialFacets
                            if (initialFacets != null) {
                                for (facet in initialFacets) {
                                    // With exactly one breadcrumb every facet becomes unselectable
                                    // and all its values unselected, whatever that breadcrumb's
                                    // code.
                                    if (!breadcrumbs.isNullOrEmpty() && breadcrumbs.size == 1) {
                                        facet.selectable = false
                                        facet.values?.forEach { it.selected = false }
                                        continue
                                    }
                                    // Each breadcrumb with this facet's code makes the facet
                                    // selectable and selects the values whose code equals the
                                    // breadcrumb value code; when none match, every value of the
                                    // facet is unselected.
                                    val matchingBreadcrumbs = breadcrumbs
                                        ?.filter { it.facetCode.equals(facet.code) }
                                        ?.takeIf { it.isNotEmpty() }
                                    if (matchingBreadcrumbs != null) {
                                        for (breadcrumb in matchingBreadcrumbs) {
                                            facet.selectable = true
                                            val selectedValues = facet.values
                                                ?.filter { breadcrumb.facetValueCode.equals(it.code) }
                                                ?.takeIf { it.isNotEmpty() }
                                            if (selectedValues != null) {
                                                selectedValues.forEach { it.selected = true }
                                                continue
                                            }
                                            facet.values
                                                ?.filter { !breadcrumb.facetValueCode.equals(it.code) }
                                                ?.takeIf { it.isNotEmpty() }
                                                ?.forEach { it.selected = false }
                                        }
                                        continue
                                    }
                                    // A facet with no breadcrumb of its code is made unselectable
                                    // when any breadcrumb exists; with null or empty breadcrumbs
                                    // its flag stays as the response gave it.
                                    breadcrumbs
                                        ?.filter { !it.facetCode.equals(facet.code) }
                                        ?.takeIf { it.isNotEmpty() }
                                        ?.forEach { facet.selectable = false }
                                }
                            }
                            val response = result.data
                            mutableStream.value = RepositoryUIState.Success<SearchProductResponse>(
                                response,
                                subCategories = response?.subCategories,
                                pageDetail = pageDetail
                            )
                            // searchResult is taken from the flow only here, so it points at the
                            // latest first-page Success state.
                            searchResult = resultStateFlow.value
                            if (!result.data?.products.isNullOrEmpty()) {
                                lastQueryString = searchRequest.toQueryString()
                            }
                        }
                        // Products are matched by code against the favourite list after the state
                        // was emitted, so the flag is set on objects already published; on a next
                        // page only that page's products are checked, and they are the same
                        // objects added to searchResult.
                        for (favorite in FavoriteManager.getInstance().favoriteList) {
                            result.data?.products?.filter { it.code == favorite.code }?.firstOrNull()?.isFavorite = true
                        }
                        searchResult?.asSuccess()?.body?.sorts?.let { sorts ->
                            mutableDrawerStream.emit(sorts.map { it.toModalDrawerUIModel() })
                        }
                    } else if (result is NetworkResult.Error) {
                        mutableStream.value = RepositoryUIState.Error(Throwable(result.message))
                    }
                    // Runs after every result, errors included, copying searchResult?.asSuccess()
                    // into the current state's data.
                    resultStateFlow.value.data = searchResult?.asSuccess()
                }
        }.also {
            // Runs as soon as launch returns, before the search completes, so the state current at
            // that moment gets the previous result's data.
            mutableStream.value.data = searchResult?.asSuccess()
        }
    }

    /**
     * Rebuilds the request from the response's current query text. With facetRemove the greedy
     * pattern keeps everything before the last ":price:", e.g. ":relevance:cat:price:100-200"
     * becomes ":relevance:cat"; with no match the query becomes null. The reload then runs as a
     * first page with the page number unchanged.
     */
    fun updateFacetsQuery(facetRemove: Boolean = false) {
        searchResult?.data?.body?.currentQuery?.query?.value?.let {
            if (facetRemove) {
                val price = """^(.*):price:""".toPattern()
                val matcher = price.matcher(it)
                val searchQuery = if (matcher.find(0)) matcher.group(1) else null
                searchRequest.query = searchQuery
                getCategories()
            } else {
                // Text after the first "/" is dropped and every pending filter's query text is cut
                // out, so the loop below re-adds filters from a clean base.
                var targetQuery = it.split("/")[0]
                // strip the current facet filters before applying them again
                facetFilters.forEach { targetQuery = targetQuery.replace(it.query(), "") }
                facetFilters.forEach {
                    // A selectable filter is appended when its text is absent (non-unique filters)
                    // or, for a unique filter, when its ":mainFacetCode:" segment is absent; e.g.
                    // if query() returns ":color:red", ":relevance:cat" becomes
                    // ":relevance:cat:color:red".
                    if ((it.selectable && !targetQuery.contains(it.query())
                                && !it.isFilterUnique)
                        || (it.selectable && it.isFilterUnique
                                && !targetQuery.contains(":${it.mainFacetCode}:"))
                    ) {
                        targetQuery += it.query()
                    } else {
                        val filterUnique = ":${it.mainFacetCode}:"
                        // For a unique filter whose segment is present the query is split at that
                        // segment: if the filter text equals the segment plus the page price model
                        // text, only the first piece remains; otherwise, e.g. "a:price:1-2:x:y"
                        // gives "a:x", and "a:price:1-2" gives "a" followed by the filter text.
                        targetQuery = if (it.isFilterUnique && targetQuery.contains(filterUnique)) {
                            val afterMainQueryPart = targetQuery.split(filterUnique)[0]
                            val beforeMainQueryPart = targetQuery.split(filterUnique)[1]
                            if (it.toString() == filterUnique + pageDetail?.productFilterPriceUIModel?.toString()) {
                                afterMainQueryPart
                            } else {
                                when {
                                    beforeMainQueryPart.contains(":") -> "$afterMainQueryPart:${beforeMainQueryPart.split(":")[1]}"
                                    else -> "$afterMainQueryPart$it"
                                }
                            }
                        } else {
                            // A filter that is not re-added has its text replaced by a single ":"
                            // so the neighbouring segments stay separated.
                            targetQuery.replace(it.query(), ":")
                        }
                    }
                    // Stores the text after ":price:" up to the next ":", e.g. ":price:100-200:x"
                    // gives "100-200"; filters without ":price:" set null, so the last filter in
                    // the list decides the value.
                    pageDetail?.lastSubFacetPriceCode = it.toString().let { it ->
                        when {
                            it.contains(":price:") -> {
                                val subLast = it.split(":price:")[1]
                                when {
                                    subLast.contains(":") -> subLast.split(":")[0]
                                    else -> subLast
                                }
                            }
                            else -> null
                        }
                    }
                }
                // Paging restarts at page 0, and the reload only runs when the text changed;
                // getCategories() without arguments keeps this changed request and emits Loading.
                searchRequest.query = targetQuery
                searchRequest.currentPage = 0
                if (it != targetQuery) {
                    getCategories()
                }
            }
        }
    }

    /**
     * Drops pending filters whose query text no longer appears in the response query, unselecting
     * the first value with the same code and name under the facet whose code equals the filter's
     * main facet code. Returns at once when there is no response query.
     */
    fun updateFacets() {
        val query = searchResult?.data?.body?.currentQuery?.query?.value ?: return
        val iterator = facetFilters.iterator()
        while (iterator.hasNext()) {
            val facet = iterator.next()
            if (!query.contains(facet.query())) {
                // the filter is no longer part of the query: unselect its value and drop it
                searchResult?.data?.pageDetail?.initialFacets
                    ?.firstOrNull { it.code == facet.mainFacetCode }
                    ?.values
                    ?.firstOrNull { it.code == facet.code && it.name == facet.name }
                    ?.selected = false
                // Removing through the iterator lets the list shrink while it is walked.
                iterator.remove()
            }
        }
    }

    /**
     * Replaces the first sort code (non-empty) whose ":code:" segment appears in the query, e.g.
     * ":relevance:cat" with code price-asc gives ":price-asc:cat"; with no match ":price-asc:" is
     * put before the query. The result is passed as a new query, so the page and other request
     * fields reset.
     */
    fun changeSort(sort: SearchProductResponse.Sort) {
        searchResult?.data?.body?.currentQuery?.query?.value?.let { query ->
            val sortMainQueryPart = searchResult?.data?.body?.sorts?.filter { query.contains(":${it.code}:") }
                ?.firstOrNull { !it.code.isNullOrEmpty() }?.let { query.replace(":${it.code}:", ":${sort.code}:") }
                ?: ":${sort.code}:$query"
            getCategories(sortMainQueryPart, null)
        }
    }

    /**
     * Flips the view type in pageDetail and republishes a copy of the current state tagged
     * "grid_view". The cast requires the current state to be Success; any other state throws
     * ClassCastException.
     */
    fun toggleGridView() {
        pageDetail?.let {
            if (it.productListingViewType == ProductListingViewType.COLLAGE_VIEW) {
                it.productListingViewType = ProductListingViewType.MULTI_VIEW
            } else {
                it.productListingViewType = ProductListingViewType.COLLAGE_VIEW
            }
        }

        val state = mutableStream.value as RepositoryUIState.Success<SearchProductResponse>
        mutableStream.value = state.copy(
            extra = RepositoryUIState.Success.SearchExtra("grid_view", null),
            pageDetail = pageDetail ?: state.pageDetail
        ).also {
            // The copy call does not pass data, so the old state's data is set on the copy here.
            it.data = state.data
        }
    }

    /**
     * Adds each given filter, rebuilds and reloads the query from all pending filters, then
     * removes the given ones again, so only filters added earlier through addFacet and not passed
     * here stay pending.
     */
    fun setFacets(
        subFacets: List<FacetData>,
    ) {
        subFacets.forEach {
            addFacet(it)
        }
        updateFacetsQuery(facetRemove = false)
        facetFilters.removeAll { filter -> subFacets.any { it.toString() == filter.toString() } }
    }

    /**
     * Removing by toString before adding keeps one entry per text and moves the filter to the end,
     * so it is applied last when the query is rebuilt.
     */
    fun addFacet(subFilter: FacetData) {
        facetFilters.removeAll { it.toString() == subFilter.toString() }
        facetFilters.add(subFilter)
    }

    /**
     * With totalPages 3, currentPage 2 gives false, so pages count from 0.
     */
    fun hasNextPage(): Boolean {
        // With no pagination this returns false. Example: totalPages 3 and currentPage 1 give
        // true.
        return (searchResult?.data?.body?.pagination?.totalPages ?: return false) > searchRequest.currentPage + 1
    }

    /**
     * Loads full details for one product and builds one ProductSizeData per qualifier named "size"
     * in each non-null variant option, using that option's code and stock values; null details
     * give an empty list. The list is stored on the matching product and on pageDetail, published
     * with the tag "product_select_size", and only then is displaySizes called. Runs on
     * viewModelScope's own dispatcher, not Dispatchers.IO.
     */
    fun lastViewForProductToSizes(
        product: SearchProductResponse.Product,
        displaySizes: () -> Unit
    ) {
        mutableStream.emitLoading(searchResult)

        viewModelScope.launch {
            searchRepository.getProductDetails(product.code)
                .catch {
                    mutableStream.value = RepositoryUIState.Error(it)
                }
                .collect { result ->
                    if (result is NetworkResult.Success) {
                        val sizes = ArrayList<ProductSizeData>()
                        val details = result.data
                        if (details != null) {
                            details.variantOptions?.forEach { option ->
                                if (option != null) {
                                    option.variantOptionQualifiers?.filter { it.qualifier == "size" }?.forEach { qualifier ->
                                        val stock = option.stock
                                        sizes.add(
                                            ProductSizeData(
                                                option.code,
                                                qualifier.value,
                                                stock?.stockLevelPriorty,
                                                stock?.stockLevel,
                                                stock?.outOfStock,
                                                product = ProductFullDetailsData(details)
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        searchResult?.data?.body?.products?.filter {
                            it.code.equals(product.code)
                        }?.firstOrNull()?.productSizeData = sizes
                        pageDetail?.lastViewForProduct = sizes
                        mutableStream.emitSuccess(searchResult, "product_select_size", pageDetail = pageDetail)
                        displaySizes()
                    } else if (result is NetworkResult.Error) {
                        mutableStream.value = RepositoryUIState.Error(Throwable(result.message))
                    }
                }
        }
    }

    /**
     * Both paths emit Loading with the stored result first and run initializeQuickBuyData before
     * onAddedToCart when the repository calls back.
     */
    fun selectSize(
        data: ProductSizeData,
        initializeQuickBuyData: () -> Unit,
        onAddedToCart: (String) -> Unit
    ) {
        // A null outOfStock counts as in stock; out-of-stock sizes are tracked and sent to the
        // waitlist, passing the repository's message to onAddedToCart.
        if (data.outOfStock == true) {
            mutableStream.emitLoading(searchResult)
            AnalyticsHelper.trackOutOfStockSize(data.product?.realProductId, data.sizeName)
            productDetailsRepository.addToWaitlist(data.sizeCode) { message ->
                initializeQuickBuyData()
                onAddedToCart(message)
            }
        } else {
            mutableStream.emitLoading(searchResult)
            // Adds quantity 1 and passes the size name, or an empty string when it is null.
            cartRepository.addToCart(data.sizeCode, 1) {
                initializeQuickBuyData()
                onAddedToCart(data.sizeName.orEmpty())
            }
        }
    }

    /**
     * value true favourites the product code and false unfavourites it.
     */
    fun setFavoriteProduct(value: Boolean, product: SearchProductResponse.Product) {
        mutableStream.emitLoading(searchResult)

        viewModelScope.launch {
            // The local favourite list is updated on both Success and Error. A thrown exception
            // sets the Error state.
            val favoriteFlow = if (!value) userRepository.unfavorite(product.code) else userRepository.favorite(product.code)
            favoriteFlow
                .catch {
                    mutableStream.value = RepositoryUIState.Error(it)
                }
                .collect { result ->
                    when (result) {
                        is NetworkResult.Success, is NetworkResult.Error -> {
                            if (!value) {
                                FavoriteManager.getInstance().removeFavorite(product.code)
                            } else {
                                FavoriteManager.getInstance().addFavorite(product.code)
                            }
                            searchResult?.data?.body?.products?.filter {
                                it.code.equals(product.code)
                            }?.firstOrNull()?.let {
                                // The flag is set to the inverse of the passed product's flag, not
                                // from value, e.g. a passed product marked favourite leaves the
                                // listed one at false.
                                it.isFavorite = !product.isFavorite
                            }
                            // Republishes the stored result with the tag "product_favorite" and
                            // the current pageDetail.
                            mutableStream.emitSuccess(searchResult, "product_favorite", pageDetail = pageDetail)
                        }
                        else -> {}
                    }
                }
        }
    }

}
