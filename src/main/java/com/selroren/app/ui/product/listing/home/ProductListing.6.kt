package com.selroren.app.ui.product.listing.home

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.selroren.app.ui.product.listing.sorting.ProductListingSortingPopup
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.product.listing.ProductSizeData
import com.selroren.core.ui.base.PlpUIState
import com.selroren.core.ui.custom.view.product_listing.selected_sizes.ProductListingSelectedSizesPopup
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import com.selroren.feature.profile.collections.CollectionViewModel
import com.selroren.feature.profile.collections.PDPCollectionsScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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
