package com.selroren.app.ui.product.listing.home

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import com.selroren.app.ui.product.listing.filter.ProductListingFilter
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.product.listing.FacetData
import com.selroren.core.ui.base.PlpUIState
import com.selroren.feature.profile.collections.CollectionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun SetRefreshDrawerState(
    drawerContent: MutableState<@Composable () -> Unit>,
    subFilter: String? = null,
    scope: CoroutineScope,
    drawerState: DrawerState,
    state: PlpUIState<SearchProductResponse>,
    navController: NavHostController,
    subFilterSelected: (FacetData) -> Unit = {},
    onRemoveAllFiltersClick: () -> Unit = {},
    onRemoveAllSubFiltersClick: (List<FacetData>) -> Unit = {},
    applyFilter: () -> Unit,
    removeNonUsedFilters: () -> Unit = {},
    shouldBottomBarVisible: (Boolean) -> Unit,
    selectedAdditionalFacet: (SearchProductResponse.AdditionalFacetParam, Boolean) -> Boolean,
    onMySizeToggleValidation: (Boolean, (Boolean) -> Unit) -> Unit = { _, onValidated -> onValidated(true) },
    saveMySizeNewSize: (List<String>) -> Unit = {}
) {
    // Replacing the lambda swaps what the drawer shows. Each call rebuilds it with the arguments
    // of that call.
    drawerContent.value = {
        if (drawerState.isClosed) {
            // This runs during composition, so it fires on every recomposition while the drawer is
            // closed, not once per close.
            removeNonUsedFilters()
        }
        // The filter drawer is always laid out left-to-right.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // Stays null until a successful response exists.
            val additionalFacetParams = state.lastSuccess?.data?.additionalFacetParams
            // Keyed on scope, navController and drawerState so recompositions reuse the same
            // callback unless one of these changes.
            val onBack: () -> Unit = remember(scope, navController, drawerState) {
                {
                    scope.launch {
                        // popBackStack returns false when there is no entry to pop, so back closes
                        // the drawer only from the first filter page. close() suspends, hence the
                        // launch.
                        if (!navController.popBackStack()) {
                            drawerState.close()
                        }
                    }
                }
            }
            val onSubFilterSelected: (FacetData) -> Unit = remember(subFilterSelected, navController) {
                { data ->
                    subFilterSelected(data)
                    // Facets without a type open their own filter page.
                    if (!data.type) {
                        // launchSingleTop keeps repeated taps on the same facet from stacking
                        // duplicate filter pages.
                        navController.navigate("product_listing_filter/" + data.mainFacetCode) {
                            launchSingleTop = true
                        }
                    }
                }
            }
            ProductListingFilter(
                state,
                subFilter,
                drawerState,
                onBack,
                onRemoveAllFiltersClick = onRemoveAllFiltersClick,
                onRemoveAllSubFiltersClick = onRemoveAllSubFiltersClick,
                additionalFacetParams = additionalFacetParams,
                navController = navController,
                subFilterSelected = onSubFilterSelected,
                applyFilter = applyFilter,
                removeNonUsedFilters = removeNonUsedFilters,
                selectedAdditionalFacet = selectedAdditionalFacet,
                onMySizeToggleValidation = onMySizeToggleValidation,
                saveMySizeNewSize = saveMySizeNewSize
            )
        }
    }
    openDrawerWithRetry(scope, drawerState)
}

fun SetRefreshDrawerStateCollection(
    drawerContent: MutableState<@Composable () -> Unit>,
    scope: CoroutineScope,
    drawerState: DrawerState,
    product: SearchProductResponse.Product?,
    addCollectionToProduct: (String) -> Unit,
    shouldBottomBarVisible: (Boolean) -> Unit,
    collectionViewModel: CollectionViewModel
) {
    drawerContent.value = {
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            CollectionDrawerContent(collectionViewModel, scope, drawerState, addCollectionToProduct, product)
        }
    }
    // open() suspends, so it needs a coroutine. The isClosed check skips the call when the drawer
    // is already open.
    scope.launch {
        if (drawerState.isClosed) {
            drawerState.open()
        }
    }
}
