package com.selroren.app.ui.product.listing.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import com.selroren.app.ui.product.listing.actions.ProductListingNavigationActions
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.product.listing.FacetData
import com.selroren.core.data.product.listing.ProductSizeData
import com.selroren.core.ui.base.PlpUIState
import com.selroren.feature.plp.utils.ProductListingContentType
import com.selroren.feature.profile.collections.CollectionViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.window.layout.DisplayFeature
import com.selroren.app.data.product.ProductFullDetailsData
import com.selroren.app.ui.product.listing.actions.ProductListingDestination
import com.selroren.core.data.model.QUICK_BUY_TYPE
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.product.AddToCollectionProductBottomDialog
import com.selroren.core.ui.custom.view.product.AddToProductBottomDialog
import com.selroren.core.ui.utils.ImageDownloaderUtil
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.selroren.app.ui.product.listing.filter.ProductListingFilter
import com.selroren.core.ui.theme.overlayScrimColor
import kotlinx.coroutines.launch
import com.selroren.app.ui.product.listing.sorting.ProductListingSortingPopup
import com.selroren.core.ui.custom.view.product_listing.selected_sizes.ProductListingSelectedSizesPopup
import com.selroren.feature.profile.collections.PDPCollectionsScreen
import kotlinx.coroutines.delay

// Public entry points that forward their arguments unchanged to the lambda bodies
// defined elsewhere in this file.

fun openProductListingPanel() {
    productListingLambda14Action()
}

fun handleProductSizes(sizeData: ProductSizeData) {
    refreshDrawerSizesLambda0Action(sizeData)
}

/**
 * The state holders arrive as MutableState objects rather than plain values, so the body gets the
 * caller's own state. A write through any of them recomposes wherever the caller reads that state.
 */
@Composable
fun showProductListingNavigation(
    stateHolder1: MutableState<Any?>,
    drawerState: DrawerState,
    navigationActions: ProductListingNavigationActions,
    contentType: ProductListingContentType,
    items1: List<Any?>,
    uiState: PlpUIState,
    navController: NavHostController,
    text1: String,
    onAction1: () -> Unit,
    onAction2: () -> Unit,
    onAction3: () -> Unit,
    onAction4: () -> Unit,
    onValue1: (Any?) -> Unit,
    onValue2: (Any?) -> Unit,
    onValue3: (Any?) -> Unit,
    onAction5: () -> Unit,
    onAction6: () -> Unit,
    onPair1: (Any?, Any?) -> Unit,
    onPair2: (Any?, Any?) -> Unit,
    onValue4: (Any?) -> Unit,
    onTriple: (Any?, Any?, Any?) -> Unit,
    stateHolder2: MutableState<Any?>,
    onPair3: (Any?, Any?) -> Unit,
    onPair4: (Any?, Any?) -> Unit,
    onPair5: (Any?, Any?) -> Unit,
    onValue5: (Any?) -> Unit,
    stateHolder3: MutableState<Any?>,
    onValue6: (Any?) -> Unit,
    onAction7: () -> Unit,
    onAction8: () -> Unit,
    stateHolder4: MutableState<Any?>,
    stateHolder5: MutableState<Any?>,
    stateHolder6: MutableState<Any?>,
    stateHolder7: MutableState<Any?>,
    stateHolder8: MutableState<Any?>,
    onAction9: () -> Unit,
    flag1: Boolean,
    onValue7: (Any?) -> Unit,
    onAction10: () -> Unit,
    onAction11: () -> Unit,
    text2: String,
    onValue8: (Any?) -> Unit,
    text3: String,
    onValue9: (Any?) -> Unit,
    items2: List<Any?>,
    flag2: Boolean,
    collectionViewModel: CollectionViewModel,
    stateHolder9: MutableState<Any?>,
    onPair6: (Any?, Any?) -> Unit,
    onPair7: (Any?, Any?) -> Unit,
    gridState: LazyGridState,
    optionalFlag: Boolean?,
    onAction12: () -> Unit,
    onAction13: () -> Unit,
    onValue10: (Any?) -> Unit,
) {
    // Every argument is passed positionally in declaration order. Many share a type (() -> Unit,
    // (Any?) -> Unit, (Any?, Any?) -> Unit, MutableState<Any?>), so adding, removing or swapping
    // one still compiles while shifting every later callback by one. Change the signature and this
    // call together. optionalFlag goes through as given, null included, with no default applied
    // here.
    navigationWrapperLambda20Action(
        stateHolder1,
        drawerState,
        navigationActions,
        contentType,
        items1,
        uiState,
        navController,
        text1,
        onAction1,
        onAction2,
        onAction3,
        onAction4,
        onValue1,
        onValue2,
        onValue3,
        onAction5,
        onAction6,
        onPair1,
        onPair2,
        onValue4,
        onTriple,
        stateHolder2,
        onPair3,
        onPair4,
        onPair5,
        onValue5,
        stateHolder3,
        onValue6,
        onAction7,
        onAction8,
        stateHolder4,
        stateHolder5,
        stateHolder6,
        stateHolder7,
        stateHolder8,
        onAction9,
        flag1,
        onValue7,
        onAction10,
        onAction11,
        text2,
        onValue8,
        text3,
        onValue9,
        items2,
        flag2,
        collectionViewModel,
        stateHolder9,
        onPair6,
        onPair7,
        gridState,
        optionalFlag,
        onAction12,
        onAction13,
        onValue10,
    )
}

fun openProductListingSheet() {
    productListingLambda8Action()
}

/**
 * Composable, so it can only be called during composition. The plain functions in this file, such
 * as the facet and dismiss forwards, can be called from event callbacks.
 */
@Composable
fun refreshDrawerSizes(
    uiState: PlpUIState,
    onValue: (Any?) -> Unit,
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
    text: String,
) {
    refreshDrawerSizesLambda1Action(
        uiState,
        onValue,
        coroutineScope,
        drawerState,
        text,
    )
}

fun selectFacetNavigation(navController: NavHostController, facet: SearchProductResponse.Facet) {
    navigationWrapperLambda20FacetAction(navController, facet)
}

fun applySortNavigation(sort: SearchProductResponse.Sort) {
    navigationWrapperLambda4Action(sort)
}

fun closeProductListingPanel() {
    productListingLambda2Action()
}

fun refreshDrawerFacet(onValue: (Any?) -> Unit, navController: NavHostController, facetData: FacetData) {
    refreshDrawerLambda6FacetAction(onValue, navController, facetData)
}

fun dismissNavigationWrapper() {
    navigationWrapperLambda1Action()
}

fun navHostFacetData(facetData: FacetData) {
    navHostLambda7Action(facetData)
}

fun appContentSubCategory(subCategory: SearchProductResponse.SubCategory) {
    appContentLambda6Action(subCategory)
}

/**
 * Names and body numbers run opposite here: navHostDismissFirst forwards to navHostLambda1Action
 * and navHostDismissSecond to navHostLambda0Action. Keep that pairing when renaming either one.
 */
fun navHostDismissFirst() {
    navHostLambda1Action()
}

fun navHostDismissSecond() {
    navHostLambda0Action()
}

@Composable
fun showProductListingNavHost(
    navController: NavHostController,
    modifier: Modifier,
    stateHolder1: MutableState<Any?>,
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
    items: List<Any?>,
    onValue1: (Any?) -> Unit,
    uiState: PlpUIState,
    onValue2: (Any?) -> Unit,
    onAction1: () -> Unit,
    onAction2: () -> Unit,
    onAction3: () -> Unit,
    onPair1: (Any?, Any?) -> Unit,
    onPair2: (Any?, Any?) -> Unit,
    onValue3: (Any?) -> Unit,
    onValue4: (Any?) -> Unit,
    onValue5: (Any?) -> Unit,
    stateHolder2: MutableState<Any?>,
    onPair3: (Any?, Any?) -> Unit,
    onValue6: (Any?) -> Unit,
    collectionViewModel: CollectionViewModel,
    stateHolder3: MutableState<Any?>,
    stateHolder4: MutableState<Any?>,
    onAction4: () -> Unit,
    stateHolder5: MutableState<Any?>,
    stateHolder6: MutableState<Any?>,
    onValue7: (Any?) -> Unit,
    onAction5: () -> Unit,
) {
    // Same rule as the longer forward above: positional, in declaration order, with repeated types
    // the compiler cannot tell apart.
    navHostLambda22Action(
        navController,
        modifier,
        stateHolder1,
        coroutineScope,
        drawerState,
        items,
        onValue1,
        uiState,
        onValue2,
        onAction1,
        onAction2,
        onAction3,
        onPair1,
        onPair2,
        onValue3,
        onValue4,
        onValue5,
        stateHolder2,
        onPair3,
        onValue6,
        collectionViewModel,
        stateHolder3,
        stateHolder4,
        onAction4,
        stateHolder5,
        stateHolder6,
        onValue7,
        onAction5,
    )
}

@Composable
fun refreshDrawerState(
    drawerState: DrawerState,
    onAction1: () -> Unit,
    uiState: PlpUIState,
    text: String,
    coroutineScope: CoroutineScope,
    navController: NavHostController,
    onAction2: () -> Unit,
    onValue1: (Any?) -> Unit,
    onValue2: (Any?) -> Unit,
    onAction3: () -> Unit,
    onPair1: (Any?, Any?) -> Unit,
    onPair2: (Any?, Any?) -> Unit,
    onValue3: (Any?) -> Unit,
) {
    // Arguments go out in a different order from this function's own parameters: uiState and text
    // lead, drawerState follows, onAction1 moves to after navController, and onAction2 moves to
    // after onValue2. Several of these share a type, so a reordering here would still compile and
    // hand a callback to the wrong slot. Keep this call matched to the callee's order, not to the
    // signature above.
    refreshDrawerLambda6Action(
        uiState,
        text,
        drawerState,
        coroutineScope,
        navController,
        onAction1,
        onValue1,
        onValue2,
        onAction2,
        onAction3,
        onPair1,
        onPair2,
        onValue3,
    )
}

/**
 * Takes the items list and two separate value callbacks. Both callbacks have the type (Any?) ->
 * Unit, so passing them in swapped order compiles without complaint.
 */
@Composable
fun refreshDrawerSortList(
    items: List<Any?>,
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
    onValue1: (Any?) -> Unit,
    onValue2: (Any?) -> Unit,
) {
    refreshDrawerSortLambda1Action(items, coroutineScope, drawerState, onValue1, onValue2)
}

fun appContentCategories(items: List<Any?>) {
    appContentLambda12Action(items)
}

@Composable
fun navigationWrapperNavigate(
    drawerState: DrawerState,
    onAction1: () -> Unit,
    uiState: PlpUIState,
    coroutineScope: CoroutineScope,
    navController: NavHostController,
    onValue1: (Any?) -> Unit,
    onAction2: () -> Unit,
    onPair1: (Any?, Any?) -> Unit,
    onPair2: (Any?, Any?) -> Unit,
    onValue2: (Any?) -> Unit,
) {
    navigationWrapperLambda18Call(
        drawerState,
        onAction1,
        uiState,
        coroutineScope,
        navController,
        onValue1,
        onAction2,
        onPair1,
        onPair2,
        onValue2,
    )
}

fun navigationWrapperFacet(facetData: FacetData) {
    navigationWrapperLambda6Action(facetData)
}

fun refreshDrawerCollections(items: List<Any?>) {
    refreshDrawerLambda2Action(items)
}

fun navigationWrapperFacetNavigate(onValue: (Any?) -> Unit, navController: NavHostController, facetData: FacetData) {
    navigationWrapperLambda18FacetAction(onValue, navController, facetData)
}

fun navHostResetState(stateHolder: MutableState<Any?>) {
    navHostLambda22ResetAction(stateHolder)
}

fun refreshDrawerSortSelection(sort: SearchProductResponse.Sort) {
    refreshDrawerSortLambda0Action(sort)
}

fun navigationWrapperOptions(optionsBuilder: NavOptionsBuilder) {
    navigationWrapperLambda18OptionsAction(optionsBuilder)
}

fun refreshDrawerCollection(
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
    onValue: (Any?) -> Unit,
    text: String,
) {
    refreshDrawerCollectionLambdaAction(coroutineScope, drawerState, onValue, text)
}

fun productListingLambdaSeven() {
    productListingLambda7Action()
}

fun appContentLambdaEight() {
    appContentLambda8Action()
}

fun productListingLambdaThirteen(items: List<Any?>) {
    productListingLambda13Action(items)
}

fun refreshDrawerOptions(optionsBuilder: NavOptionsBuilder) {
    refreshDrawerLambda6OptionsAction(optionsBuilder)
}

@Composable
fun navHostAnimatedStateCollection(
    drawerState: DrawerState,
    stateHolder: MutableState<Any?>,
    coroutineScope: CoroutineScope,
    uiState: PlpUIState,
    onValue: (Any?) -> Unit,
    animatedScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
) {
    navHostAnimatedStateLambdaAction(
        drawerState,
        stateHolder,
        coroutineScope,
        uiState,
        onValue,
        animatedScope,
        backStackEntry,
    )
}

@Composable
fun navHostAnimatedCollection(
    stateHolder: MutableState<Any?>,
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
    items: List<Any?>,
    onValue: (Any?) -> Unit,
    navController: NavHostController,
    animatedScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
) {
    navHostAnimatedLambdaAction(
        stateHolder,
        coroutineScope,
        drawerState,
        items,
        onValue,
        navController,
        animatedScope,
        backStackEntry,
    )
}

fun navigationWrapperLambdaTwo() {
    navigationWrapperLambda2Action()
}

fun navHostLambdaThree() {
    navHostLambda3Action()
}

fun navigationWrapperCategories(items: List<Any?>) {
    navigationWrapperLambda14Action(items)
}

// Root composable of the product listing screen: lays out the listing and hosts its navigation,
// passing down the actions and state it receives.
@Composable
fun ProductListingAppContent(
    modifier: Modifier = Modifier,
    contentType: ProductListingContentType,
    displayFeatures: List<DisplayFeature>,
    plpState: PlpUIState<SearchProductResponse>,
    navController: NavHostController,
    listingTitle: String,
    onDestination: (ProductListingDestination) -> Unit,
    drawerState: DrawerState,
    onFirstAction: () -> Unit = {},
    onSecondAction: () -> Unit = {},
    onThirdAction: () -> Unit = {},
    onFourthAction: () -> Unit = {},
    onFacetSelected: (SearchProductResponse.Facet) -> Unit = {},
    onSortSelected: (SearchProductResponse.Sort?) -> Unit = {},
    onSubCategorySelected: (SearchProductResponse.SubCategory?) -> Unit = {},
    sheetContent: MutableState<@Composable () -> Unit>,
    onFacetDataSelected: (FacetData) -> Unit = {},
    onClearFacets: () -> Unit = {},
    onApplyFacets: () -> Unit = {},
    onProductChecked: (Boolean, SearchProductResponse.Product) -> Unit = { _, _ -> },
    onStickyClick: (SearchProductResponse.Product, SearchProductResponse.Sticky?) -> Unit,
    onProductClick: (SearchProductResponse.Product?) -> Unit,
    onQuickBuy: (SearchProductResponse.Product?, QUICK_BUY_TYPE) -> Unit,
    isQuickBuyVisible: MutableState<Boolean>,
    onSearchQueryChange: (query: String) -> Unit,
    onSizeSelected: (SearchProductResponse.Product?, String?) -> Unit,
    onColorSelected: (SearchProductResponse.Product?, String?) -> Unit,
    onWishlistToggle: (SearchProductResponse.Product?) -> Unit,
    selectedSize: MutableState<String>,
    onSizeDataSelected: (ProductSizeData?) -> Unit = {},
    onAddToCart: () -> Unit,
    onBuyNow: () -> Unit,
    selectedProduct: MutableState<SearchProductResponse.Product?>,
    productDetails: MutableState<ProductFullDetailsData?>,
    isDetailsVisible: MutableState<Boolean>,
    detailsTitle: MutableState<String>,
    isSheetVisible: MutableState<Boolean>,
    onSheetDismiss: () -> Unit,
    isSignedIn: Boolean,
    onFacetsApplied: (List<FacetData>) -> Unit = {},
    onBackClick: () -> Unit,
    onRetry: () -> Unit = {},
    sortLabel: String,
    onStickyBannerClick: (SearchProductResponse.Sticky?) -> Unit,
    emptyMessage: String,
    onRefreshChanged: (Boolean) -> Unit,
    drawerItems: List<ModalDrawerUIModel>,
    isExpanded: Boolean,
    collectionViewModel: CollectionViewModel,
    compareProduct: MutableState<SearchProductResponse.Product?>,
    isFacetEnabled: (param: SearchProductResponse.AdditionalFacetParam, selected: Boolean) -> Boolean,
    onSheetToggle: ((Boolean, (Boolean) -> Unit) -> Unit) = { _, _ -> },
    gridState: LazyGridState,
    isFilterOpen: Boolean? = null,
    onGridTop: () -> Unit,
    onLoadMore: () -> Unit,
    onTagsChanged: (List<String>) -> Unit = {}
) {
    // The caller's modifier is applied only to this outer Row. Inner layouts start from a fresh
    // Modifier, so padding or size passed in by the caller wraps the whole screen rather than the
    // nav host alone.
    Row(
        modifier = modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The theme's secondary color is painted behind the nav host across the full area, so it
        // shows wherever a destination does not draw its own background.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.secondary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The second action is wrapped in a lambda remembered with onSecondAction as its key,
            // so the nav host gets the same lambda instance across recompositions until a
            // different onSecondAction is passed in. The other callbacks are handed down
            // unchanged. The MutableState arguments, such as sheetContent, selectedProduct,
            // isSheetVisible and compareProduct, are passed as the same holders, not as their
            // values. Writes made inside the nav host are therefore seen by this composable's
            // caller, and the reverse also holds. weight(1f) gives the nav host the column height
            // left after any unweighted siblings. As the only child here, it takes the full
            // height.
            ProductListingNavHost(
                navController = navController,
                plpState = plpState,
                modifier = Modifier.weight(1f),
                drawerState = drawerState,
                onFirstAction = onFirstAction,
                onSecondAction = remember(onSecondAction) { { onSecondAction() } },
                onThirdAction = onThirdAction,
                onFourthAction = onFourthAction,
                onFacetSelected = onFacetSelected,
                listingTitle = listingTitle,
                onSortSelected = onSortSelected,
                onSubCategorySelected = onSubCategorySelected,
                sheetContent = sheetContent,
                onFacetDataSelected = onFacetDataSelected,
                onClearFacets = onClearFacets,
                onApplyFacets = onApplyFacets,
                onStickyClick = onStickyClick,
                onProductClick = onProductClick,
                onQuickBuy = onQuickBuy,
                isQuickBuyVisible = isQuickBuyVisible,
                onSearchQueryChange = onSearchQueryChange,
                onSizeSelected = onSizeSelected,
                onColorSelected = onColorSelected,
                onWishlistToggle = onWishlistToggle,
                selectedSize = selectedSize,
                onProductChecked = onProductChecked,
                onSizeDataSelected = onSizeDataSelected,
                onAddToCart = onAddToCart,
                onBuyNow = onBuyNow,
                selectedProduct = selectedProduct,
                productDetails = productDetails,
                isDetailsVisible = isDetailsVisible,
                detailsTitle = detailsTitle,
                isSheetVisible = isSheetVisible,
                onSheetDismiss = onSheetDismiss,
                isSignedIn = isSignedIn,
                onFacetsApplied = onFacetsApplied,
                onBackClick = onBackClick,
                onRetry = onRetry,
                sortLabel = sortLabel,
                onStickyBannerClick = onStickyBannerClick,
                emptyMessage = emptyMessage,
                onRefreshChanged = onRefreshChanged,
                drawerItems = drawerItems,
                isExpanded = isExpanded,
                collectionViewModel = collectionViewModel,
                compareProduct = compareProduct,
                isFacetEnabled = isFacetEnabled,
                onSheetToggle = onSheetToggle,
                gridState = gridState,
                isFilterOpen = isFilterOpen,
                onGridTop = onGridTop,
                onLoadMore = onLoadMore,
                onTagsChanged = onTagsChanged
            )
        }
    }
}

/**
 * Stateless entry point for the product listing screen: the caller owns every value and callback
 * passed in. The MutableState flags for sheets, dialogs and the snackbar are shared with the
 * caller, so a write here shows up in the caller's state too. Callbacks with defaults do nothing
 * unless supplied. The exception is onCollectionToggle, which reports success to its result
 * callback. Because defaulted parameters sit between required ones, callers that skip any default
 * must pass the rest by name. Keep that in mind before reordering parameters.
 */
@Composable
fun ProductListingAppContent(
    modifier: Modifier,
    type: ProductListingContentType,
    products: List<SearchProductResponse.Product>,
    state: PlpUIState,
    controller: NavHostController,
    searchText: String,
    onSearchTextChange: (String) -> Unit,
    drawerState: DrawerState,
    onClearSearch: () -> Unit = {},
    onSearchSubmit: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onDismissPlpBottomSheet: () -> Unit = {},
    onFacetClick: (SearchProductResponse.Facet) -> Unit = {},
    onSortClick: (SearchProductResponse.Sort) -> Unit = {},
    onSubCategoryClick: (SearchProductResponse.SubCategory) -> Unit = {},
    showPlpBottomSheet: MutableState<Boolean>,
    onFacetDataChange: (FacetData) -> Unit = {},
    onResetFilters: () -> Unit = {},
    onApplyFilters: () -> Unit = {},
    onWishlistClick: (Boolean, SearchProductResponse.Product) -> Unit = { _, _ -> },
    onProductClick: (product: SearchProductResponse.Product, position: Int) -> Unit,
    onContentPieceSizeChange: (ProductSizeData) -> Unit = {},
    onAddToCart: (product: SearchProductResponse.Product, position: Int) -> Unit,
    showSizeBottomSheet: MutableState<Boolean>,
    onProductsLoaded: (List<SearchProductResponse.Product>) -> Unit = {},
    onSubCategoryFacetOptionClick: (
        SearchProductResponse.SubCategory,
        SearchProductResponse.Facet.Option
    ) -> Unit,
    onVariantSelected: (SearchProductResponse.Product, String) -> Unit,
    onImageLoaded: (Int) -> Unit,
    showFilterBottomSheet: MutableState<Boolean>,
    onBannerClick: (String?) -> Unit,
    onSwipeRefresh: () -> Unit = {},
    onLoadMore: () -> Unit,
    showSortBottomSheet: MutableState<Boolean>,
    showSubCategoryBottomSheet: MutableState<Boolean>,
    showExitDialog: MutableState<Boolean>,
    showSnackbar: MutableState<Boolean>,
    snackbarMessage: MutableState<String>,
    onDismissSnackbar: () -> Unit,
    isLoadingMore: Boolean,
    onEmptyAction: (String) -> Unit,
    onConfirmExit: () -> Unit,
    onDismissExitDialog: () -> Unit,
    facetSearchQuery: String,
    onFacetSearchQueryChange: (String) -> Unit,
    selectedSize: String,
    onSizeSelected: (String) -> Unit,
    sizeOptions: List<ProductSizeData>,
    isRefreshing: Boolean,
    collectionViewModel: CollectionViewModel,
    showCollectionSheet: MutableState<Boolean>,
    // By default the request is reported as successful right away.
    onCollectionToggle: (Boolean, (Boolean) -> Unit) -> Unit = { _, onResult -> onResult(true) },
    onAddProductToCollection: (SearchProductResponse.Product, String) -> Unit,
    gridState: LazyGridState,
    isLoggedIn: Boolean?,
    onScrollToTop: () -> Unit,
    onSearchTrackingView: () -> Unit,
    onTrackingItemsViewed: (List<SearchProductResponse.Product>) -> Unit = {},
) {
}

// This excerpt shows part of the file's listing-screen code: the navigation host content,
// its nav graph setup, and the small callbacks that open, filter, sort and collect products.
// Route contents used here are declared in other parts of this file:
//   onSortingRouteLaunched, ProductListingFilterRoute, ProductListingFilterDetailRoute,
//   ProductListingSizesRoute, ProductListingCollectionsRoute, ProductAlertStockRoute, ProductAddToCartRoute

private fun onNoOpFirst() {
}

private fun onNoOpSecond() {
}

private fun onNoOpThird() {
}

private fun onProductToggleIgnored(isChecked: Boolean, product: SearchProductResponse.Product) {
}

private fun onSizeSelectedIgnored(size: ProductSizeData) {
}

private fun onProductListIgnored(list: List<*>) {
}

private fun onNoOpFourth() {
}

// Login is treated as granted: the callback always receives true.
private fun onLoginCheck(isRequired: Boolean, onResult: (Boolean) -> Unit) {
    onResult(true)
}

private fun onItemListIgnored(list: List<*>) {
}

private fun invokeAction(action: () -> Unit) {
    action()
}

private fun navigateToSorting(navController: NavHostController) {
    // launchSingleTop keeps repeated taps from stacking more than one sorting entry.
    navController.navigate("product_listing_sorting") { launchSingleTop = true }
}

private fun navigateToFilter(navController: NavHostController) {
    // launchSingleTop keeps repeated taps from stacking more than one filter entry.
    navController.navigate("product_listing_filter") { launchSingleTop = true }
}

// Logged-in users pick a collection; everyone else gets the login pop-up.
private fun openCollections(
    selectedProduct: MutableState<SearchProductResponse.Product?>,
    navController: NavHostController,
    loginPopUp: MutableState<Boolean?>,
    product: SearchProductResponse.Product,
    collectionName: String
) {
    // The login state is read at call time. When logged out, the product is not stored and no
    // navigation happens.
    if (UserAccountManager.getInstance().isLogged()) {
        // This is set before navigating, so the collections route finds the product already in
        // place.
        selectedProduct.value = product
        navController.navigate("product_listing_collections") { launchSingleTop = true }
    } else {
        loginPopUp.value = true
    }
}

private fun forwardProductAction(
    action: (SearchProductResponse.Product, String) -> Unit,
    product: SearchProductResponse.Product,
    collectionName: String
) {
    action(product, collectionName)
}

private fun onFacetApplied(onClose: () -> Unit, onFacetSelected: (FacetData) -> Unit, facet: FacetData?) {
    // The facet is applied before the close callback runs. A null facet skips only the selection,
    // and onClose still runs.
    if (facet != null) {
        onFacetSelected(facet)
    }
    onClose()
}

/**
 * The pop-ups and dialogs are composed after the NavHost in the same scope, so they appear over
 * whichever route is current.
 */
@Composable
private fun ProductListingNavHostContent(
    navController: NavHostController,
    modifier: Modifier,
    isDrawerOpen: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
    sortingOptions: List<String>,
    onSortingSelected: (String) -> Unit,
    plpUiState: PlpUIState,
    onFacetSelected: (FacetData) -> Unit,
    onFilterClose: () -> Unit,
    onSortClick: () -> Unit,
    onFilterClick: () -> Unit,
    onFilterValueChanged: (FacetData, Boolean) -> Unit,
    onFilterGroupChanged: (FacetData, Boolean) -> Unit,
    onFacetReset: (FacetData) -> Unit,
    onFilterIdChanged: (String) -> Unit,
    onSizeSelected: (ProductSizeData) -> Unit,
    selectedCollectionProduct: MutableState<SearchProductResponse.Product?>,
    onAddToCollection: (SearchProductResponse.Product, String) -> Unit,
    onCollectionsUpdated: (List<String>) -> Unit,
    collectionViewModel: CollectionViewModel,
    alertStockPopUp: MutableState<Boolean?>,
    addedProductDetails: MutableState<ProductFullDetailsData?>,
    onGoToCart: () -> Unit,
    loginPopUp: MutableState<Boolean?>,
    addedCollectionName: MutableState<String?>,
    onSeeCollection: (String?) -> Unit,
    onLoginClick: () -> Unit
) {
    NavHost(
        navController = navController,
        startDestination = "product_listing",
        modifier = modifier
    ) {
        // The start destination draws nothing, so the host adds nothing on screen until another
        // route is opened.
        composable("product_listing") {
        }
        composable("product_listing_sorting") {
            // Keyed on Unit, so this runs once each time the sorting destination enters
            // composition, not on recomposition.
            LaunchedEffect(Unit) {
                onSortingRouteLaunched(
                    isDrawerOpen,
                    coroutineScope,
                    drawerState,
                    sortingOptions,
                    onSortingSelected,
                    navController
                )
            }
        }
        composable("product_listing_filter") { entry ->
            ProductListingFilterRoute(
                isDrawerOpen,
                coroutineScope,
                drawerState,
                plpUiState,
                navController,
                onFacetSelected,
                onFilterClose,
                onSortClick,
                onFilterClick,
                onFilterValueChanged,
                onFilterGroupChanged,
                onFacetReset,
                entry
            )
        }
        // The filterId path segment is required, so a navigate to "product_listing_filter/" with
        // no id does not match this route.
        composable("product_listing_filter/{filterId}") { entry ->
            ProductListingFilterDetailRoute(
                isDrawerOpen,
                coroutineScope,
                drawerState,
                plpUiState,
                navController,
                onFacetSelected,
                onFilterClose,
                onFilterIdChanged,
                onSortClick,
                onFilterClick,
                onFilterValueChanged,
                onFilterGroupChanged,
                onFacetReset,
                entry
            )
        }
        // The quickBuy path segment is required, so callers must always supply a value.
        composable("product_listing_sizes/{quickBuy}") { entry ->
            ProductListingSizesRoute(
                drawerState,
                isDrawerOpen,
                coroutineScope,
                plpUiState,
                onSizeSelected,
                entry
            )
        }
        composable("product_listing_collections") { entry ->
            ProductListingCollectionsRoute(
                isDrawerOpen,
                coroutineScope,
                drawerState,
                selectedCollectionProduct,
                onAddToCollection,
                navController,
                onCollectionsUpdated,
                collectionViewModel,
                entry
            )
        }
        composable("product_alert_stock") { entry ->
            ProductAlertStockRoute(alertStockPopUp, entry)
        }
        composable("product_add_to_cart") { entry ->
            ProductAddToCartRoute(addedProductDetails, onGoToCart, entry)
        }
        composable("product_alert_stock_login_required") {
        }
    }

    // Popups
    if (loginPopUp.value != null) {
        // Any non-null value shows this pop-up, false included. Only dismissing resets it to null.
        // The positive button calls onLoginClick and leaves the value as it is.
        CustomPopUp(
            { loginPopUp.value = null },
            CustomPopUpComponentUIModel(
                title = stringResource(R.string.login_requested_title),
                description = stringResource(R.string.suggest_login_description_text_pop_up),
                firstButtonText = stringResource(R.string.login_title),
                secondButtonText = stringResource(R.string.common_cancel)
            ),
            { onLoginClick() }
        )
    }
    // Like the login pop-up, this shows for any non-null value and hides once dismissal clears it.
    if (alertStockPopUp.value != null) {
        CustomPopUp(
            { alertStockPopUp.value = null },
            CustomPopUpComponentUIModel(
                title = stringResource(R.string.your_request_has_been_received),
                description = stringResource(R.string.product_notify_when_stock_desc_new),
                firstButtonText = stringResource(R.string.common_ok)
            )
        )
    }
    (addedProductDetails.value)?.let {
        // This shows while product details are set. Dismissing clears them; the go-to-cart
        // callback leaves them set.
        AddToProductBottomDialog(
            imageUrl = it.imageUrl,
            onButtonClick = onGoToCart,
            onDismissRequest = { addedProductDetails.value = null }
        )
    }

    // This is the product stored by openCollections before it navigates to the collections route.
    // It is read on every recomposition, but only used while a collection name is set.
    val pickedCollection = selectedCollectionProduct.value
    // The dialog stays up while a name is set. Dismissing it clears the name, which removes the
    // dialog on the next recomposition.
    if (addedCollectionName.value != null) {
        // First image of the product that yields a resized URL, or an empty string.
        val imageUrl = pickedCollection?.images?.firstNotNullOfOrNull {
            // A null image URL is passed as an empty string. The first image for which
            // editedTheUrl returns non-null is used, with 1100 and 1650 passed as its size
            // arguments. No images, or none that resolve, gives an empty string.
            ImageDownloaderUtil.editedTheUrl(it.url.orEmpty(), 1100, 1650)
        }.orEmpty()
        AddToCollectionProductBottomDialog(
            imageUrl,
            addedCollectionName.value,
            onSeeCollection
        ) { addedCollectionName.value = null }
    }
}

// Default no-op callbacks used by ProductListingNavigationWrapper.
private fun noOpClick() = Unit

private fun noOpDismiss() = Unit

/**
 * The argument is ignored. The signature only matches the size-select callback shape.
 */
private fun noOpSizeSelect(sizeData: ProductSizeData) = Unit

private fun noOpListChange(list: List<*>) = Unit

private fun noOpRetry() = Unit

// Always reports a positive result to the callback.
private fun confirmImmediately(enabled: Boolean, onResult: (Boolean) -> Unit) {
    onResult(true)
}

private fun noOpSelectionChange(list: List<*>) = Unit

/**
 * The back-stack entry is read at call time, so callers get the current value rather than a
 * snapshot taken at composition.
 */
private fun currentBackStackEntry(state: State<NavBackStackEntry?>): NavBackStackEntry? = state.value

private fun noOpRefresh() = Unit

@Composable
private fun navigationWrapperLambda18(
    drawerState: DrawerState,
    onCloseDrawerRequested: () -> Unit,
    uiState: PlpUIState,
    scope: CoroutineScope,
    navController: NavHostController,
    onToggleFacetSelection: (FacetData) -> Unit,
    onApply: () -> Unit,
    onValuesChanged: (Int?, Int?) -> Unit,
    onResetFilter: (List<String>, Boolean) -> Unit,
    onToggleValueSelection: (FacetData) -> Unit,
) {
    // Forces left-to-right layout for the filter drawer whatever the device locale is.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // This check runs during composition, so the callback fires on every recomposition while
        // the drawer is closed, not only when it first closes.
        if (drawerState.isClosed) {
            onCloseDrawerRequested()
        }
        // The lambda is keyed on scope and drawerState so it keeps its identity across
        // recompositions. DrawerState.close() suspends, so it has to run in a coroutine launched
        // from the scope.
        val onCloseAction: () -> Unit = remember(scope, drawerState) {
            {
                scope.launch {
                    drawerState.close()
                }
            }
        }
        val onFilterValueChange: (FacetData) -> Unit = remember(onToggleFacetSelection, navController) {
            { selected: FacetData ->
                onToggleFacetSelection(selected)
                // The facet selection is always toggled first. Only facets whose type is false
                // then open the value screen for their mainFacetCode; a true type stays on the
                // current screen.
                if (!selected.type) {
                    navController.navigate("product_listing_filter/${selected.mainFacetCode}") {
                        // Prevents a second copy of the same filter route being pushed when it is
                        // already on top of the back stack.
                        launchSingleTop = true
                    }
                }
            }
        }
        ProductListingFilter(
            facets = uiState,
            modifier = null,
            drawerState = drawerState,
            onCloseAction = onCloseAction,
            navHostController = navController,
            onFilterValueChange = onFilterValueChange,
            onApplyFilter = onApply,
            handleBackClickForFilter = onCloseDrawerRequested,
            onPriceChangeFilter = onValuesChanged,
            onClearAllValue = onResetFilter,
            onFilterResetOnBack = onToggleValueSelection
        )
    }
}

@Composable
private fun navigationWrapperLambda20(
    drawerContent: MutableState<@Composable () -> Unit>,
    drawerState: DrawerState,
    productListingActions: ProductListingNavigationActions,
    contentType: ProductListingContentType,
    products: List<SearchProductResponse.Product>,
    uiState: PlpUIState,
    navHostController: NavHostController,
    title: String,
    onBack: () -> Unit,
    onFilter: () -> Unit,
    onSearch: () -> Unit,
    onSort: () -> Unit,
    onFacetSelected: (SearchProductResponse.Facet) -> Unit,
    onRemoveSelection: (FacetData) -> Unit,
    onApplyFilter: (Boolean) -> Unit,
    onClearAll: () -> Unit,
    onFilterFromTag: () -> Unit,
    onProductClick: (SearchProductResponse.Product, String) -> Unit,
    onAddToCart: (SearchProductResponse.Product, ProductSizeData) -> Unit,
    onBookmarkClick: (String?) -> Unit,
    onQuickBuy: (SearchProductResponse.Product, QUICK_BUY_TYPE?, NavHostController) -> Unit,
    quickBuyProduct: MutableState<SearchProductResponse.Product?>,
    onProductDetail: (SearchProductResponse.Product, NavHostController) -> Unit,
    onSizeSelect: (SearchProductResponse.Product, ProductSizeData) -> Unit,
    onColorSelect: (String, String) -> Unit,
    onDismissProductSizePicker: (SearchProductResponse.Product?) -> Unit,
    selectedCategory: MutableState<String?>,
    onSelectedCategory: (String?) -> Unit,
    onRetry: () -> Unit,
    onGoToKeranjang: () -> Unit,
    parentList: MutableState<List<Map<String, String>>>,
    childList: MutableState<List<Map<String, String>>>,
    path: MutableState<List<String>>,
    minPrice: MutableState<String>,
    maxPrice: MutableState<String>,
    onBrowseMoreProducts: () -> Unit,
    browseMoreLoading: Boolean,
    onOpenProductDetails: (SearchProductResponse.Product) -> Unit,
    onCloseSizeChart: () -> Unit,
    onCloseSizeColorSheet: () -> Unit,
    sortLabel: String,
    onSortSelected: (String) -> Unit,
    searchQuery: String,
    onProductScrolledPast: (String) -> Unit,
    appliedFilters: List<FacetData>,
    isCollectionPage: Boolean,
    collectionViewModel: CollectionViewModel,
    collectionDeleteItemId: MutableState<String?>,
    onConfirmDeleteItem: (Int, String) -> Unit,
    onWishlistToggle: (String, Boolean) -> Unit,
    gridState: LazyGridState,
    showTwoColumns: Boolean?,
    onDismissDelete: () -> Unit,
    onRefreshWishlist: () -> Unit,
    onProductImpression: (SearchProductResponse.Product) -> Unit,
) {
    // Reading drawerContent.value here means that assigning a new composable to the MutableState
    // recomposes the drawer with that content.
    ModalNavigationDrawer(
        drawerContent = drawerContent.value,
        drawerState = drawerState,
        scrimColor = overlayScrimColor
    ) {
        // Content is laid out left to right whatever the locale, matching the filter drawer.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // The method reference is remembered per productListingActions, so its identity stays
            // stable and children skip needless recomposition.
            val onNavigate = remember(productListingActions) { productListingActions::navigateTo }
            // This wrapper is recreated only when onFilter changes.
            val onFilterClick: () -> Unit = remember(onFilter) {
                { onFilter() }
            }
            val onFacetClick: (SearchProductResponse.Facet) -> Unit = remember(navHostController) {
                { facet: SearchProductResponse.Facet ->
                    if (facet.type == "boolean") {
                        navHostController.navigate("product_listing_filter") {
                            // The filter screen starts fresh instead of restoring state saved from
                            // an earlier visit. launchSingleTop stops repeated taps from stacking
                            // duplicate entries.
                            restoreState = false
                            launchSingleTop = true
                        }
                    } else {
                        navHostController.navigate("product_listing_filter/${facet.code}") {
                            restoreState = false
                            launchSingleTop = true
                        }
                    }
                }
            }
            // navHostController is bound here, so the content receives a two-argument quick-buy
            // callback. The callback is rebuilt when either key changes.
            val onQuickBuyClick: (SearchProductResponse.Product, QUICK_BUY_TYPE?) -> Unit =
                remember(onQuickBuy, navHostController) {
                    { product: SearchProductResponse.Product, type: QUICK_BUY_TYPE? ->
                        onQuickBuy(product, type, navHostController)
                    }
                }
            // Like the quick-buy wrapper, this binds navHostController so the content only passes
            // the product.
            val onProductDetailClick: (SearchProductResponse.Product) -> Unit =
                remember(onProductDetail, navHostController) {
                    { product: SearchProductResponse.Product ->
                        onProductDetail(product, navHostController)
                    }
                }
            ProductListingAppContent(
                contentType = contentType,
                products = products,
                uiState = uiState,
                navHostController = navHostController,
                title = title,
                onNavigate = onNavigate,
                drawerState = drawerState,
                onBack = onBack,
                onFilter = onFilterClick,
                onSearch = onSearch,
                onSort = onSort,
                onFacetClick = onFacetClick,
                onFacetSelected = onFacetSelected,
                onRemoveSelection = onRemoveSelection,
                drawerContent = drawerContent,
                onApplyFilter = onApplyFilter,
                onClearAll = onClearAll,
                onFilterFromTag = onFilterFromTag,
                onProductClick = onProductClick,
                onAddToCart = onAddToCart,
                onBookmarkClick = onBookmarkClick,
                onQuickBuy = onQuickBuyClick,
                quickBuyProduct = quickBuyProduct,
                onProductDetail = onProductDetailClick,
                onSizeSelect = onSizeSelect,
                onColorSelect = onColorSelect,
                onDismissProductSizePicker = onDismissProductSizePicker,
                selectedCategory = selectedCategory,
                onSelectedCategory = onSelectedCategory,
                onRetry = onRetry,
                onGoToKeranjang = onGoToKeranjang,
                parentList = parentList,
                childList = childList,
                path = path,
                minPrice = minPrice,
                maxPrice = maxPrice,
                onBrowseMoreProducts = onBrowseMoreProducts,
                browseMoreLoading = browseMoreLoading,
                onOpenProductDetails = onOpenProductDetails,
                onCloseSizeChart = onCloseSizeChart,
                onCloseSizeColorSheet = onCloseSizeColorSheet,
                sortLabel = sortLabel,
                onSortSelected = onSortSelected,
                searchQuery = searchQuery,
                onProductScrolledPast = onProductScrolledPast,
                appliedFilters = appliedFilters,
                isCollectionPage = isCollectionPage,
                collectionViewModel = collectionViewModel,
                collectionDeleteItemId = collectionDeleteItemId,
                onConfirmDeleteItem = onConfirmDeleteItem,
                onWishlistToggle = onWishlistToggle,
                gridState = gridState,
                showTwoColumns = showTwoColumns,
                onDismissDelete = onDismissDelete,
                onRefreshWishlist = onRefreshWishlist,
                onProductImpression = onProductImpression
            )
        }
    }
}

fun SetRefreshDrawerStateCollection(
    drawerContent: MutableState<@Composable () -> Unit>,
    scope: CoroutineScope,
    drawerState: DrawerState,
    collectionViewModel: CollectionViewModel,
    product: SearchProductResponse.Product?,
    onCollectionSelected: (String) -> Unit,
) {
    // Each call replaces whatever the shared drawer showed before, so the content must be set
    // before the drawer is opened.
    drawerContent.value = {
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // The popup is laid out left-to-right regardless of the surrounding layout direction.
            PDPCollectionsScreen(
                collectionViewModel,
                { code ->
                    scope.launch { drawerState.close() }
                    // The drawer closes even when no collection was picked
                    if (code != null) {
                        onCollectionSelected(code)
                    }
                },
                product?.code.toString(),
            )
        }
    }
    openDrawerWithRetry(scope, drawerState)
}

fun SetRefreshDrawerStateSizes(
    drawerContent: MutableState<@Composable () -> Unit>,
    scope: CoroutineScope,
    drawerState: DrawerState,
    state: PlpUIState<SearchProductResponse>,
    selectedSizeToCart: (ProductSizeData) -> Unit = {},
    quickBuy: String,
) {
    drawerContent.value = {
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // Null is passed when no page has loaded successfully yet.
            ProductListingSelectedSizesPopup(
                state.lastSuccess?.pageDetail?.lastViewForProduct,
                { size ->
                    selectedSizeToCart(size)
                    // Closing is launched, not awaited, so selectedSizeToCart has already run
                    // before the drawer finishes closing.
                    scope.launch { drawerState.close() }
                },
                false,
                drawerState,
                { scope.launch { drawerState.close() } },
                quickBuy,
            )
        }
    }
    // The sizes drawer uses its own open helper, unlike the collection and sort drawers.
    openSizesDrawerWithRetry(scope, drawerState)
}

fun SetRefreshDrawerStateSort(
    drawerContent: MutableState<@Composable () -> Unit>,
    scope: CoroutineScope,
    drawerState: DrawerState,
    sortingDrawerList: List<ModalDrawerUIModel>,
    sortingSelected: (SearchProductResponse.Sort) -> Unit = {},
    shouldBottomBarVisible: (Boolean) -> Unit,
) {
    drawerContent.value = {
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            ProductListingSortingPopup(
                sortingDrawerList,
                { sort ->
                    scope.launch { drawerState.close() }
                    // This runs at once and does not wait for the drawer close launched above.
                    sortingSelected(sort)
                },
                // Dismissing the sorting popup brings the bottom bar back
                { shouldBottomBarVisible(true) },
            )
        }
    }
    openDrawerWithRetry(scope, drawerState)
}

/**
 * Returns at once; the launched coroutine makes at most two open attempts.
 */
private fun openDrawerWithRetry(
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
) {
    coroutineScope.launch {
        if (drawerState.isClosed) {
            drawerState.open()
            if (drawerState.isClosed) {
                // Pauses 300 ms, only when the first open left it closed, before the single retry.
                delay(300L)
            }
        }

        // Retry once after a short delay if it is still closed.
        if (drawerState.isClosed) {
            drawerState.open()
        }
    }
}

private fun openSizesDrawerWithRetry(
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
) {
    openDrawerWithRetry(coroutineScope, drawerState)
}
