package com.selroren.app.ui.product.listing.home

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.selroren.app.data.product.ProductFullDetailsData
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.product.listing.FacetData
import com.selroren.core.data.product.listing.ProductSizeData
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.base.PlpUIState
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.product.AddToCollectionProductBottomDialog
import com.selroren.core.ui.custom.view.product.AddToProductBottomDialog
import com.selroren.core.ui.utils.ImageDownloaderUtil
import com.selroren.feature.profile.collections.CollectionViewModel
import kotlinx.coroutines.CoroutineScope

// This excerpt shows part of the file's listing-screen code: the navigation host content,
// its nav graph setup, and the small callbacks that open, filter, sort and collect products.
// Route contents used here are declared in other parts of this file:
//   onSortingRouteLaunched, ProductListingFilterRoute, ProductListingFilterDetailRoute,
//   ProductListingSizesRoute, ProductListingCollectionsRoute, ProductAlertStockRoute, ProductAddToCartRoute

private fun onNoOpFirst() {
}

private fun onNoOpSecond() {
}

private fun onNoOpThird() {
}

private fun onProductToggleIgnored(isChecked: Boolean, product: SearchProductResponse.Product) {
}

private fun onSizeSelectedIgnored(size: ProductSizeData) {
}

private fun onProductListIgnored(list: List<*>) {
}

private fun onNoOpFourth() {
}

// Login is treated as granted: the callback always receives true.
private fun onLoginCheck(isRequired: Boolean, onResult: (Boolean) -> Unit) {
    onResult(true)
}

private fun onItemListIgnored(list: List<*>) {
}

private fun invokeAction(action: () -> Unit) {
    action()
}

private fun navigateToSorting(navController: NavHostController) {
    // launchSingleTop keeps repeated taps from stacking more than one sorting entry.
    navController.navigate("product_listing_sorting") { launchSingleTop = true }
}

private fun navigateToFilter(navController: NavHostController) {
    // launchSingleTop keeps repeated taps from stacking more than one filter entry.
    navController.navigate("product_listing_filter") { launchSingleTop = true }
}

// Logged-in users pick a collection; everyone else gets the login pop-up.
private fun openCollections(
    selectedProduct: MutableState<SearchProductResponse.Product?>,
    navController: NavHostController,
    loginPopUp: MutableState<Boolean?>,
    product: SearchProductResponse.Product,
    collectionName: String
) {
    // The login state is read at call time. When logged out, the product is not stored and no
    // navigation happens.
    if (UserAccountManager.getInstance().isLogged()) {
        // This is set before navigating, so the collections route finds the product already in
        // place.
        selectedProduct.value = product
        navController.navigate("product_listing_collections") { launchSingleTop = true }
    } else {
        loginPopUp.value = true
    }
}

private fun forwardProductAction(
    action: (SearchProductResponse.Product, String) -> Unit,
    product: SearchProductResponse.Product,
    collectionName: String
) {
    action(product, collectionName)
}

private fun onFacetApplied(onClose: () -> Unit, onFacetSelected: (FacetData) -> Unit, facet: FacetData?) {
    // The facet is applied before the close callback runs. A null facet skips only the selection,
    // and onClose still runs.
    if (facet != null) {
        onFacetSelected(facet)
    }
    onClose()
}

/**
 * The pop-ups and dialogs are composed after the NavHost in the same scope, so they appear over
 * whichever route is current.
 */
@Composable
private fun ProductListingNavHostContent(
    navController: NavHostController,
    modifier: Modifier,
    isDrawerOpen: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
    sortingOptions: List<String>,
    onSortingSelected: (String) -> Unit,
    plpUiState: PlpUIState,
    onFacetSelected: (FacetData) -> Unit,
    onFilterClose: () -> Unit,
    onSortClick: () -> Unit,
    onFilterClick: () -> Unit,
    onFilterValueChanged: (FacetData, Boolean) -> Unit,
    onFilterGroupChanged: (FacetData, Boolean) -> Unit,
    onFacetReset: (FacetData) -> Unit,
    onFilterIdChanged: (String) -> Unit,
    onSizeSelected: (ProductSizeData) -> Unit,
    selectedCollectionProduct: MutableState<SearchProductResponse.Product?>,
    onAddToCollection: (SearchProductResponse.Product, String) -> Unit,
    onCollectionsUpdated: (List<String>) -> Unit,
    collectionViewModel: CollectionViewModel,
    alertStockPopUp: MutableState<Boolean?>,
    addedProductDetails: MutableState<ProductFullDetailsData?>,
    onGoToCart: () -> Unit,
    loginPopUp: MutableState<Boolean?>,
    addedCollectionName: MutableState<String?>,
    onSeeCollection: (String?) -> Unit,
    onLoginClick: () -> Unit
) {
    NavHost(
        navController = navController,
        startDestination = "product_listing",
        modifier = modifier
    ) {
        // The start destination draws nothing, so the host adds nothing on screen until another
        // route is opened.
        composable("product_listing") {
        }
        composable("product_listing_sorting") {
            // Keyed on Unit, so this runs once each time the sorting destination enters
            // composition, not on recomposition.
            LaunchedEffect(Unit) {
                onSortingRouteLaunched(
                    isDrawerOpen,
                    coroutineScope,
                    drawerState,
                    sortingOptions,
                    onSortingSelected,
                    navController
                )
            }
        }
        composable("product_listing_filter") { entry ->
            ProductListingFilterRoute(
                isDrawerOpen,
                coroutineScope,
                drawerState,
                plpUiState,
                navController,
                onFacetSelected,
                onFilterClose,
                onSortClick,
                onFilterClick,
                onFilterValueChanged,
                onFilterGroupChanged,
                onFacetReset,
                entry
            )
        }
        // The filterId path segment is required, so a navigate to "product_listing_filter/" with
        // no id does not match this route.
        composable("product_listing_filter/{filterId}") { entry ->
            ProductListingFilterDetailRoute(
                isDrawerOpen,
                coroutineScope,
                drawerState,
                plpUiState,
                navController,
                onFacetSelected,
                onFilterClose,
                onFilterIdChanged,
                onSortClick,
                onFilterClick,
                onFilterValueChanged,
                onFilterGroupChanged,
                onFacetReset,
                entry
            )
        }
        // The quickBuy path segment is required, so callers must always supply a value.
        composable("product_listing_sizes/{quickBuy}") { entry ->
            ProductListingSizesRoute(
                drawerState,
                isDrawerOpen,
                coroutineScope,
                plpUiState,
                onSizeSelected,
                entry
            )
        }
        composable("product_listing_collections") { entry ->
            ProductListingCollectionsRoute(
                isDrawerOpen,
                coroutineScope,
                drawerState,
                selectedCollectionProduct,
                onAddToCollection,
                navController,
                onCollectionsUpdated,
                collectionViewModel,
                entry
            )
        }
        composable("product_alert_stock") { entry ->
            ProductAlertStockRoute(alertStockPopUp, entry)
        }
        composable("product_add_to_cart") { entry ->
            ProductAddToCartRoute(addedProductDetails, onGoToCart, entry)
        }
        composable("product_alert_stock_login_required") {
        }
    }

    // Popups
    if (loginPopUp.value != null) {
        // Any non-null value shows this pop-up, false included. Only dismissing resets it to null.
        // The positive button calls onLoginClick and leaves the value as it is.
        CustomPopUp(
            { loginPopUp.value = null },
            CustomPopUpComponentUIModel(
                title = stringResource(R.string.login_requested_title),
                description = stringResource(R.string.suggest_login_description_text_pop_up),
                buttonPositiveText = stringResource(R.string.login_title),
                buttonNegativeText = stringResource(R.string.common_cancel)
            ),
            { onLoginClick() }
        )
    }
    // Like the login pop-up, this shows for any non-null value and hides once dismissal clears it.
    if (alertStockPopUp.value != null) {
        CustomPopUp(
            { alertStockPopUp.value = null },
            CustomPopUpComponentUIModel(
                title = stringResource(R.string.your_request_has_been_received),
                description = stringResource(R.string.product_notify_when_stock_desc_new),
                buttonPositiveText = stringResource(R.string.common_ok)
            )
        )
    }
    (addedProductDetails.value)?.let {
        // This shows while product details are set. Dismissing clears them; the go-to-cart
        // callback leaves them set.
        AddToProductBottomDialog(
            imageUrl = it.imageUrl,
            onGoToCart = onGoToCart,
            onDismiss = { addedProductDetails.value = null }
        )
    }

    // This is the product stored by openCollections before it navigates to the collections route.
    // It is read on every recomposition, but only used while a collection name is set.
    val pickedCollection = selectedCollectionProduct.value
    // The dialog stays up while a name is set. Dismissing it clears the name, which removes the
    // dialog on the next recomposition.
    if (addedCollectionName.value != null) {
        // First image of the product that yields a resized URL, or an empty string.
        val imageUrl = pickedCollection?.images?.firstNotNullOfOrNull {
            // A null image URL is passed as an empty string. The first image for which
            // editedTheUrl returns non-null is used, with 1100 and 1650 passed as its size
            // arguments. No images, or none that resolve, gives an empty string.
            ImageDownloaderUtil.editedTheUrl(it.url.orEmpty(), 1100, 1650)
        }.orEmpty()
        AddToCollectionProductBottomDialog(
            imageUrl,
            addedCollectionName.value,
            onSeeCollection
        ) { addedCollectionName.value = null }
    }
}
