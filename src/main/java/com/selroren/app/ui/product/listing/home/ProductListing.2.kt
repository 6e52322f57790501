package com.selroren.app.ui.product.listing.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.window.layout.DisplayFeature
import com.selroren.app.data.product.ProductFullDetailsData
import com.selroren.app.ui.product.listing.actions.ProductListingDestination
import com.selroren.core.data.model.QUICK_BUY_TYPE
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.product.listing.FacetData
import com.selroren.core.data.product.listing.ProductSizeData
import com.selroren.core.ui.base.PlpUIState
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import com.selroren.feature.plp.utils.ProductListingContentType
import com.selroren.feature.profile.collections.CollectionViewModel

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
