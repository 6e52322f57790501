/*
 * Sets up the quick-buy size picker in the drawer, but only while the drawer is closed.
 */
package com.selroren.app.ui.product.listing.home

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.product.listing.ProductSizeData
import com.selroren.core.ui.base.PlpUIState
import kotlinx.coroutines.CoroutineScope

fun refreshSizeDrawer(
    drawerState: DrawerState,
    drawerContent: MutableState<@Composable () -> Unit>,
    scope: CoroutineScope,
    plpUIState: PlpUIState<SearchProductResponse>,
    quickBuy: String,
    selectedSizeToCart: (facetItem: ProductSizeData) -> Unit
) {
    // While drawerState.isOpen is true, SetRefreshDrawerStateSizes is not called, so an open
    // drawer keeps its current content. The lambda only forwards each chosen size to
    // selectedSizeToCart.
    if (!drawerState.isOpen) {
        SetRefreshDrawerStateSizes(
            drawerContent = drawerContent,
            scope = scope,
            drawerState = drawerState,
            state = plpUIState,
            selectedSizeToCart = { selectedSizeToCart(it) },
            quickBuy = quickBuy
        )
    }
}
