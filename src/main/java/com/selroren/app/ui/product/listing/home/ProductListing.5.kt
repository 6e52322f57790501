package com.selroren.app.ui.product.listing.home

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selroren.app.ui.product.listing.actions.ProductListingNavigationActions
import com.selroren.app.ui.product.listing.filter.ProductListingFilter
import com.selroren.core.data.model.QUICK_BUY_TYPE
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.product.listing.FacetData
import com.selroren.core.data.product.listing.ProductSizeData
import com.selroren.core.ui.base.PlpUIState
import com.selroren.core.ui.theme.overlayScrimColor
import com.selroren.feature.plp.utils.ProductListingContentType
import com.selroren.feature.profile.collections.CollectionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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
