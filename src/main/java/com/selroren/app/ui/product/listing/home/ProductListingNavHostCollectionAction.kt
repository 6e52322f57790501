/*
 * Wires the collection drawer for the product listing. It reads the selected product and passes it
 * to SetRefreshDrawerStateCollection, together with the drawer state, scope, bottom-bar toggle and
 * collection view model. The callback it passes adds the product to the chosen collection and then
 * pops the back stack.
 */
package com.selroren.app.ui.product.listing.home

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.feature.profile.collections.CollectionViewModel
import kotlinx.coroutines.CoroutineScope

internal fun productListingNavHostCollectionAction(
    drawerContent: MutableState<@Composable () -> Unit>,
    scope: CoroutineScope,
    drawerState: DrawerState,
    selectedProductForCollection: MutableState<SearchProductResponse.Product?>,
    shouldBottomBarVisible: (Boolean) -> Unit,
    collectionViewModel: CollectionViewModel,
    addToCollection: (SearchProductResponse.Product?, String) -> Unit,
    navController: NavHostController,
) {
    // This value is fixed when this function runs and is what the drawer receives, while the
    // callback below can see a newer selection.
    val productToAdd = selectedProductForCollection.value
    SetRefreshDrawerStateCollection(
        drawerContent,
        scope,
        drawerState,
        productToAdd,
        { collectionName: String ->
            // The product is read again when a collection is chosen
            addToCollection(selectedProductForCollection.value, collectionName)
            // Runs only after the add call returns, removing the current destination from the back
            // stack.
            navController.popBackStack()
        },
        shouldBottomBarVisible,
        collectionViewModel,
    )
}
