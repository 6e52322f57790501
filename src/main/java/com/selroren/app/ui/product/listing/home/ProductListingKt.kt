package com.selroren.app.ui.product.listing.home

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.window.layout.DisplayFeature
import com.selroren.app.data.product.ProductFullDetailsData
import com.selroren.core.data.model.QUICK_BUY_TYPE
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.product.listing.FacetData
import com.selroren.core.data.product.listing.ProductSizeData
import com.selroren.core.ui.base.PlpUIState
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import com.selroren.feature.plp.utils.getContentType
import com.selroren.feature.profile.collections.CollectionViewModel

/**
 * Entry point for the product listing screen. Every MutableState parameter is passed on as the
 * same object, so the caller and the wrapper read and write the same holders. Callbacks without a
 * default must be supplied by the caller. The others default to doing nothing.
 */
@Composable
fun ProductListing(
    windowSizeClass: WindowSizeClass,
    displayFeatures: List<DisplayFeature>,
    uiState: PlpUIState<SearchProductResponse>,
    onBack: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onFilterClick: () -> Unit = {},
    onSortClick: () -> Unit = {},
    onSortSelected: (SearchProductResponse.Sort) -> Unit = {},
    onSubCategorySelected: (SearchProductResponse.SubCategory) -> Unit = {},
    onFacetSelected: (FacetData) -> Unit = {},
    onClearFilters: () -> Unit = {},
    onClearAll: () -> Unit = {},
    onProductChecked: (Boolean, SearchProductResponse.Product) -> Unit = { _, _ -> },
    onStickyClick: (SearchProductResponse.Product, SearchProductResponse.Sticky) -> Unit,
    onProductClick: (SearchProductResponse.Product) -> Unit,
    onQuickBuy: (SearchProductResponse.Product, QUICK_BUY_TYPE, NavHostController) -> Unit,
    isQuickBuyVisible: MutableState<Boolean>,
    onSearchSubmit: (String, NavHostController) -> Unit,
    onProductShare: (SearchProductResponse.Product, String) -> Unit,
    onProductLink: (SearchProductResponse.Product, String) -> Unit,
    onProductDetails: (SearchProductResponse.Product) -> Unit,
    selectedColor: MutableState<String>,
    selectedProduct: MutableState<SearchProductResponse.Product>,
    productDetails: MutableState<ProductFullDetailsData?>,
    isDetailsLoading: MutableState<Boolean>,
    selectedSize: MutableState<String?>,
    hoveredProduct: MutableState<SearchProductResponse.Product?>,
    isHovered: MutableState<Boolean>,
    onSizeSelected: (ProductSizeData) -> Unit = {},
    onSizeReset: () -> Unit = {},
    onDrawerClose: () -> Unit = {},
    onFilterApply: () -> Unit,
    isFilterOpen: Boolean,
    onFacetsChanged: (List<FacetData>) -> Unit = {},
    onCloseFilters: () -> Unit,
    onCollapse: () -> Unit = {},
    title: String,
    subtitle: String,
    onToggleDrawer: (Boolean) -> Unit,
    onStickySelected: (SearchProductResponse.Sticky) -> Unit,
    drawerItems: List<ModalDrawerUIModel>,
    isLoggedIn: Boolean,
    collectionViewModel: CollectionViewModel,
    pendingProduct: MutableState<SearchProductResponse.Product?>,
    isFacetEnabled: (SearchProductResponse.AdditionalFacetParam, Boolean) -> Boolean,
    onDialogToggle: (Boolean, ((Boolean) -> Unit)) -> Unit = { _, _ -> },
    gridState: LazyGridState,
    isKeyboardVisible: Boolean? = null,
    onNavigateBack: () -> Unit,
    onReset: () -> Unit,
    onTagsChanged: (List<String>) -> Unit = {},
) {
    // The layout type is worked out here from the window size class and display features. Only the
    // result goes downstream, because windowSizeClass itself is never passed on. It is recomputed
    // on each recomposition.
    val contentType = getContentType(
        windowSizeClass = windowSizeClass,
        displayFeatures = displayFeatures
    )

    // Wrapper around onRefresh, recreated only when onRefresh changes
    val refreshAction: () -> Unit = remember(onRefresh) { { onRefresh() } }

    // Arguments are passed by position, so their order must follow the wrapper's parameter list,
    // not this function's. For example, onStickySelected is passed before title and subtitle here,
    // although it is declared after onToggleDrawer above. refreshAction is passed where onRefresh
    // would otherwise go.
    ProductListingNavigationWrapper(
        contentType,
        displayFeatures,
        uiState,
        onBack,
        refreshAction,
        onFilterClick,
        onSortClick,
        onSortSelected,
        onSubCategorySelected,
        onFacetSelected,
        onClearFilters,
        onClearAll,
        onProductChecked,
        onStickyClick,
        onProductClick,
        onQuickBuy,
        isQuickBuyVisible,
        onSearchSubmit,
        onProductShare,
        onProductLink,
        onProductDetails,
        selectedColor,
        selectedProduct,
        productDetails,
        isDetailsLoading,
        selectedSize,
        hoveredProduct,
        isHovered,
        onSizeSelected,
        onSizeReset,
        onDrawerClose,
        onFilterApply,
        isFilterOpen,
        onFacetsChanged,
        onCloseFilters,
        onCollapse,
        onStickySelected,
        title,
        subtitle,
        onToggleDrawer,
        drawerItems,
        isLoggedIn,
        collectionViewModel,
        pendingProduct,
        isFacetEnabled,
        onDialogToggle,
        gridState,
        isKeyboardVisible,
        onNavigateBack,
        onReset,
        onTagsChanged
    )
}
