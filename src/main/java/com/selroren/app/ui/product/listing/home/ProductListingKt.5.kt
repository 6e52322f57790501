package com.selroren.app.ui.product.listing.home

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.window.layout.DisplayFeature
import com.selroren.app.data.product.ProductFullDetailsData
import com.selroren.app.ui.product.listing.actions.ProductListingNavigationActions
import com.selroren.core.data.model.QUICK_BUY_TYPE
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.product.listing.FacetData
import com.selroren.core.data.product.listing.ProductSizeData
import com.selroren.core.ui.base.PlpUIState
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import com.selroren.feature.plp.utils.ProductListingContentType
import com.selroren.feature.profile.collections.CollectionViewModel

/**
 * Hosts the product listing under its own NavHostController and forces right-to-left layout. It
 * reports on every recomposition whether the listing chrome should be shown.
 */
@Composable
private fun ProductListingNavigationWrapper(
    type: ProductListingContentType,
    displayFeatures: List<DisplayFeature>,
    uiState: PlpUIState<SearchProductResponse>,

    // Drawer & main
    onDrawerDismiss: () -> Unit = {},
    onFilterClick: () -> Unit = {},
    onSortClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onSortSelected: (SearchProductResponse.Sort) -> Unit = {},
    onSubCategorySelected: (SearchProductResponse.SubCategory) -> Unit = {},
    onFacetSelected: (FacetData) -> Unit = {},
    onRetry: () -> Unit = {},
    onClearFilters: () -> Unit = {},
    onProductChecked: (Boolean, SearchProductResponse.Product) -> Unit = { _, _ -> },
    onStickyClick: (SearchProductResponse.Product, SearchProductResponse.Sticky) -> Unit,
    onProductClick: (SearchProductResponse.Product) -> Unit,
    onQuickBuy: (SearchProductResponse.Product, QUICK_BUY_TYPE, NavHostController) -> Unit,
    isQuickBuyVisible: MutableState<Boolean>,
    onSearchNavigate: (String, NavHostController) -> Unit,
    onAddToCart: (SearchProductResponse.Product, String) -> Unit,
    onBuyNow: (SearchProductResponse.Product, String) -> Unit,
    onWishlistToggle: (SearchProductResponse.Product) -> Unit,
    selectedColor: MutableState<String>,
    selectedProduct: MutableState<SearchProductResponse.Product?>,
    productDetails: MutableState<ProductFullDetailsData?>,
    isSizeSheetVisible: MutableState<Boolean>,
    selectedSize: MutableState<String?>,
    pendingProduct: MutableState<SearchProductResponse.Product?>,
    isLoading: MutableState<Boolean>,
    onSizeSelected: (ProductSizeData) -> Unit = {},
    onOpenFilters: () -> Unit,
    onSortOpen: () -> Unit,
    onCloseFilters: () -> Unit,
    isFilterApplied: Boolean,
    onFacetsChanged: (MutableList<FacetData>) -> Unit = {},
    onRefresh: () -> Unit,
    onDismissDrawer: () -> Unit = {},
    onStickyChanged: (SearchProductResponse.Sticky?) -> Unit,

    // Home
    categoryId: String,
    searchQuery: String,
    onDrawerToggle: (Boolean) -> Unit,
    drawerItems: List<ModalDrawerUIModel>,
    isRefreshing: Boolean,
    collectionViewModel: CollectionViewModel,
    lastViewedProduct: MutableState<SearchProductResponse.Product?>,
    onAdditionalFacet: (SearchProductResponse.AdditionalFacetParam?, Boolean?) -> Boolean,
    onScrollDirection: (Boolean, (Boolean) -> Unit) -> Unit = { _, _ -> },
    gridState: LazyGridState,
    optionalFlag: Boolean? = null,
    onFooterClick: () -> Unit,
    onHeaderClick: () -> Unit,
    onColorsSelected: (MutableList<String>?) -> Unit = {},
) {

    // Returns a State, so reading its value below makes this composable recompose when the scroll
    // direction flips.
    val isScrollingDown = gridState.isScrollingDown()
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    val navController = rememberNavController()

    // Keyed on the pending product, so the effect restarts each time a new one is set. Clearing it
    // to null restarts the effect once more, and that run does nothing.
    LaunchedEffect(pendingProduct.value) {
        pendingProduct.value?.let { product ->
            lastViewedProduct.value = product
            // launchSingleTop keeps a second pdp entry from stacking when that route is already on
            // top. restoreState brings back state saved for it earlier.
            navController.navigate("pdp/${product.id.orEmpty()}") {
                launchSingleTop = true
                restoreState = true
            }
            // Cleared only after navigating, so the same product does not trigger a second
            // navigation on the next composition.
            pendingProduct.value = null
        }
    }

    // Navigation-specific objects
    val navigationActions = remember(navController) {
        // Keyed on navController, so the actions are rebuilt only if the controller instance
        // changes.
        ProductListingNavigationActions(navController)
    }

    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // With no back stack entry or no route yet, the listing route is assumed, which keeps the
    // chrome visible on first composition.
    val currentRoute = navBackStackEntry?.destination?.route ?: "product_listing"
    // Tell the caller whether the listing chrome should be visible
    val isContentVisible = !isScrollingDown.value && (drawerState.isClosed || currentRoute == "product_listing")
    // Called during composition rather than from an effect, so the caller receives the value on
    // every recomposition.
    onDrawerToggle(isContentVisible)
    val drawerContent: @Composable () -> Unit = {
        productListingContent(
            drawerState = drawerState, onDrawerDismiss = onDismissDrawer, uiState = uiState, scope = scope,
            navController = navController, onFacetSelected = onFacetSelected,
            onRefresh = onRefresh,
            onAdditionalFacet = onAdditionalFacet,
            onScrollDirection = onScrollDirection,
            onColorsSelected = onColorsSelected
        )()
    }
    // remember has no keys, so this holds the lambda built in the first composition. Later
    // drawerContent values are not written into it.
    val content = remember {
        mutableStateOf(
            value = drawerContent
        )
    }
    // Everything inside lays out right-to-left whatever the device locale is.
    CompositionLocalProvider(value = LocalLayoutDirection provides LayoutDirection.Rtl) {
        // productListingContent returns a composable lambda, which the trailing () invokes in
        // place.
        productListingContent(
            content,
            drawerState,
            navigationActions,
            type,
            displayFeatures,
            uiState,
            navController,
            currentRoute,
            onDrawerDismiss,
            onFilterClick,
            onSortClick,
            onBackClick,
            onSortSelected,
            onSubCategorySelected,
            onFacetSelected,
            onRetry,
            onClearFilters,
            onProductChecked,
            onStickyClick,
            onProductClick,
            onQuickBuy,
            isQuickBuyVisible,
            onSearchNavigate,
            { product, size ->
                onAddToCart(product, size)
            },
            { product, size ->
                onBuyNow(product, size)
            },
            { product ->
                onWishlistToggle(product)
            },
            selectedColor,
            onSizeSelected,
            onOpenFilters = onOpenFilters,
            onSortOpen = onSortOpen,
            selectedProduct = selectedProduct,
            productDetails = productDetails,
            isSizeSheetVisible = isSizeSheetVisible,
            selectedSize = selectedSize,
            onCloseFilters = {
                onCloseFilters()
            },
            isFilterApplied = isFilterApplied,
            onFacetsChanged = { facets ->
                onFacetsChanged(facets.toMutableList())
            },
            onRefresh = onRefresh,
            onDismissDrawer = onDismissDrawer,
            onStickyChanged = onStickyChanged,
            categoryId = categoryId,
            searchQuery = searchQuery,
            onDrawerToggle = onDrawerToggle,
            drawerItems = drawerItems,
            onFooterClick = onFooterClick,
            lastViewedProduct = lastViewedProduct,
            onAdditionalFacet = onAdditionalFacet,
            onScrollDirection = onScrollDirection,
            isRefreshing = isRefreshing,
            collectionViewModel = collectionViewModel,
            isLoading = isLoading.value,
            gridState = gridState,
            optionalFlag = optionalFlag,
            onHeaderClick = onHeaderClick,
            onColorsSelected = onColorsSelected
        )()
    }
}
