/*
 * Shows one sub-filter's page in the drawer. It reads the filter id from the navigation back-stack
 * entry and hands it, with the filter callbacks, to SetRefreshDrawerState. Unlike
 * refreshFilterDrawer, it passes that id as subFilter and also forwards
 * onRemoveAllSubFiltersClick, which receives the list of facets to clear. When the route carries
 * no filterId, nothing is called and drawerContent is left as it was.
 */
package com.selroren.app.ui.product.listing.home

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.product.listing.FacetData
import com.selroren.core.ui.base.PlpUIState
import kotlinx.coroutines.CoroutineScope

fun refreshSubFilterDrawer(
    backStackEntry: NavBackStackEntry,
    drawerContent: MutableState<@Composable () -> Unit>,
    scope: CoroutineScope,
    drawerState: DrawerState,
    plpUIState: PlpUIState<SearchProductResponse>,
    navController: NavHostController,
    subFilterSelected: (facetItem: FacetData) -> Unit,
    onRemoveAllFiltersClick: () -> Unit,
    onRemoveAllSubFiltersClick: (facetData:List<FacetData>) -> Unit,
    applyFilter: () -> Unit,
    removeNonUsedFilters: () -> Unit,
    selectedAdditionalFacet: (
        facetParamRemove: SearchProductResponse.AdditionalFacetParam,
        isRemove: Boolean
    ) -> Boolean,
    onMySizeToggleValidation: (isChecked: Boolean, (Boolean) -> Unit) -> Unit,
    saveMySizeNewSize: (List<String>) -> Unit
) {

    // Yields null in two cases: arguments is null when the entry has no bundle, and getString
    // returns null when the key is missing.
    val filterId: String? = backStackEntry.arguments?.getString("filterId")
    // With no id there is no sub-filter to show, so the whole call is skipped. For example, a
    // route opened without filterId leaves the drawer untouched.
    if (filterId != null) {

        SetRefreshDrawerState(
            drawerContent = drawerContent,
            subFilter = filterId,
            scope = scope,
            drawerState = drawerState,
            state = plpUIState,
            navController = navController,
            subFilterSelected = subFilterSelected,
            onRemoveAllFiltersClick = onRemoveAllFiltersClick,
            onRemoveAllSubFiltersClick = onRemoveAllSubFiltersClick,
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

}
