/*
 * Runs one search request for the product listing page and writes the outcome into the shared view
 * model. Paging values for the call come from viewModel.searchRequestData, and a response whose
 * requestToken no longer matches viewModel.activeRequestToken is dropped. When currentPage is null
 * the response replaces the page: page detail, MY SIZE cleanup, breadcrumb-driven filter refresh,
 * UI state, favorites and the sort drawer are rebuilt. Otherwise the new page is merged into the
 * cached success state. Every path calls completePaginationRequest with the same page and token:
 * stale results call it before returning, the others call it at the end.
 */
package com.selroren.app.ui.product.listing

import com.selroren.app.managers.FavoritesManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.managers.UserActionTrackingManager
import com.selroren.app.utils.Logger
import com.selroren.core.data.mapper.mapSortToDrawerModel
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.product.listing.ProductFilterPriceUIModel
import com.selroren.core.data.product.listing.ProductListingPageDetail
import com.selroren.core.data.product.listing.ProductListingViewType
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.PlpUIState
import com.selroren.core.ui.base.getLiveSuccess

/**
 * Holds one request's inputs. The view model it holds is read and mutated in place, and
 * requestToken is compared with the active token only after the network call returns.
 */
internal class ProductListingViewModelGetCategories(
    private val viewModel: ProductListingViewModel,
    private val incomingQuery: String?,
    private val requestQuery: String?,
    private val isPaginationRequest: Boolean,
    private val requestToken: Int,
    private val currentPage: Int?,
) {
    /**
     * The network call uses searchRequestData.currentPage, while the constructor's currentPage
     * only chooses between replacing and appending and is passed on to completePaginationRequest.
     */
    suspend operator fun invoke() {
        Logger.d("PLP_VISIBILITY_DEBUG", "getCategories:start currentPage=${viewModel.searchRequestData.currentPage} incomingQuery=$incomingQuery requestQuery=$requestQuery pagination=$isPaginationRequest token=$requestToken")
        // A null requestQuery is sent as an empty string.
        val result =
            viewModel.searchRepository.getSearch(requestQuery.orEmpty(), viewModel.searchRequestData.currentPage,viewModel.searchRequestData.pageSize, viewModel.searchRequestData.fields, viewModel.searchRequestData.lang)

        when (result) {
            is ApiResult.Success -> {
                // For example, if token 3 was sent and the active token is now 4, the data is
                // discarded, but the pagination request for token 3 is still completed so it is
                // not left open.
                if (requestToken != viewModel.activeRequestToken) {
                    viewModel.completePaginationRequest(currentPage, requestToken)
                    Logger.w("PLP_VISIBILITY_DEBUG", "getCategories:ignoreSuccess staleToken token=$requestToken activeToken=${viewModel.activeRequestToken} query=$requestQuery")
                    return
                }
                val dataObject = result.data
                // A size of -1 means the response has no product list.
                Logger.d("PLP_VISIBILITY_DEBUG", "getCategories:success query=$requestQuery responseProducts=${result.data.products?.size ?: -1} responseTotal=${result.data.pagination?.totalResults} currentPage=${currentPage}")
                // A null or blank category code skips tracking, as does a null tracking instance.
                dataObject.categoryCode?.takeIf { it.isNotBlank() }?.let { categoryCode ->
                    UserActionTrackingManager.getInstance()?.trackCategoryView(categoryCode)
                }
                if (currentPage == null) {
                    // When the title is the literal "SearchQuery", the page shows the argument
                    // query instead.
                    val categoryName = if (viewModel.categoryTitle == "SearchQuery") {
                        viewModel.argumentQuery
                    } else {
                        viewModel.categoryTitle
                    }

                    // The price filter range comes from the response's minPrice and maxPrice after
                    // toInt, and the preset range is looked up from the request query.
                    viewModel.pageDetail = (
                        ProductListingPageDetail(
                            title = categoryName,
                            productListingViewType = ProductListingViewType.COLLAGE_VIEW,
                            initialFacets = dataObject.facets,
                            productFilterPriceUIModel = ProductFilterPriceUIModel(
                                dataObject.minPrice.toInt(),
                                dataObject.maxPrice.toInt()
                            ),
                            campaignMedia = dataObject.campaignMedia,
                            productFilterPriceIWillDetermineModel = viewModel.getFirstPriceRange(viewModel.searchRequestData.query.orEmpty())
                        )
                    )

                    // MY SIZE counts as present if the query text contains ":isMySize:true" or a
                    // selected isMySize entry is in additionalFacetParams.
                    val updatedQueryCode = dataObject.currentQuery?.query?.value.orEmpty()
                    val isMySizeActiveInQuery = dataObject.additionalFacetParams
                        ?.firstOrNull { it.facetCode == "isMySize" }
                        ?.isSelected == true

                    val isMySizeInQuery = updatedQueryCode.contains(":isMySize:true") || isMySizeActiveInQuery
                    val isMySizeStateActive = viewModel._isMySizeActive.value || viewModel._isMySizeActive.value
                    // Cleanup needs a logged-in user and either a pending deactivation or local
                    // state that says active while the response shows MY SIZE in neither place.
                    val shouldClearMySizeFromBreadcrumbs = UserAccountManager.getInstance().isLogged() &&
                        (viewModel.pendingMySizeDeactivationCleanup || (isMySizeStateActive && !isMySizeInQuery && !isMySizeActiveInQuery))
                    // With no selected sizes, only the isMySize filter entries and breadcrumbs are
                    // removed and size values stay untouched.
                    val selectedMySizeCodes = UserAccountManager.getInstance().selectedMySizes.orEmpty()

                    val breadcrumbsForFilterRefresh = if (shouldClearMySizeFromBreadcrumbs) {
                        if (selectedMySizeCodes.isNotEmpty()) {
                            // Breadcrumb chip removed: deselect only the selected MY SIZE values.
                            viewModel.pageDetail?.initialFacets
                                ?.firstOrNull { it.code == "size" }
                                ?.values
                                ?.filter { selectedMySizeCodes.contains(it.code) }
                                ?.forEach { it.selected = false }
                            dataObject.facets
                                ?.firstOrNull { it.code == "size" }
                                ?.values
                                ?.filter { selectedMySizeCodes.contains(it.code) }
                                ?.forEach { it.selected = false }
                            // Drops the filter entries for the selected MY SIZE values so they are
                            // not sent again.
                            viewModel.filterList.removeAll { facet ->
                                facet.mainFacetCode == "size" && selectedMySizeCodes.contains(facet.code)
                            }
                        }
                        viewModel.filterList.removeAll { facet -> facet.mainFacetCode == "isMySize" }
                        viewModel.setMySizeActive(false)
                        viewModel._isMySizeActive.value = false
                        // Resetting the flag keeps the next response from repeating this cleanup.
                        viewModel.pendingMySizeDeactivationCleanup = false
                        // Example: with selected sizes {"42"}, the breadcrumbs isMySize and
                        // size/42 are dropped and size/44 is kept.
                        dataObject.breadcrumbs
                            ?.filterNot {
                                it.facetCode == "isMySize" ||
                                    (it.facetCode == "size" && selectedMySizeCodes.contains(it.facetValueCode))
                            }
                    } else {
                        dataObject.breadcrumbs
                    }

                    // When an oversize parameter is selected, the size facets are made selectable
                    // and selectedFilterRefresh is skipped, so the breadcrumbs computed above are
                    // not used.
                    if (!dataObject.additionalFacetParams?.filter { param -> param.isSelected == true && param.facetCode == "isOversize" }.isNullOrEmpty()) {
                        viewModel.pageDetail?.initialFacets?.filter { facet -> facet.code == "size" }?.forEach { facet ->
                            facet.selectable = true
                        }
                    } else {
                        viewModel.selectedFilterRefresh(breadcrumbsForFilterRefresh)
                    }

                    viewModel._uiState.value = PlpUIState.Success(
                        data = dataObject, subCategories = dataObject.subCategories, pageDetail = viewModel.pageDetail
                    )
                    Logger.d("PLP_VISIBILITY_DEBUG", "getCategories:uiStateSuccess query=$requestQuery uiProducts=${dataObject.products?.size ?: -1} uiTotal=${dataObject.pagination?.totalResults}")
                    // This cached state is what later pages append to and what the error branch
                    // falls back on.
                    viewModel.successPlpUIState = viewModel.uiState.value
                    // lastQuery changes only when the response has products, so an empty result
                    // keeps the previous query.
                    if (!dataObject.products.isNullOrEmpty()) {
                        viewModel.lastQuery = viewModel.searchRequestData.toQueryString()
                    }
                    // Each product is looked up in favorites by code, else baseProduct, else an
                    // empty string.
                    dataObject.products?.forEach { product ->
                        product.isFavorite = FavoritesManager.getInstance().searchFavoriteList(product.code ?: product.baseProduct ?: "")
                    }
                    viewModel.syncFavoriteStates(dataObject.products ?: emptyList())
                    // Sort options from the cached success are mapped and emitted to the drawer;
                    // emit suspends until collected.
                    viewModel.successPlpUIState?.getLiveSuccess()?.data?.sorts?.let {
                        viewModel._drawerList.emit(it.map { it.mapSortToDrawerModel() })
                    }
                } else {
                    // The new page's products are appended in place to the cached response's list.
                    dataObject.products?.let {
                        viewModel.successPlpUIState?.lastSuccess?.data?.apply {
                            products?.addAll(it)
                        }
                    }
                    // The cached pagination is replaced by the new page's, so totals and page
                    // numbers follow the latest response.
                    dataObject.pagination?.let {
                        viewModel.successPlpUIState?.lastSuccess?.data?.apply {
                            pagination = it
                        } }
                    // If no first page was ever cached, the UI state is left as it is.
                    viewModel.successPlpUIState?.let {
                        viewModel._uiState.value = it
                    }


                    viewModel._uiState.routeLastSuccess(viewModel.successPlpUIState, "product_listing")
                    // Only the newly received products get their favorite flags set here; earlier
                    // pages keep theirs.
                    dataObject.products?.forEach { product ->
                        product.isFavorite = FavoritesManager.getInstance().searchFavoriteList(product.code ?: product.baseProduct ?: "")
                    }
                    viewModel.syncFavoriteStates(dataObject.products ?: emptyList())



                    viewModel.successPlpUIState?.getLiveSuccess()?.data?.sorts?.let {
                        viewModel._drawerList.emit(it.map { it.mapSortToDrawerModel() })
                    }


                }
            }

            is ApiResult.Failure -> {
                // The same stale-token rule as for success applies, so an old failure never
                // overwrites a newer state.
                if (requestToken != viewModel.activeRequestToken) {
                    viewModel.completePaginationRequest(currentPage, requestToken)
                    Logger.w("PLP_VISIBILITY_DEBUG", "getCategories:ignoreFailure staleToken token=$requestToken activeToken=${viewModel.activeRequestToken} query=$requestQuery")
                    return
                }
                // A missing server message becomes "Unknown error".
                val errorMessage = result.error.serverMessage ?: "Unknown error"
                val errorState =
                        PlpUIState.Error<SearchProductResponse>(Throwable(errorMessage)).apply {
                            // The error state carries the last good data, taken from the cache's
                            // live success first and otherwise from the current state's
                            // lastSuccess.
                            lastSuccess = viewModel.successPlpUIState?.getLiveSuccess() ?: viewModel.uiState.value.lastSuccess
                        }
                viewModel._uiState.value = errorState
                val failureState = errorState.lastSuccess?.data
                Logger.e(
                    "PLP_VISIBILITY_DEBUG",
                    "getCategories:failure query=$requestQuery message=$errorMessage lastSuccessProducts=${failureState?.products?.size} lastSuccessTotal=${failureState?.pagination?.totalResults}"
                )
            }
        }

        // Reached only by non-stale results of either kind.
        viewModel.completePaginationRequest(currentPage, requestToken)
        // This overwrites lastSuccess with the cache's live success, which is null when nothing
        // was cached, even if the error state had found a fallback.
        viewModel.uiState.value.lastSuccess = viewModel.successPlpUIState?.getLiveSuccess()
        val latestSuccessData = viewModel.uiState.value.lastSuccess?.data
        Logger.d("PLP_VISIBILITY_DEBUG", "getCategories:end uiState=${viewModel.uiState.value::class.simpleName} lastSuccessProducts=${latestSuccessData?.products?.size} lastSuccessTotal=${latestSuccessData?.pagination?.totalResults}")
    }

}
