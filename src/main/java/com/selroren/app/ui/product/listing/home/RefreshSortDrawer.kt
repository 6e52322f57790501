/*
 * Sets up the sorting drawer by passing the prepared sort options and the selection callback to
 * SetRefreshDrawerStateSort.
 */
package com.selroren.app.ui.product.listing.home

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import kotlinx.coroutines.CoroutineScope

fun refreshSortDrawer(
    drawerContent: MutableState<@Composable () -> Unit>,
    scope: CoroutineScope,
    drawerState: DrawerState,
    sortingDrawerList: List<ModalDrawerUIModel>,
    sortingSelected: (selectedItem: SearchProductResponse.Sort) -> Unit,
    navController: NavHostController
) {
    SetRefreshDrawerStateSort(
        drawerContent = drawerContent,
        scope = scope,
        drawerState = drawerState,
        sortingDrawerList = sortingDrawerList,
        sortingSelected = sortingSelected,
    ) {
        // This trailing lambda fills the last parameter of SetRefreshDrawerStateSort. It returns
        // to product_listing with launchSingleTop, so repeated calls reuse the top entry instead
        // of stacking duplicates.
        navController.navigate("product_listing") {
            launchSingleTop = true
        }
    }
}
