/*
 * Builds a Compose product listing screen: a modal navigation drawer around the listing content, a
 * navigation host whose sort, filter and facet-detail routes are reached by route strings, and a
 * layer of thin public functions that each hand their arguments to one named lambda body. State
 * lives in remembered MutableState holders created in ProductListingNavHost and passed down, so
 * child code reads and writes the same holders the parent reads. The drawer body is itself a
 * MutableState holding a composable. SetRefreshDrawerStateCollection writes a collections picker
 * into it and only then opens the drawer, and navigationWrapperLambda20 redraws whenever that
 * value changes. User events end in ProductListingViewModel calls, in NavHostController.navigate
 * calls, or in nothing where a callback body is empty.
 */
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
 * Can only be called during composition. Its parameters go to navigationWrapperLambda20Action
 * positionally and in the same order. Many share the types (Any?) -> Unit, (Any?, Any?) -> Unit or
 * MutableState<Any?>, so swapping two of them in one list but not the other still compiles and
 * quietly exchanges their roles.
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

/**
 * Unlike applySortNavigation just below, this takes the NavHostController as an argument, so a
 * caller must already hold the controller of the host it targets.
 */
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
 * navHostDismissFirst reaches navHostLambda1Action and navHostDismissSecond reaches
 * navHostLambda0Action, so First and Second do not follow the lambda numbers.
 */
fun navHostDismissFirst() {
    navHostLambda1Action()
}

fun navHostDismissSecond() {
    navHostLambda0Action()
}

/**
 * Composable pass-through in declaration order. Several MutableState<Any?> holders (stateHolder1
 * to stateHolder6) sit between callbacks of matching types, so each holder must keep its position
 * when either parameter list is edited.
 */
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
    // The call order differs from the declaration order. uiState and text are passed before
    // drawerState, and onAction1 moves to sixth place after navController. A change to
    // refreshDrawerLambda6Action's parameter list has to be checked against this mapping, not
    // against the declaration above.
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

/**
 * Takes the same three arguments in the same order as refreshDrawerFacet but reaches a different
 * lambda body, so calling one in place of the other still type-checks.
 */
fun navigationWrapperFacetNavigate(onValue: (Any?) -> Unit, navController: NavHostController, facetData: FacetData) {
    navigationWrapperLambda18FacetAction(onValue, navController, facetData)
}

/**
 * The MutableState itself is handed on, not its value, so any write the target makes to it is seen
 * by every reader of the caller's holder.
 */
fun navHostResetState(stateHolder: MutableState<Any?>) {
    navHostLambda22ResetAction(stateHolder)
}

fun refreshDrawerSortSelection(sort: SearchProductResponse.Sort) {
    refreshDrawerSortLambda0Action(sort)
}

/**
 * A NavOptionsBuilder exists only as the receiver of a navigate { } block. This function and
 * refreshDrawerOptions can therefore only be reached with a builder obtained inside such a block,
 * before that navigation runs.
 */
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

/**
 * AnimatedContentScope and NavBackStackEntry are what a Navigation Compose composable(route) { }
 * destination body receives, so this wrapper and navHostAnimatedCollection take exactly the inputs
 * available inside a destination.
 */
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

/**
 * Runs action at once on the calling thread and does not catch anything, so an exception thrown by
 * action reaches the caller.
 */
private fun invokeAction(action: () -> Unit) {
    action()
}

/**
 * With launchSingleTop, tapping sort again while the sorting route is already on top reuses that
 * entry instead of stacking a second copy. The same applies to the filter route below.
 */
private fun navigateToSorting(navController: NavHostController) {
    navController.navigate("product_listing_sorting") { launchSingleTop = true }
}

private fun navigateToFilter(navController: NavHostController) {
    navController.navigate("product_listing_filter") { launchSingleTop = true }
}


private fun forwardProductAction(
    action: (SearchProductResponse.Product, String) -> Unit,
    product: SearchProductResponse.Product,
    collectionName: String
) {
    action(product, collectionName)
}

/**
 * onClose runs in every case, and runs after the selection is reported. With a null facet only
 * onClose runs. With a non-null one, onFacetSelected sees the facet before the close happens.
 */
private fun onFacetApplied(onClose: () -> Unit, onFacetSelected: (FacetData) -> Unit, facet: FacetData?) {
    if (facet != null) {
        onFacetSelected(facet)
    }
    onClose()
}


// Default no-op callbacks used by ProductListingNavigationWrapper.
private fun noOpClick() = Unit

private fun noOpDismiss() = Unit

private fun noOpSizeSelect(sizeData: ProductSizeData) = Unit

private fun noOpListChange(list: List<*>) = Unit

private fun noOpRetry() = Unit

// Always reports a positive result to the callback.
private fun confirmImmediately(enabled: Boolean, onResult: (Boolean) -> Unit) {
    onResult(true)
}

private fun noOpSelectionChange(list: List<*>) = Unit

/**
 * Reading state.value during composition subscribes the calling composable, so it recomposes when
 * the back stack entry in that State changes.
 */
private fun currentBackStackEntry(state: State<NavBackStackEntry?>): NavBackStackEntry? = state.value

private fun noOpRefresh() = Unit


/**
 * Hosts the listing inside a ModalNavigationDrawer whose body comes from drawerContent, and forces
 * left-to-right layout for everything under it. Before building the content it wraps several
 * callbacks in remembered lambdas, so their identities stay the same across recompositions until a
 * key changes. It also binds navHostController into the quick buy and product detail callbacks.
 * Facet clicks are turned into route strings here, while every other parameter goes through to
 * ProductListingAppContent unchanged.
 */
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
    // drawerContent.value is read at this point, so assigning a new composable to that state
    // recomposes this call and swaps the drawer body. overlayScrimColor dims the content behind
    // the open drawer.
    ModalNavigationDrawer(
        drawerContent = drawerContent.value,
        drawerState = drawerState,
        scrimColor = overlayScrimColor
    ) {
        // Layout direction is fixed to left-to-right for the whole content area, whatever the
        // device locale. Under a right-to-left locale the listing still lays out start-to-end as
        // left-to-right.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // The bound reference is remembered per productListingActions instance, so the same
            // function object is passed down until a different actions object arrives.
            val onNavigate = remember(productListingActions) { productListingActions::navigateTo }
            // Keyed on onFilter: a new onFilter instance from the caller produces a new wrapper,
            // otherwise the earlier one is reused.
            val onFilterClick: () -> Unit = remember(onFilter) {
                { onFilter() }
            }
            // Keyed only on navHostController, so the routing rule is fixed for the life of the
            // controller. A facet whose type is "boolean" opens the general
            // "product_listing_filter" route with no code. Any other facet, for example one with
            // code "brand", opens "product_listing_filter/brand".
            val onFacetClick: (SearchProductResponse.Facet) -> Unit = remember(navHostController) {
                { facet: SearchProductResponse.Facet ->
                    if (facet.type == "boolean") {
                        // restoreState = false means no previously saved state for the destination
                        // is restored. launchSingleTop stops a repeated tap from pushing a
                        // duplicate entry when the filter route is already on top.
                        navHostController.navigate("product_listing_filter") {
                            restoreState = false
                            launchSingleTop = true
                        }
                    } else {
                        // facet.code is placed into the path as it stands, so it must form a
                        // single route segment for this path to match the intended destination.
                        navHostController.navigate("product_listing_filter/${facet.code}") {
                            restoreState = false
                            launchSingleTop = true
                        }
                    }
                }
            }
            // Closes over navHostController so the content only has to supply product and type.
            // Keyed on both inputs, so a new callback or controller yields a fresh lambda.
            val onQuickBuyClick: (SearchProductResponse.Product, QUICK_BUY_TYPE?) -> Unit =
                remember(onQuickBuy, navHostController) {
                    { product: SearchProductResponse.Product, type: QUICK_BUY_TYPE? ->
                        onQuickBuy(product, type, navHostController)
                    }
                }
            // Same binding as quick buy: the content calls it with just the product, and the
            // controller is supplied from here.
            val onProductDetailClick: (SearchProductResponse.Product) -> Unit =
                remember(onProductDetail, navHostController) {
                    { product: SearchProductResponse.Product ->
                        onProductDetail(product, navHostController)
                    }
                }
            // Only onNavigate, onFilter, onFacetClick, onQuickBuy and onProductDetail receive the
            // wrapped lambdas built above; every other argument is forwarded by name.
            // drawerContent goes down as the same MutableState, so writes made through it change
            // what the enclosing drawer shows.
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

/**
 * Not a composable. It writes the drawer body first and opens the drawer second, so the drawer
 * opens with the collections screen already in place. The new body captures scope, drawerState,
 * collectionViewModel and product at call time.
 */
fun SetRefreshDrawerStateCollection(
    drawerContent: MutableState<@Composable () -> Unit>,
    scope: CoroutineScope,
    drawerState: DrawerState,
    collectionViewModel: CollectionViewModel,
    product: SearchProductResponse.Product?,
    onCollectionSelected: (String) -> Unit,
) {
    // Replacing the value replaces whatever drawer body was there before.
    // navigationWrapperLambda20 picks it up on its next recomposition.
    drawerContent.value = {
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // The selection callback starts drawerState.close() in scope, because close suspends.
            // It then returns straight away, so onCollectionSelected runs while the drawer is
            // still closing. A null product turns into the string "null" through toString(), not a
            // null argument.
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
    // Comes after the assignment above, so the drawer never opens showing the previous body.
    openDrawerWithRetry(scope, drawerState)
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
    // Arguments go positionally in declared order, so ProductListing's parameter list must line up
    // one to one. Nullable inputs such as window, state, activity and lazyGridState are passed
    // through as they are, including null.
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

/**
 * The default view model is obtained through Hilt, so each call site that omits the argument gets
 * the instance held by the current ViewModel store owner.
 */
@Composable
fun ProductListingRoute(
    modifier: Modifier = Modifier,
    topBarTitle: String = "",
    productListingViewModel: ProductListingViewModel = hiltViewModel<ProductListingViewModel>(),
    onBackClick: () -> Unit,
    onFilterClick: () -> Unit,
    onSortClick: () -> Unit,
    onProductClick: (SearchProductResponse.Product) -> Unit,
    onNavigateToCollections: () -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // screen stops receiving UI state updates while in the background.
    val productListingUiState by productListingViewModel.uiState.collectAsStateWithLifecycle()
    // Until the cart flow first emits, the screen is given an empty ShoppingCart(), so
    // cart-dependent parts start from an empty cart.
    val cartListingUiState by productListingViewModel.appDataHolder.currentCartDetails.collectAsStateWithLifecycle(
        initialValue = ShoppingCart()
    )

    // Starts as an empty list, so no product appears wishlisted before the first emission of
    // wishlistItemIds.
    val wishlistListingUiState by productListingViewModel.appDataHolder.wishlistItemIds.collectAsStateWithLifecycle(
        initialValue = emptyList()
    )

    // Collected as lazy paging items, so pages load as the list is scrolled rather than all at
    // once.
    val pagingItems = productListingViewModel.products.collectAsLazyPagingItems()

    // Among the callbacks passed here, only onToggleChanged reaches the view model: it forwards
    // the checked flag and item to onItemWishListChanged.
    ProductListingScreen(
        pagingItems = pagingItems,
        uiState = productListingUiState,
        wishlistItemIds = wishlistListingUiState,
        cartDetails = cartListingUiState,
        onBackClick = onBackClick,
        onFilterClick = onFilterClick,
        onSortClick = onSortClick,
        onProductClick = onProductClick,
        onProductDoubleClick = {},
        onWishlistClick = {

        },
        onShareClick = {

        },
        onRetryClick = {

        },
        onToggleChanged = { isChecked, item ->
            productListingViewModel.onItemWishListChanged(isChecked, item)
        },
        onFeedBackClick = { topBarTitle, isFromFeedbackList ->

        }, isFromActivity = false,

        )

}

/**
 * Owns the sheet, drawer and selection state for the listing host, and turns each UI callback into
 * a view model call, a route navigation or a state change. Product ids and sticker ids chosen in
 * one callback are read in a later one. For example, quick buy on a bundle stores
 * selectedProductId, and the sheet's visibility change then uses it to fetch full details.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
fun ProductListingNavHost(
    navHostController: NavHostController,
    viewModel: ProductListingViewModel,
    uiState: PlpUIState<SearchProductResponse>,
    itemClickCallback: (SearchProductResponse.Product, SearchProductResponse.Sticky) -> Unit
) {
    // Collected with CategoryFilterUIModel() as the first value, so the host has a filter model
    // before the data holder emits.
    val filteredDataUIState by viewModel.appDataHolder.finalFilterItems.collectAsStateWithLifecycle(
        initialValue = CategoryFilterUIModel()
    )
    val context = LocalContext.current
    val collectionViewModel = LocalCollectionViewModel.current

    // Held as a MutableState object, not a delegate, because it is passed whole as
    // skipPartiallyExpanded. The sort click sets it to true and the filter click sets it to false.
    var isSkipPartiallyExpandedState = remember { mutableStateOf(false) }
    // The filter click sets this to true and, after navigate, stores it in the new current entry's
    // savedStateHandle under isBottomSheetExpandedState. The write has to follow navigate so that
    // it lands on the filter destination's entry and not the one left behind.
    var isBottomSheetExpanded by remember { mutableStateOf(false) }
    // The scope is cancelled when this composable leaves composition, so work launched in it does
    // not outlive the host.
    val scope = rememberCoroutineScope()


    var expandFilterSheet by remember { mutableStateOf(false) }

    // Remembered, so the drawer stays open or closed across recompositions. It starts Closed.
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)

    var showErrorSheet by remember {
        mutableStateOf(false)
    }

    // Passed as productDetails, so the callee reads and updates this same holder.
    val productData = remember { mutableStateOf(ProductFullDetailsData()) }

    // Set only by quick buy on a bundle product, to the product's uid or "" when uid is null. It
    // is read when onBottomSheetChange reports the sheet as visible.
    var selectedProductId by remember {
        mutableStateOf("")
    }

    // Set by quick buy on both branches, to "" when there is no variant sticker, and reset to ""
    // by the dismiss and close callbacks.
    var selectedVariantStickerId by remember {
        mutableStateOf("")
    }

    // Written by the long press on a non-bundle product and shared with the callee as
    // selectedProduct.
    val selectedProduct = remember {
        mutableStateOf(SearchProductResponse.Product())
    }

    // Set to true by quick buy on a bundle. The callee reports the change through
    // onBottomSheetChange.
    val isBottomSheetVisible = remember { mutableStateOf(false) }

    // The long press on a non-bundle product shows the size modal; onDismissClick and onCloseClick
    // both hide it and clear selectedVariantStickerId.
    var sizeModalVisible by remember { mutableStateOf(false) }


    // Sort and filter clicks both set expandFilterSheet and isBottomSheetExpanded before
    // navigating. They differ in skipPartiallyExpanded (true for sort, false for filter), and only
    // the filter click records the expanded flag in the saved state. A facet click stores the
    // facet in viewModel.currentSelectedFacet before navigating to the detail route keyed by the
    // facet's uid.
    ProductListingNavHost(
        controller = navHostController,
        state = uiState,
        drawerState = drawerState,
        onBackClick = {
        },
        onSortClick = {
            expandFilterSheet = true
            isSkipPartiallyExpandedState.value = true
            isBottomSheetExpanded = true
            navHostController.navigate(PLPNavHost.PLP_PRODUCT_LIST_SORT)
        },
        onFilterClick = {
            expandFilterSheet = true
            isSkipPartiallyExpandedState.value = false
            isBottomSheetExpanded = true
            navHostController.navigate(PLPNavHost.PLP_PRODUCT_LIST_FILTER)
            navHostController.currentBackStackEntry?.savedStateHandle?.set(PLPNavHost.isBottomSheetExpandedState, isBottomSheetExpanded)
        },
        onRefreshClick = {
            viewModel.applyFilters()
        },
        currencySymbol = getCurrencySymbol(context),
        onFacetClick = { selectedFacet ->
            viewModel.currentSelectedFacet = selectedFacet
            navHostController.navigate("${PLPNavHost.PLP_PRODUCT_LIST_FACET_DETAIL}/${selectedFacet.uid}")
        },
        onSortSelected = { sortData ->
            viewModel.onSortDataChanged(sortData)
        },
        onFacetDataChanged = { facetData ->
            viewModel.onFacetChanged(facetData)
        },
        onStickyChanged = { viewModel.onStickyChanged(it) },
        onTagsChanged = { tags -> viewModel.onTagsChanged(tags) },
        buttonPlacements = viewModel.buttonPlacements,
        drawerItems = viewModel.builtInFacets,
        onSubCategorySelected = { sub ->
            viewModel.onSubcategoryChanged(sub)
        },
        onResetClick = {
            viewModel.resetAllPlpSelectedDetails()
        },
        onClearClick = {
            viewModel.clearFilters()
        },
        onProductClick = { selectedItem, _ ->
            itemClickCallback(selectedItem, viewModel.appDataHolder.plpSelectedData.value.stickyType)
        },
        onProductLongClick = {
            if (it.isVariantBundle) {
            } else {
                // Reached only for non-bundle products; a long press on a bundle changes nothing.
                // The product is stored before the modal is shown, so the modal finds it in
                // selectedProduct.
                selectedProduct.value = it
                sizeModalVisible = true
            }
        },
        gridState = viewModel.listGridState,
        onQuickBuyClick = { data, type ->
            when (data.isVariantBundle) {
                // Bundle path: the id and sticker are stored and the sheet is shown. Details are
                // fetched later through onBottomSheetChange, not here.
                true -> {
                    selectedProductId = data.uid ?: ""
                    selectedVariantStickerId = data.variantStickerValue?.id ?: ""
                    isBottomSheetVisible.value = true
                }
                else -> {
                    // Non-bundle path: the size listing is requested with the same sticker id that
                    // was just stored, or "" when the product has none.
                    selectedVariantStickerId = data.variantStickerValue?.id ?: ""
                    viewModel.getSizeListing(
                        data,
                        type,
                        data.variantStickerValue?.id ?: ""
                    )
                }
            }
        },
        onWishlistClick = { data, _ ->
            data.toggleAction = null
            viewModel.onItemWishListChanged(data?.isWishListed == true, data)
        },

        toastMessage = viewModel.toastMessage,
        onSearchChanged = { viewModel.getSearchAutoSuggestion(it) },
        onCartClick = { data, sticky ->
            if (data.isVariantBundle) {
                // Bundle products go to the share variant route for their code instead of being
                // added to the cart.
                navHostController.navigate(
                    "${PLPNavHost.PLP_SHARE_VARIANT}/${data.code}"
                )
            } else {
                // Sets quantity to 1 on the product object that was passed in, before it is handed
                // to the view model as an AddProduct action.
                data.quantity = 1
                viewModel.onCartItemChanged(data, CartActionType.AddProduct)
            }
        }, onShareClick = {
            navHostController.navigate("${PLPNavHost.PLP_SHARE}/${it.uid}")

        }, toastText = viewModel.toastMsg, onToggleChanged = { isChecked, alertData ->
            viewModel.updateAlertData(
                AlertData(productId = alertData?.uid, name = alertData?.productName), isChecked
            )
        }, onDismissClick = {
            selectedVariantStickerId = ""
            sizeModalVisible = false
        }, onSizeSelected = {
            viewModel.selectWishlistSize = it
            when {
                // A size counts as chosen only when it is non-null and its label is non-empty. The
                // view model's selectedModel is then copied with profitType set to that label. A
                // size with label "" falls through to the toast.
                viewModel.selectWishlistSize != null && !viewModel.selectWishlistSize?.label.isNullOrEmpty() -> {
                    onSuccessVariantSelected((viewModel.selectedModel.value.copy(profitType = viewModel.selectWishlistSize?.label)), context)
                }
                else -> Toast.makeText(context, "Please select a size", Toast.LENGTH_SHORT).show()
            }
        }, onCloseClick = {
            selectedVariantStickerId = ""
            sizeModalVisible = false
        }, selectedModel = viewModel.selectedModel,
        productDetails = productData,
        skipPartiallyExpanded = isSkipPartiallyExpandedState,
        alertDetailsId = viewModel.alertDetailsID,
        isBottomSheetVisible = isBottomSheetVisible,
        onRetryClick = {
            uiState.message?.let {
                // The search result category is reloaded only when uiState.message is non-null.
                // With a null message, retry does nothing.
                viewModel.getSearchResultCategory()
            }
        },
        onBottomSheetChange = { isVisible ->
            viewModel.controlBottomSheet( isVisible)
            if (isVisible) {
                // controlBottomSheet runs on every change, but details are fetched only when the
                // sheet becomes visible. The fetch uses the id left by the last bundle quick buy,
                // or "" if none has happened.
                viewModel.getProductFullDetails(selectedProductId)
            }
        },
        sizeModalVisible = sizeModalVisible,
        onSheetToggle = { visible, onDone ->

        },
        onFacetsApplied = { viewModel.applyFilters() },
        wholesalePricing = wholeSalePricingUseCase(),
        hasSecondaryProducts = viewModel.uiState.value.searchSecondaryProductList.isNotEmpty(),
        wishlistErrorMessage = viewModel.wishlistErrorMsg,
        additionalFacetChecked = { item, isSelected ->
            viewModel.checkIsAdditionalSelected(item, isSelected)
        },
        onFirstAction = { viewModel.showSideMenu() },
        collectionViewModel = collectionViewModel,
        selectedProduct = selectedProduct,
        onThirdAction = {
            viewModel.gridSizeValue = when (viewModel.gridSizeValue) {
                // Each press moves one step in the cycle SINGLE, DOUBLE, TRIPLE, FOUR and back to
                // SINGLE, so four presses return to the starting layout.
                SquareGridType.SINGLE -> SquareGridType.DOUBLE
                SquareGridType.DOUBLE -> SquareGridType.TRIPLE
                SquareGridType.TRIPLE -> SquareGridType.FOUR
                SquareGridType.FOUR -> SquareGridType.SINGLE
            }
        },
        onSecondAction = {
        },
        onFourthAction = {},
    )

    // Shown only when show is exactly true; null or false hides the dialog. A null title or
    // subtitle is shown as an empty string.
    if (viewModel.batchSizeInfoDialog.show == true) {
        // The two method references are passed positionally after title and content, so their
        // order must match ShowBatchInfoDialog's parameter order.
        ShowBatchInfoDialog(
            title = viewModel.batchSizeInfoDialog.productTitle ?: "",
            content = viewModel.batchSizeInfoDialog.subTitle ?: "",
            viewModel::onBatchDetailsResponse, viewModel::onWishlistClick
        )
    }
}
