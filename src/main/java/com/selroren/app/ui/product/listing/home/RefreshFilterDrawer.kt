/*
 * Fills the drawer with the top-level filter view by handing every callback unchanged to
 * SetRefreshDrawerState and passing no sub-filter id. The only logic added here is the bottom-bar
 * callback, which navigates back to the product_listing route.
 */
package com.selroren.app.ui.product.listing.home

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.product.listing.FacetData
import com.selroren.core.ui.base.PlpUIState
import kotlinx.coroutines.CoroutineScope

fun refreshFilterDrawer(
    drawerContent: MutableState<@Composable () -> Unit>,
    scope: CoroutineScope,
    drawerState: DrawerState,
    plpUIState: PlpUIState<SearchProductResponse>,
    navController: NavHostController,
    subFilterSelected: (facetItem: FacetData) -> Unit,
    onRemoveAllFiltersClick: () -> Unit,
    applyFilter: () -> Unit,
    removeNonUsedFilters: () -> Unit,
    selectedAdditionalFacet: (
        facetParamRemove: SearchProductResponse.AdditionalFacetParam,
        isRemove: Boolean
    ) -> Boolean,
    onMySizeToggleValidation: (isChecked: Boolean, (Boolean) -> Unit) -> Unit,
    saveMySizeNewSize: (List<String>) -> Unit

) {
    // Passing subFilter = null is what separates this top-level view from refreshSubFilterDrawer,
    // which passes a route argument here. Setting launchSingleTop means navigating to
    // product_listing while it is already on top of the back stack adds no second copy.
    SetRefreshDrawerState(
        drawerContent = drawerContent,
        subFilter = null,
        scope = scope,
        drawerState = drawerState,
        state = plpUIState,
        navController = navController,
        subFilterSelected = subFilterSelected,
        onRemoveAllFiltersClick = onRemoveAllFiltersClick,
        applyFilter = applyFilter,
        removeNonUsedFilters = removeNonUsedFilters,
        shouldBottomBarVisible = {
            navController.navigate("product_listing") { launchSingleTop = true }
        },
        selectedAdditionalFacet = selectedAdditionalFacet,
        onMySizeToggleValidation = onMySizeToggleValidation,
        saveMySizeNewSize = saveMySizeNewSize
    )
}
