/*
 * Turns a pending favourite into a collection pick: it copies the product into the selection
 * state, opens the product_listing_collections route and clears the pending slot.
 */
package com.selroren.app.ui.product.listing.home

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.selroren.core.data.model.search.SearchProductResponse

internal fun productListingNavigationWrapperCollection(
    pendingFavoriteCollectionProduct: MutableState<SearchProductResponse.Product?>,
    selectedProductForCollection: MutableState<SearchProductResponse.Product?>,
    navController: NavHostController,
) {
    pendingFavoriteCollectionProduct.value?.let { productToAdd ->
        selectedProductForCollection.value = productToAdd
        navController.navigate("product_listing_collections") {
            launchSingleTop = true
        }
        // Clearing it last keeps the same product from causing a second navigation; a null pending
        // value skips everything.
        pendingFavoriteCollectionProduct.value = null
    }
}
