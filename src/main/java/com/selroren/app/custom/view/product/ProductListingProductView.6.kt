package com.selroren.app.custom.view.product

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import com.selroren.core.data.model.QUICK_BUY_TYPE
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.product.listing.ProductListingGridViewType
import com.selroren.core.data.product.listing.ProductListingViewType

/**
 * parseColor throws IllegalArgumentException for a string it cannot parse, so callers need a
 * well-formed color such as "#RRGGBB".
 */
val String.color: Color
    get() = Color(android.graphics.Color.parseColor(this))

// Tells the scroll direction by comparing the current position with the previously seen one.
@Composable
fun isScrollingUp(state: LazyGridState): Boolean {
    // Keyed on state, so a different grid state starts a new baseline instead of comparing against
    // another grid's position.
    var previousIndex by remember(state) { mutableIntStateOf(state.firstVisibleItemIndex) }
    var previousScrollOffset by remember(state) { mutableIntStateOf(state.firstVisibleItemScrollOffset) }
    return remember(state) {
        derivedStateOf {
            // An index change decides the direction by itself, because a scroll offset is only
            // comparable within the same first visible item.
            val isUp = if (previousIndex != state.firstVisibleItemIndex) {
                previousIndex > state.firstVisibleItemIndex
            } else {
                // An unchanged offset counts as scrolling up, so a grid at rest reports true.
                previousScrollOffset >= state.firstVisibleItemScrollOffset
            }
            // The baseline is overwritten only after the comparison; updating it first would make
            // every read compare a position with itself.
            previousIndex = state.firstVisibleItemIndex
            previousScrollOffset = state.firstVisibleItemScrollOffset
            isUp
        }
    }.value
}

/**
 * Adds exactly one grid item holding a single product in the WHOLE_AREA layout.
 */
fun LazyGridScope.ProductListingSingleProductViewContent(
    product: SearchProductResponse.Product,
    configuration: Configuration,
    productListingViewType: ProductListingViewType,
    selectedFavoriteProduct: (Boolean, SearchProductResponse.Product) -> Unit = { _, _ -> },
    goToProduct: (SearchProductResponse.Product?) -> Unit,
    addToMyFavorite: (SearchProductResponse.Product) -> Unit,
    addToCart: (product: SearchProductResponse.Product, quickBuyType: QUICK_BUY_TYPE) -> Unit,
    navController: NavHostController,
    addToCollection: (SearchProductResponse.Product, String) -> Unit,
    removeToCollection: (SearchProductResponse.Product, String) -> Unit,
    isSelectedProductSavedInCollection: (SearchProductResponse.Product?) -> Unit,
    isSavedCollection: MutableState<String>,
    anyProductsInYourCart: Boolean? = null,
    resetAnyProductsInYourCartForQuickBuy: () -> Unit,
    getAnyProductsInYourCartForQuickBuy: () -> Unit,
    ) {
        // maxLineSpan makes the item fill the whole row whatever the grid's column count.
        items(1, span = { GridItemSpan(maxLineSpan) }) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                ProductListingProductViewContent(
                    product,
                    1100,
                    1650,
                    ProductListingGridViewType.WHOLE_AREA,
                    configuration.orientation,
                    Modifier
                        .fillMaxWidth(),
                    productListingViewType,
                    selectedFavoriteProduct,
                    goToProduct,
                    addToMyFavorite,
                    addToCart,
                    addToCollection,
                    removeToCollection,
                    isSelectedProductSavedInCollection,
                    isSavedCollection,
                    anyProductsInYourCart,
                    resetAnyProductsInYourCartForQuickBuy,
                    getAnyProductsInYourCartForQuickBuy
                )
            }
        }
}
