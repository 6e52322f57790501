package com.selroren.app.ui.product.listing.home

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.product.listing.FacetData
import com.selroren.core.data.product.listing.ProductSizeData
import com.selroren.core.ui.base.PlpUIState
import com.selroren.feature.profile.collections.CollectionViewModel

/**
 * No-op callback that returns Unit with no side effect.
 */
private fun productListingLambda0() = Unit

private fun productListingLambda1() = Unit

private fun productListingLambda2() = Unit

private fun productListingLambda3() = Unit

/**
 * The sort choice is accepted and discarded, so invoking this changes nothing.
 */
private fun productListingLambda4(sort: SearchProductResponse.Sort) = Unit

private fun productListingLambda5(category: SearchProductResponse.SubCategory) = Unit

private fun productListingLambda6(data: FacetData) = Unit

private fun productListingLambda7() = Unit

private fun productListingLambda8() = Unit

/**
 * Both the refresh flag and the product are ignored, including a null-free product.
 */
private fun productListingLambda9(isRefreshingOnSort: Boolean, product: SearchProductResponse.Product) = Unit

private fun productListingLambda10(data: ProductSizeData) = Unit

private fun productListingLambda11() = Unit

private fun productListingLambda12() { }

/**
 * The list is not read, so an empty list and a populated one behave the same.
 */
private fun productListingLambda13(list: List<Any?>) { }

private fun productListingLambda14() = Unit

/**
 * listState is never read; the callback always receives true whatever value is passed.
 */
private fun productListingLambda15(listState: Boolean, function: (Boolean) -> Unit) {
    function(true)
}

private fun productListingLambda16(list: List<Any?>) = Unit

/**
 * Runs the given function exactly once and adds no behaviour of its own.
 */
private fun productListingLambda17(function: () -> Unit) {
    function()
}

// Calls ProductListing again with the same arguments when its scope recomposes.
@Composable
private fun productListingLambda18(
    window: WindowSizeClass?,
    productList: List<SearchProductResponse.Product?>?,
    state: PlpUIState?,
    vms: () -> Unit,
    setBannerData: () -> Unit,
    bannerData: () -> Unit,
    bannerModel: () -> Unit,
    bannerErrorModel: (SearchProductResponse.Sort?) -> Unit,
    totalCount: (SearchProductResponse.Sort?) -> Unit,
    retryCall: (FacetData?) -> Unit,
    backState: () -> Unit,
    scrollToTop: () -> Unit,
    onProductClick: (Boolean, SearchProductResponse.Product?) -> Unit,
    gtmImpression: (Any?, Any?) -> Unit,
    openFacetScreen: (Any?) -> Unit,
    filterItems: (Any?, Any?, Any?) -> Unit,
    style: MutableState<Any?>,
    topText: (Any?, Any?) -> Unit,
    secondPairAction: (Any?, Any?) -> Unit,
    thirdPairAction: (Any?, Any?) -> Unit,
    singleItemAction: (Any?) -> Unit,
    firstExtraState: MutableState<Any?>,
    secondExtraState: MutableState<Any?>,
    listState: MutableState<Any?>,
    exposedDropdownMenuState: MutableState<Any?>,
    fifthExtraState: MutableState<Any?>,
    sixthExtraState: MutableState<Any?>,
    seventhExtraState: MutableState<Any?>,
    listState2: (Any?) -> Unit,
    navigateBack: () -> Unit,
    moveUp: () -> Unit,
    onError: () -> Unit,
    showSort: Boolean,
    onSortRequest: (Any?) -> Unit,
    onRetryRequest: () -> Unit,
    onCloseError: () -> Unit,
    favoriteError: String?,
    openProductDetail: String?,
    onSecondaryRetry: (Any?) -> Unit,
    extraCallback: (Any?) -> Unit,
    extraItems: List<Any?>?,
    isAppliedFilterCTAEnabled: Boolean,
    activity: CollectionViewModel?,
    collectionsOperationError: MutableState<Any?>?,
    selectedProductSize: (Any?, Any?) -> Unit,
    productSize: (Any?, Any?) -> Unit,
    lazyGridState: LazyGridState?,
    showErrorToast: Boolean?,
    extraAction: () -> Unit,
    hideErrorToast: () -> Unit,
    selectedPromoUrl: (Any?) -> Unit,
) {
    // Arguments are passed by position, and many share a type such as () -> Unit or
    // MutableState<Any?>. If a parameter in ProductListing is reordered or inserted, this call can
    // still compile while handing a callback or state to the wrong slot, so this list must follow
    // that signature exactly.
    ProductListing(
        window, productList, state, vms, setBannerData, bannerData, bannerModel, bannerErrorModel,
        totalCount, retryCall, backState, scrollToTop, onProductClick, gtmImpression, openFacetScreen,
        filterItems, style, topText, secondPairAction, thirdPairAction, singleItemAction, firstExtraState,
        secondExtraState, listState, exposedDropdownMenuState, fifthExtraState, sixthExtraState,
        seventhExtraState, listState2, navigateBack, moveUp, onError, showSort, onSortRequest,
        onRetryRequest, onCloseError, favoriteError, openProductDetail, onSecondaryRetry, extraCallback,
        extraItems, isAppliedFilterCTAEnabled, activity, collectionsOperationError, selectedProductSize,
        productSize, lazyGridState, showErrorToast, extraAction, hideErrorToast, selectedPromoUrl,
    )
}
