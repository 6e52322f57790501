package com.selroren.app.ui.product.listing.home

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.product.listing.FacetData
import com.selroren.core.data.product.listing.ProductSizeData
import com.selroren.core.ui.base.PlpUIState
import com.selroren.feature.plp.utils.ProductListingContentType
import com.selroren.feature.profile.collections.CollectionViewModel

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
