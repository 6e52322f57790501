/*
 * Builds the product listing screen and the side drawer that holds its sorting, filter, size,
 * collection and alert pages. ProductListing picks a layout type from the window size and display
 * features. It then passes everything by position through ProductListingNavigationWrapper,
 * ProductListingAppContent and ProductListingNavHost down to ProductListingScreen, so many values
 * change name at each layer. The wrapper owns the drawer state, the drawer's nav controller and a
 * MutableState that holds the drawer's current page; on entry, the sorting, filter, size and
 * collection routes hand that holder, the drawer state and a coroutine scope to a helper, while
 * the SetRefreshDrawerState functions put a page into such a holder and open the drawer. Pop-ups
 * and dialogs are driven by nullable MutableState values: a non-null value shows one, and
 * dismissing it writes null back.
 */
package com.selroren.app.ui.product.listing.home

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.window.layout.DisplayFeature
import com.selroren.app.data.product.ProductFullDetailsData
import com.selroren.core.data.model.QUICK_BUY_TYPE
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.product.listing.FacetData
import com.selroren.core.data.product.listing.ProductSizeData
import com.selroren.core.ui.base.PlpUIState
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import com.selroren.feature.plp.utils.getContentType
import com.selroren.feature.profile.collections.CollectionViewModel
import android.widget.Toast
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import android.content.DialogInterface
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selroren.core.resources.R
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.selroren.app.ui.product.listing.actions.ProductListingNavigationActions
import com.selroren.feature.plp.utils.ProductListingContentType
import com.selroren.app.ui.product.listing.filter.ProductListingFilter
import kotlinx.coroutines.launch
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.ui.product.listing.actions.ProductListingDestination
import com.selroren.app.ui.product.listing.sorting.ProductListingSortingPopup
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.product.AddToCollectionProductBottomDialog
import com.selroren.core.ui.custom.view.product.AddToProductBottomDialog
import com.selroren.core.ui.custom.view.product_listing.selected_sizes.ProductListingSelectedSizesPopup
import com.selroren.core.ui.theme.overlayScrimColor
import com.selroren.core.ui.utils.ImageDownloaderUtil
import com.selroren.feature.profile.collections.PDPCollectionsScreen
import kotlinx.coroutines.delay

/**
 * Public entry point: it derives the layout type and wraps onRefresh, and forwards every other
 * argument to the wrapper without change.
 */
@Composable
fun ProductListing(
    windowSizeClass: WindowSizeClass,
    displayFeatures: List<DisplayFeature>,
    uiState: PlpUIState<SearchProductResponse>,
    onBack: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onFilterClick: () -> Unit = {},
    onSortClick: () -> Unit = {},
    onSortSelected: (SearchProductResponse.Sort) -> Unit = {},
    onSubCategorySelected: (SearchProductResponse.SubCategory) -> Unit = {},
    onFacetSelected: (FacetData) -> Unit = {},
    onClearFilters: () -> Unit = {},
    onClearAll: () -> Unit = {},
    onProductChecked: (Boolean, SearchProductResponse.Product) -> Unit = { _, _ -> },
    onStickyClick: (SearchProductResponse.Product, SearchProductResponse.Sticky?) -> Unit,
    onProductClick: (SearchProductResponse.Product) -> Unit,
    onQuickBuy: (SearchProductResponse.Product, QUICK_BUY_TYPE, NavHostController) -> Unit,
    isQuickBuyVisible: MutableState<Boolean>,
    onSearchSubmit: (String, NavHostController) -> Unit,
    onProductShare: (SearchProductResponse.Product, String) -> Unit,
    onProductLink: (SearchProductResponse.Product, String) -> Unit,
    onProductDetails: (SearchProductResponse.Product) -> Unit,
    selectedColor: MutableState<String>,
    selectedProduct: MutableState<SearchProductResponse.Product?>,
    productDetails: MutableState<ProductFullDetailsData?>,
    isDetailsLoading: MutableState<Boolean?>,
    selectedSize: MutableState<String?>,
    hoveredProduct: MutableState<SearchProductResponse.Product?>,
    isHovered: MutableState<Boolean?>,
    onSizeSelected: (ProductSizeData) -> Unit = {},
    onSizeReset: () -> Unit = {},
    onDrawerClose: () -> Unit = {},
    onFilterApply: () -> Unit,
    isFilterOpen: Boolean,
    onFacetsChanged: (List<FacetData>) -> Unit = {},
    onCloseFilters: () -> Unit,
    onCollapse: () -> Unit = {},
    title: String,
    subtitle: String,
    onToggleDrawer: (Boolean) -> Unit,
    onStickySelected: (SearchProductResponse.Sticky) -> Unit,
    drawerItems: List<ModalDrawerUIModel>,
    isLoggedIn: Boolean,
    collectionViewModel: CollectionViewModel,
    pendingProduct: MutableState<SearchProductResponse.Product?>,
    isFacetEnabled: (SearchProductResponse.AdditionalFacetParam, Boolean) -> Boolean,
    onDialogToggle: (Boolean, ((Boolean) -> Unit)) -> Unit = { _, _ -> },
    gridState: LazyGridState,
    isKeyboardVisible: Boolean? = null,
    onNavigateBack: () -> Unit,
    onReset: () -> Unit,
    onTagsChanged: (List<String>) -> Unit = {},
) {
    // The layout type comes from the window size class and the device's display features, such as
    // folds and hinges; it goes in as the wrapper's first argument and reaches
    // ProductListingAppContent as contentType.
    val contentType = getContentType(
        windowSize = windowSizeClass,
        displayFeatures = displayFeatures
    )

    // Wrapper around onRefresh, recreated only when onRefresh changes
    val refreshAction: () -> Unit = remember(onRefresh) { { onRefresh() } }

    // Arguments go by position, so names shift here: the refresh wrapper lands in the wrapper's
    // onFilterClick, onClearFilters in onRetry, hoveredProduct in pendingProduct, isHovered in
    // isLoading and pendingProduct in lastViewedProduct. Reordering either list changes which
    // callback fires, and the compiler only catches it where the types differ.
    ProductListingNavigationWrapper(
        contentType,
        displayFeatures,
        uiState,
        onBack,
        refreshAction,
        onFilterClick,
        onSortClick,
        onSortSelected,
        onSubCategorySelected,
        onFacetSelected,
        onClearFilters,
        onClearAll,
        onProductChecked,
        onStickyClick,
        onProductClick,
        onQuickBuy,
        isQuickBuyVisible,
        onSearchSubmit,
        onProductShare,
        onProductLink,
        onProductDetails,
        selectedColor,
        selectedProduct,
        productDetails,
        isDetailsLoading,
        selectedSize,
        hoveredProduct,
        isHovered,
        onSizeSelected,
        onSizeReset,
        onDrawerClose,
        onFilterApply,
        isFilterOpen,
        onFacetsChanged,
        onCloseFilters,
        onCollapse,
        onStickySelected,
        title,
        subtitle,
        onToggleDrawer,
        drawerItems,
        isLoggedIn,
        collectionViewModel,
        pendingProduct,
        isFacetEnabled,
        onDialogToggle,
        gridState,
        isKeyboardVisible,
        onNavigateBack,
        onReset,
        onTagsChanged
    )
}

private fun productListingLambda0() = Unit

private fun productListingLambda1() = Unit

private fun productListingLambda2() = Unit

private fun productListingLambda3() = Unit

private fun productListingLambda4(sort: SearchProductResponse.Sort) = Unit

private fun productListingLambda5(category: SearchProductResponse.SubCategory) = Unit

private fun productListingLambda6(data: FacetData) = Unit

private fun productListingLambda7() = Unit

private fun productListingLambda8() = Unit

private fun productListingLambda9(isRefreshingOnSort: Boolean, product: SearchProductResponse.Product) = Unit

private fun productListingLambda10(data: ProductSizeData) = Unit

private fun productListingLambda11() = Unit

private fun productListingLambda12() { }

private fun productListingLambda13(list: List<Any?>) { }

private fun productListingLambda14() = Unit

private fun productListingLambda15(listState: Boolean, function: (Boolean) -> Unit) {
    function(true)
}

private fun productListingLambda16(list: List<Any?>) = Unit

private fun productListingLambda17(function: () -> Unit) {
    function()
}

/**
 * Wraps the callbacks that need navigation or a stable identity, builds the nested drawer NavHost
 * as a composable, and hands all of it to ProductListingScreen by position.
 */
@Composable
private fun ProductListingNavHost(
    controller: NavHostController,
    state: PlpUIState<SearchProductResponse>,
    modifier: Modifier = Modifier,
    drawerState: DrawerState,
    onBackClick: () -> Unit = {},
    onSortClick: () -> Unit = {},
    onFilterClick: () -> Unit = {},
    onRefreshClick: () -> Unit = {},
    onFacetClick: (SearchProductResponse.Facet) -> Unit = {},
    currencySymbol: String,
    onSortSelected: (SearchProductResponse.Sort) -> Unit = {},
    onSubCategorySelected: (SearchProductResponse.SubCategory) -> Unit = {},
    buttonPlacements: MutableState<@Composable () -> Unit>,
    onFacetDataChanged: (FacetData) -> Unit = {},
    onResetClick: () -> Unit = {},
    onClearClick: () -> Unit = {},
    onProductClick: (SearchProductResponse.Product, SearchProductResponse.Sticky?) -> Unit,
    onProductLongClick: (SearchProductResponse.Product) -> Unit,
    onQuickBuyClick: (SearchProductResponse.Product, QUICK_BUY_TYPE) -> Unit,
    toastMessage: MutableState<Boolean>,
    onSearchChanged: (String) -> Unit,
    onWishlistClick: (SearchProductResponse.Product, String) -> Unit,
    onCartClick: (SearchProductResponse.Product, String) -> Unit,
    onShareClick: (SearchProductResponse.Product) -> Unit,
    toastText: MutableState<String>,
    onToggleChanged: (Boolean, SearchProductResponse.Product) -> Unit = { _, _ -> },
    onSizeSelected: (ProductSizeData) -> Unit = {},
    onDismissClick: () -> Unit,
    onCloseClick: () -> Unit,
    selectedModel: MutableState<SearchProductResponse.Product?>,
    productDetails: MutableState<ProductFullDetailsData?>,
    skipPartiallyExpanded: MutableState<Boolean?>,
    alertDetailsId: MutableState<String?>,
    isBottomSheetVisible: MutableState<Boolean?>,
    onRetryClick: () -> Unit,
    sizeModalVisible: Boolean,
    onFacetsApplied: (List<FacetData>) -> Unit = {},
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit = {},
    wholesalePricing: String,
    onStickyChanged: (SearchProductResponse.Sticky) -> Unit,
    wishlistErrorMessage: String,
    onBottomSheetChange: (Boolean) -> Unit,
    drawerItems: List<ModalDrawerUIModel>,
    hasSecondaryProducts: Boolean,
    collectionViewModel: CollectionViewModel,
    selectedProduct: MutableState<SearchProductResponse.Product?>,
    additionalFacetChecked: (SearchProductResponse.AdditionalFacetParam, Boolean) -> Boolean,
    onSheetToggle: (Boolean, (Boolean) -> Unit) -> Unit = { _, _ -> },
    gridState: LazyGridState,
    toggleState: Boolean? = null,
    onThirdAction: () -> Unit,
    onFourthAction: () -> Unit,
    onTagsChanged: (List<String>) -> Unit = {},
) {
    // This scope belongs to this composition and is cancelled when it leaves, which also cancels
    // any drawer open or close launched in it through the NavHost routes.
    val scope = rememberCoroutineScope()

    // A new lambda is built only when onSortClick changes; it goes to ProductListingScreen as the
    // third argument.
    val sortClickAction = remember<() -> Unit>(onSortClick) { { onSortClick() } }

    // The sort chip opens the sorting drawer; launchSingleTop keeps repeated taps from stacking
    // more than one sorting entry. navigateUp() follows Up semantics and may leave this graph.
    val navigateToSorting = remember<() -> Unit>(controller) {
        { controller.navigate("product_listing_sorting") { launchSingleTop = true } }
    }

    // The filter icon (with the count of applied filters) opens the all-filters page.
    val navigateToFilter = remember<() -> Unit>(controller) {
        { controller.navigate("product_listing_filter") { launchSingleTop = true } }
    }

    // Keeps the product and opens the bottom sheet for it
    val wishlistClickAction = remember<(SearchProductResponse.Product, String) -> Unit>(
        isBottomSheetVisible,
        selectedProduct,
        controller
    ) {
        { product, collectionName ->
            openCollections(selectedProduct, controller, isBottomSheetVisible, product, collectionName)
        }
    }

    // Forwards add-to-cart calls unchanged; a new lambda is made only when onCartClick changes.
    val cartClickAction = remember<(SearchProductResponse.Product, String) -> Unit>(onCartClick) {
        { product, value -> onCartClick(product, value) }
    }

    // The facet change is recorded before onFirstAction runs, so anything opened by onFirstAction
    // already sees the new facet. The my-size switch reports null: only the selection is skipped.
    val facetChangeAction = remember<(FacetData?) -> Unit>(onFacetDataChanged, onFirstAction) {
        { data ->
            data?.let(onFacetDataChanged)
            onFirstAction()
        }
    }

    // Holds the nested NavHost with the drawer routes and pop-ups. It is not remembered, so each
    // recomposition builds a new lambda, and ProductListingScreen receives it as its last
    // argument. buttonPlacements is the drawer-page holder from ProductListingNavigationWrapper,
    // which is why it is passed as isDrawerOpen: the routes pass it on so the drawer's page can be
    // swapped.
    val sheetNavHost: @Composable () -> Unit = {
        ProductListingNavHostContent(
            navController = controller,
            modifier = modifier,
            isDrawerOpen = buttonPlacements,
            coroutineScope = scope,
            drawerState = drawerState,
            sortingOptions = drawerItems,
            onSortingSelected = onSortSelected,
            plpUiState = state,
            onFacetSelected = onFacetDataChanged,
            onFilterClose = onResetClick,
            onSortClick = onFirstAction,
            onFilterClick = onSecondAction,
            onFilterValueChanged = additionalFacetChecked,
            onFilterGroupChanged = onSheetToggle,
            onFacetReset = onTagsChanged,
            onFilterIdChanged = onFacetsApplied,
            onSizeSelected = onSizeSelected,
            selectedCollectionProduct = selectedProduct,
            onAddToCollection = onWishlistClick,
            onCollectionsUpdated = onBottomSheetChange,
            collectionViewModel = collectionViewModel,
            alertStockPopUp = skipPartiallyExpanded,
            addedProductDetails = productDetails,
            onGoToCart = onDismissClick,
            loginPopUp = isBottomSheetVisible,
            addedCollectionName = alertDetailsId,
            onSeeCollection = { id -> id?.let(onSearchChanged) },
            onLoginClick = onCloseClick,
        )
    }

    // Arguments are matched against ProductListingScreen's parameter order, not by name, so
    // wishlistClickAction, cartClickAction, facetChangeAction and sheetNavHost must keep their
    // slots.
    ProductListingScreen(
        state,
        onBackClick,
        sortClickAction,
        onFilterClick,
        onRefreshClick,
        drawerState,
        onFacetClick,
        onSubCategorySelected,
        navigateToSorting,
        onClearClick,
        navigateToFilter,
        onResetClick,
        onToggleChanged,
        onProductClick,
        onProductLongClick,
        onQuickBuyClick,
        toastMessage,
        wishlistClickAction,
        cartClickAction,
        onShareClick,
        toastText,
        onDismissClick,
        controller,
        selectedModel,
        isBottomSheetVisible,
        onRetryClick,
        sizeModalVisible,
        onBottomSheetChange,
        onSizeSelected,
        facetChangeAction,
        wholesalePricing,
        onStickyChanged,
        wishlistErrorMessage,
        hasSecondaryProducts,
        gridState,
        currencySymbol,
        toggleState,
        onThirdAction,
        onFourthAction,
        additionalFacetChecked,
        onSheetToggle,
        sheetNavHost,
    )
}

private fun noOpFacetAction() {}

private fun noOpFacet(facet: SearchProductResponse.Facet) {}

private fun noOpSort(sort: SearchProductResponse.Sort) {}

private fun noOpSubCategory(category: SearchProductResponse.SubCategory) {}

private fun noOpFacetData(data: FacetData) {}

private fun noOpAction() {}

private fun noOpAction2() {}

private fun <T> clearState(state: MutableState<T?>) {
    state.value = null
}

private fun invokeAction(action: () -> Unit) {
    action()
}

private fun <T> clearSecondState(state: MutableState<T?>) {
    state.value = null
}

private fun <T> clearThirdState(state: MutableState<T?>) {
    state.value = null
}

private fun <T> clearFourthState(state: MutableState<T?>) {
    state.value = null
}

/**
 * Used as the OK button listener of the stock dialog; the button index is ignored and the dialog
 * is closed.
 */
private fun dismissStockDialog(di: DialogInterface, which: Int) {
    di.dismiss()
}

/**
 * Both basket dialog buttons end here after their own work, so either choice closes the dialog.
 */
private fun dismissBasketDialog(di: DialogInterface, which: Int) {
    di.dismiss()
}

/**
 * Bridges the all-filters route to refreshFilterDrawer, passing the drawer-page holder, scope and
 * drawer state on unchanged.
 */
@Composable
private fun NavigateToProductListingEffect(
    pendingNavigation: MutableState<@Composable () -> Unit>,
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
    plpState: PlpUIState<SearchProductResponse>,
    controller: NavHostController,
    onFacet: (FacetData) -> Unit,
    onSearch: () -> Unit,
    onClose: () -> Unit,
    onOpen: () -> Unit,
    onSort: (SearchProductResponse.AdditionalFacetParam, Boolean) -> Boolean,
    onSortSelected: (Boolean, (Boolean) -> Unit) -> Unit,
    onItem: (List<String>) -> Unit
) {
    // Keyed on Unit, so refreshFilterDrawer runs once each time this route enters composition;
    // argument changes after that do not run it again.
    LaunchedEffect(Unit) {
        refreshFilterDrawer(
            pendingNavigation, coroutineScope, drawerState, plpState,
            controller, onFacet, onSearch, onClose, onOpen, onSort, onSortSelected, onItem
        )
    }
}

/**
 * The per-facet counterpart of the all-filters effect; it also carries the back-stack entry of the
 * route.
 */
@Composable
private fun NavigateSingleTopEffect(
    pendingNavigation: MutableState<@Composable () -> Unit>,
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
    plpState: PlpUIState<SearchProductResponse>,
    controller: NavHostController,
    onFacet: (FacetData) -> Unit,
    onSearch: () -> Unit,
    onFacetSelected: (List<FacetData>) -> Unit,
    onOpen: () -> Unit,
    onClose: () -> Unit,
    onSort: (SearchProductResponse.AdditionalFacetParam, Boolean) -> Boolean,
    onSortSelected: (Boolean, (Boolean) -> Unit) -> Unit,
    onItem: (List<String>) -> Unit,
    entry: NavBackStackEntry
) {
    // The same run-once rule as the all-filters route; the back-stack entry is passed along so the
    // route's filterId argument goes with it.
    LaunchedEffect(Unit) {
        refreshSubFilterDrawer(
            entry, pendingNavigation, coroutineScope, drawerState, plpState,
            controller, onFacet, onSearch, onFacetSelected, onOpen, onClose,
            onSort, onSortSelected, onItem
        )
    }
}

/**
 * Bridges the size route to refreshSizeDrawer and adds the quickBuy flag taken from the route.
 */
@Composable
private fun QuickBuyEffect(
    drawerState: DrawerState,
    pendingNavigation: MutableState<@Composable () -> Unit>,
    coroutineScope: CoroutineScope,
    plpState: PlpUIState<SearchProductResponse>,
    onFacet: (ProductSizeData) -> Unit,
    entry: NavBackStackEntry
) {
    // The quickBuy path argument is read as text; a missing bundle or a missing key gives "false".
    val quickBuy = entry.arguments?.getString("quickBuy") ?: "false"
    // Runs once per entry into the size route, with the flag read at that moment.
    LaunchedEffect(Unit) {
        refreshSizeDrawer(
            drawerState, pendingNavigation, coroutineScope, plpState, quickBuy, onFacet
        )
    }
}

/**
 * Bridges the collections route to productListingNavHostCollectionAction; plpState here is the
 * holder of the product picked for a collection.
 */
@Composable
private fun SizeCallbackEffect(
    pendingNavigation: MutableState<@Composable () -> Unit>,
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
    plpState: MutableState<SearchProductResponse.Product?>,
    onSizeSelected: (SearchProductResponse.Product?, String) -> Unit,
    controller: NavHostController,
    onClose: (Boolean) -> Unit,
    model: CollectionViewModel
) {
    // Runs once on entering the collections route, with the picked-product holder and a callback
    // that adds that product to a named collection.
    LaunchedEffect(Unit) {
        productListingNavHostCollectionAction(
            pendingNavigation, coroutineScope, drawerState, plpState,
            onClose, model, onSizeSelected, controller
        )
    }
}

/**
 * One-shot stock notification alert, shown through the platform dialog builder whenever state
 * holds a value.
 */
@Composable
private fun StockNotifyDialog(state: MutableState<Boolean?>) {
    // A non-null value means the dialog is due. It is shown straight from composition and the
    // value is then set back to null, so the next recomposition skips this block and each non-null
    // write gives one dialog.
    if (state.value != null) {
        val context = LocalContext.current
        val message = context.resources.getString(R.string.product_notify_when_stock_desc_new)
        val okLabel = context.resources.getString(R.string.common_ok)
        // Remembered only while this block stays in composition; the listener only closes the
        // dialog.
        val okListener = remember {
            DialogInterface.OnClickListener { di, which -> dismissStockDialog(di, which) }
        }

        MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Rounded)
            .setMessage(message)
            .setNeutralButton(okLabel, okListener)
            .show()

        state.value = null
    }
}

/**
 * One-shot added-to-basket alert with a go-to-basket button and a continue-shopping button.
 */
@Composable
private fun AddToBasketDialog(
    state: MutableState<ProductFullDetailsData?>,
    onBasket: () -> Unit
) {
    // Same pattern as the stock dialog: any non-null details show one alert, and the value is
    // cleared below.
    if (state.value != null) {
        val context = LocalContext.current
        val message = context.resources.getString(R.string.shop_the_look_add_to_card_success_desc)
        val goToBasket = context.resources.getString(R.string.go_to_basket)
        // Go to basket runs onBasket before closing the dialog; a new listener is made only when
        // onBasket changes.
        val goToBasketListener = remember(onBasket) {
            DialogInterface.OnClickListener { di, which -> onBasket(); dismissBasketDialog(di, which) }
        }
        val continueShopping = context.resources.getString(
            R.string.payment_completed_success_screen_continue_shopping_button
        )
        val continueShoppingListener = remember {
            DialogInterface.OnClickListener { di, which -> dismissBasketDialog(di, which) }
        }

        // Go to basket sits on the negative button and continue shopping on the positive one.
        MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Rounded)
            .setMessage(message)
            .setNegativeButton(goToBasket, goToBasketListener)
            .setPositiveButton(continueShopping, continueShoppingListener)
            .show()

        // Cleared right after showing, so one non-null value gives exactly one dialog.
        state.value = null
    }
}

/**
 * Owns the drawer state, the drawer's nav controller and the holder of the drawer page, reports
 * whether the listing chrome should show, and lays the listing out inside a modal drawer.
 */
@Composable
private fun ProductListingNavigationWrapper(
    type: ProductListingContentType,
    displayFeatures: List<DisplayFeature>,
    uiState: PlpUIState<SearchProductResponse>,

    // Drawer & main
    onDrawerDismiss: () -> Unit = {},
    onFilterClick: () -> Unit = {},
    onSortClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onSortSelected: (SearchProductResponse.Sort) -> Unit = {},
    onSubCategorySelected: (SearchProductResponse.SubCategory) -> Unit = {},
    onFacetSelected: (FacetData) -> Unit = {},
    onRetry: () -> Unit = {},
    onClearFilters: () -> Unit = {},
    onProductChecked: (Boolean, SearchProductResponse.Product) -> Unit = { _, _ -> },
    onStickyClick: (SearchProductResponse.Product, SearchProductResponse.Sticky?) -> Unit,
    onProductClick: (SearchProductResponse.Product) -> Unit,
    onQuickBuy: (SearchProductResponse.Product, QUICK_BUY_TYPE, NavHostController) -> Unit,
    isQuickBuyVisible: MutableState<Boolean>,
    onSearchNavigate: (String, NavHostController) -> Unit,
    onAddToCart: (SearchProductResponse.Product, String) -> Unit,
    onBuyNow: (SearchProductResponse.Product, String) -> Unit,
    onWishlistToggle: (SearchProductResponse.Product) -> Unit,
    selectedColor: MutableState<String>,
    selectedProduct: MutableState<SearchProductResponse.Product?>,
    productDetails: MutableState<ProductFullDetailsData?>,
    isSizeSheetVisible: MutableState<Boolean?>,
    selectedSize: MutableState<String?>,
    pendingProduct: MutableState<SearchProductResponse.Product?>,
    isLoading: MutableState<Boolean?>,
    onSizeSelected: (ProductSizeData) -> Unit = {},
    onOpenFilters: () -> Unit,
    onSortOpen: () -> Unit,
    onCloseFilters: () -> Unit,
    isFilterApplied: Boolean,
    onFacetsChanged: (List<FacetData>) -> Unit = {},
    onRefresh: () -> Unit,
    onDismissDrawer: () -> Unit = {},
    onStickyChanged: (SearchProductResponse.Sticky) -> Unit,

    // Home
    categoryId: String,
    searchQuery: String,
    onDrawerToggle: (Boolean) -> Unit,
    drawerItems: List<ModalDrawerUIModel>,
    isRefreshing: Boolean,
    collectionViewModel: CollectionViewModel,
    lastViewedProduct: MutableState<SearchProductResponse.Product?>,
    onAdditionalFacet: (SearchProductResponse.AdditionalFacetParam, Boolean) -> Boolean,
    onScrollDirection: (Boolean, (Boolean) -> Unit) -> Unit = { _, _ -> },
    gridState: LazyGridState,
    optionalFlag: Boolean? = null,
    onFooterClick: () -> Unit,
    onHeaderClick: () -> Unit,
    onColorsSelected: (List<String>) -> Unit = {},
) {

    // State whose value feeds isContentVisible below; while it reads true the chrome is reported
    // hidden.
    val isScrollingDown = isScrollingDown(gridState)
    // One drawer state is shared by the modal drawer, the nested routes and the filter content; it
    // starts closed, so the drawer shows only after something opens it.
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    // This controller drives only the drawer pages (sorting, filters, sizes, collections and
    // alerts); it is remembered here and handed down to the nested NavHost.
    val navController = rememberNavController()

    // Re-runs whenever pendingProduct changes. Example: product P is written, so P is copied into
    // lastViewedProduct, which the collections route reads as its selected product. The
    // collections page opens and pendingProduct goes back to null; that null restarts the effect,
    // which then does nothing until the next product arrives.
    LaunchedEffect(pendingProduct.value) {
        pendingProduct.value?.let { product ->
            lastViewedProduct.value = product
            // launchSingleTop keeps a second collections entry from stacking when that route is
            // already on top. restoreState brings back state saved for it earlier.
            navController.navigate("product_listing_collections") {
                launchSingleTop = true
                restoreState = true
            }
            pendingProduct.value = null
        }
    }

    // Navigation-specific objects
    val navigationActions = remember(navController) {
        // Remembered per controller, so every composition uses the same actions object; its
        // navigateTo goes down as onDestination.
        ProductListingNavigationActions(navController)
    }

    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // Before the back stack has an entry, the start route is assumed, and that route counts as the
    // drawer showing no page.
    val currentRoute = navBackStackEntry?.destination?.route ?: "product_listing"
    // Tell the caller whether the listing chrome should be visible
    val isContentVisible = !isScrollingDown.value && (drawerState.isClosed || currentRoute == "product_listing")
    // Called on every composition of the wrapper, not from an effect. Example: with the drawer
    // open on the filter route and the grid not scrolling down, the result is false; with the
    // drawer closed and the grid still, it is true; scrolling down always gives false.
    onDrawerToggle(isContentVisible)
    // The default drawer page is the full filter list. A new lambda is built on every composition,
    // but only the first one is kept, as the holder below shows.
    val drawerContent: @Composable () -> Unit = {
        FilterDrawerContent(
            drawerState, onDismissDrawer, uiState, scope,
            navController, onFacetSelected,
            onRefresh,
            onAdditionalFacet,
            onScrollDirection,
            onColorsSelected
        )
    }
    // Holds the drawer's current page. mutableStateOf runs only on the first composition, so later
    // drawerContent lambdas are not written back; the page changes only when a route helper
    // assigns a new value to this holder.
    val content = remember {
        mutableStateOf(
            value = drawerContent
        )
    }
    // Under Rtl the drawer's start edge is the right side, so the drawer slides in from the right.
    CompositionLocalProvider(value = LocalLayoutDirection provides LayoutDirection.Rtl) {
        // The drawer shows whatever the routes put into content; the listing itself is laid out
        // left to right again.
        ModalNavigationDrawer(
            drawerContent = content.value,
            drawerState = drawerState,
            scrimColor = overlayScrimColor
        ) {
            // Puts the listing itself back to left-to-right; each drawer page sets Ltr on its own.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                // Facet chips: a facet of type "boolean" opens the all-filters page, and any other
                // opens its own page, e.g. code "brand" gives route
                // "product_listing_filter/brand". restoreState = false starts that page without
                // saved state, and launchSingleTop stops a second copy of the same route from
                // stacking on top.
                val onFacetClick: (SearchProductResponse.Facet) -> Unit = remember(navController) {
                    { facet: SearchProductResponse.Facet ->
                        if (facet.type == "boolean") {
                            navController.navigate("product_listing_filter") {
                                restoreState = false
                                launchSingleTop = true
                            }
                        } else {
                            navController.navigate("product_listing_filter/${facet.code}") {
                                restoreState = false
                                launchSingleTop = true
                            }
                        }
                    }
                }
                // Arguments by position, in ProductListingAppContent's order.
                ProductListingAppContent(
                    Modifier,
                    type,
                    displayFeatures,
                    uiState,
                    navController,
                    currentRoute,
                    navigationActions::navigateTo,
                    drawerState,
                    onDrawerDismiss,
                    onFilterClick,
                    onSortClick,
                    onBackClick,
                    onFacetClick,
                    onSortSelected,
                    onSubCategorySelected,
                    content,
                    onFacetSelected,
                    onRetry,
                    onClearFilters,
                    onProductChecked,
                    onStickyClick,
                    onProductClick,
                    { product, quickBuyType -> onQuickBuy(product, quickBuyType, navController) },
                    isQuickBuyVisible,
                    { query -> onSearchNavigate(query, navController) },
                    { product, size ->
                        onAddToCart(product, size)
                    },
                    { product, size ->
                        onBuyNow(product, size)
                    },
                    { product ->
                        onWishlistToggle(product)
                    },
                    selectedColor,
                    onSizeSelected,
                    onOpenFilters,
                    onSortOpen,
                    selectedProduct,
                    productDetails,
                    isSizeSheetVisible,
                    selectedSize,
                    isLoading,
                    {
                        // onCloseFilters here is ProductListing's onFilterApply, passed through
                        // the wrapper by position; it reaches ProductListingAppContent as
                        // onSheetDismiss.
                        onCloseFilters()
                    },
                    isFilterApplied,
                    { facets ->
                        onFacetsChanged(facets.toMutableList())
                    },
                    onRefresh,
                    onDismissDrawer,
                    categoryId,
                    onStickyChanged,
                    searchQuery,
                    onDrawerToggle,
                    drawerItems,
                    isRefreshing,
                    collectionViewModel,
                    lastViewedProduct,
                    onAdditionalFacet,
                    onScrollDirection,
                    gridState,
                    optionalFlag,
                    onFooterClick,
                    onHeaderClick,
                    onColorsSelected
                )
            }
        }
    }
}

/**
 * Puts a ProductListingFilter page for subFilter into the given drawer holder, then opens the
 * drawer with one retry. The drawerState must be the one the modal drawer uses, or the page is set
 * but never shown.
 */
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
    // The lambda runs each time the drawer composes it, not once here, so the checks inside read
    // the drawer state at that moment.
    drawerContent.value = {
        if (drawerState.isClosed) {
            // While the drawer is closed, each composition of this page calls
            // removeNonUsedFilters.
            removeNonUsedFilters()
        }
        // The filter drawer is always laid out left-to-right.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // Null until there is a successful response, or when that response has no additional
            // facet params.
            val additionalFacetParams = state.lastSuccess?.data?.additionalFacetParams
            // Example: on "product_listing_filter/brand" above "product_listing_filter", the pop
            // lands on the filter page and the drawer stays open. From "product_listing_filter"
            // right above the start route, the pop lands on "product_listing" and the drawer
            // closes.
            val onBack: () -> Unit = remember(scope, navController, drawerState) {
                {
                    scope.launch {
                        // Back closes the drawer when nothing is left to pop or when the pop lands
                        // on the empty start route. close() suspends, hence the launch.
                        if (!navController.popBackStack() ||
                            navController.currentDestination?.route == "product_listing"
                        ) {
                            drawerState.close()
                        }
                    }
                }
            }
            // The selection is always reported first, and navigation follows only for facets whose
            // type is false; launchSingleTop keeps a repeated tap from stacking the same page.
            val onSubFilterSelected: (FacetData) -> Unit = remember(subFilterSelected, navController) {
                { data ->
                    subFilterSelected(data)
                    // Facets without a type open their own filter page.
                    if (!data.type) {
                        navController.navigate("product_listing_filter/" + data.mainFacetCode) {
                            launchSingleTop = true
                        }
                    }
                }
            }
            // Gets onBack and onSubFilterSelected in place of the raw callbacks, so closing and
            // sub-page navigation are handled here.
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
    // The holder is already set when this runs, so the drawer opens onto the new page.
    openDrawerWithRetry(scope, drawerState)
}

/**
 * Puts the collections picker for one product into the drawer holder and opens the drawer if it is
 * closed, with a single attempt and no retry.
 */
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
            // The callback always starts closing the drawer; a null code stops there, and a
            // non-null one goes to addCollectionToProduct. A null product or code reaches the
            // screen as the text "null", since toString is called on the nullable result.
            PDPCollectionsScreen(
                collectionViewModel,
                { code ->
                    scope.launch { drawerState.close() }
                    if (code != null) {
                        addCollectionToProduct(code)
                    }
                },
                product?.code.toString(),
            )
        }
    }
    // Single open attempt; a drawer that is already open is left as it is.
    scope.launch {
        if (drawerState.isClosed) {
            drawerState.open()
        }
    }
}

// Root composable of the product listing screen: lays out the listing and hosts its navigation,
// passing down the actions and state it receives.
@Composable
fun ProductListingAppContent(
    modifier: Modifier = Modifier,
    contentType: ProductListingContentType,
    displayFeatures: List<DisplayFeature>,
    plpState: PlpUIState<SearchProductResponse>,
    navController: NavHostController,
    listingTitle: String,
    onDestination: (ProductListingDestination) -> Unit,
    drawerState: DrawerState,
    onFirstAction: () -> Unit = {},
    onSecondAction: () -> Unit = {},
    onThirdAction: () -> Unit = {},
    onFourthAction: () -> Unit = {},
    onFacetSelected: (SearchProductResponse.Facet) -> Unit = {},
    onSortSelected: (SearchProductResponse.Sort) -> Unit = {},
    onSubCategorySelected: (SearchProductResponse.SubCategory) -> Unit = {},
    sheetContent: MutableState<@Composable () -> Unit>,
    onFacetDataSelected: (FacetData) -> Unit = {},
    onClearFacets: () -> Unit = {},
    onApplyFacets: () -> Unit = {},
    onProductChecked: (Boolean, SearchProductResponse.Product) -> Unit = { _, _ -> },
    onStickyClick: (SearchProductResponse.Product, SearchProductResponse.Sticky?) -> Unit,
    onProductClick: (SearchProductResponse.Product) -> Unit,
    onQuickBuy: (SearchProductResponse.Product, QUICK_BUY_TYPE) -> Unit,
    isQuickBuyVisible: MutableState<Boolean>,
    onSearchQueryChange: (query: String) -> Unit,
    onSizeSelected: (SearchProductResponse.Product, String) -> Unit,
    onColorSelected: (SearchProductResponse.Product, String) -> Unit,
    onWishlistToggle: (SearchProductResponse.Product) -> Unit,
    selectedSize: MutableState<String>,
    onSizeDataSelected: (ProductSizeData) -> Unit = {},
    onAddToCart: () -> Unit,
    onBuyNow: () -> Unit,
    selectedProduct: MutableState<SearchProductResponse.Product?>,
    productDetails: MutableState<ProductFullDetailsData?>,
    isDetailsVisible: MutableState<Boolean?>,
    detailsTitle: MutableState<String?>,
    isSheetVisible: MutableState<Boolean?>,
    onSheetDismiss: () -> Unit,
    isSignedIn: Boolean,
    onFacetsApplied: (List<FacetData>) -> Unit = {},
    onBackClick: () -> Unit,
    onRetry: () -> Unit = {},
    sortLabel: String,
    onStickyBannerClick: (SearchProductResponse.Sticky) -> Unit,
    emptyMessage: String,
    onRefreshChanged: (Boolean) -> Unit,
    drawerItems: List<ModalDrawerUIModel>,
    isExpanded: Boolean,
    collectionViewModel: CollectionViewModel,
    compareProduct: MutableState<SearchProductResponse.Product?>,
    isFacetEnabled: (param: SearchProductResponse.AdditionalFacetParam, selected: Boolean) -> Boolean,
    onSheetToggle: ((Boolean, (Boolean) -> Unit) -> Unit) = { _, _ -> },
    gridState: LazyGridState,
    isFilterOpen: Boolean? = null,
    onGridTop: () -> Unit,
    onLoadMore: () -> Unit,
    onTagsChanged: (List<String>) -> Unit = {}
) {
    // The Row fills the given modifier's area; the single Column inside holds the nested NavHost,
    // weighted to take all the remaining height.
    Row(
        modifier = modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.secondary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Arguments go by position again: listingTitle (the current drawer route) fills
            // currencySymbol, sheetContent fills buttonPlacements, detailsTitle fills
            // alertDetailsId, isDetailsVisible fills skipPartiallyExpanded, isSheetVisible fills
            // isBottomSheetVisible and compareProduct fills selectedProduct. onSecondAction is
            // wrapped so that a new lambda is made only when it changes.
            ProductListingNavHost(
                navController,
                plpState,
                Modifier.weight(1f),
                drawerState,
                onFirstAction,
                remember(onSecondAction) { { onSecondAction() } },
                onThirdAction,
                onFourthAction,
                onFacetSelected,
                listingTitle,
                onSortSelected,
                onSubCategorySelected,
                sheetContent,
                onFacetDataSelected,
                onClearFacets,
                onApplyFacets,
                onStickyClick,
                onProductClick,
                onQuickBuy,
                isQuickBuyVisible,
                onSearchQueryChange,
                onSizeSelected,
                onColorSelected,
                onWishlistToggle,
                selectedSize,
                onProductChecked,
                onSizeDataSelected,
                onAddToCart,
                onBuyNow,
                selectedProduct,
                productDetails,
                isDetailsVisible,
                detailsTitle,
                isSheetVisible,
                onSheetDismiss,
                isSignedIn,
                onFacetsApplied,
                onBackClick,
                onRetry,
                sortLabel,
                onStickyBannerClick,
                emptyMessage,
                onRefreshChanged,
                drawerItems,
                isExpanded,
                collectionViewModel,
                compareProduct,
                isFacetEnabled,
                onSheetToggle,
                gridState,
                isFilterOpen,
                onGridTop,
                onLoadMore,
                onTagsChanged
            )
        }
    }
}

// Logged-in users pick a collection; everyone else gets the login pop-up.
private fun openCollections(
    selectedProduct: MutableState<SearchProductResponse.Product?>,
    navController: NavHostController,
    loginPopUp: MutableState<Boolean?>,
    product: SearchProductResponse.Product,
    collectionName: String
) {
    // Login is checked at tap time through UserAccountManager's shared instance.
    if (UserAccountManager.getInstance().isLogged()) {
        // The product is stored before navigating, so the collections route finds it in
        // selectedProduct when it composes.
        selectedProduct.value = product
        navController.navigate("product_listing_collections") { launchSingleTop = true }
    } else {
        // Any non-null value shows the login pop-up drawn after the NavHost; its dismissal writes
        // null back.
        loginPopUp.value = true
    }
}

/**
 * The pop-ups sit after the NavHost, so they show whatever drawer route is current.
 */
@Composable
private fun ProductListingNavHostContent(
    navController: NavHostController,
    modifier: Modifier,
    isDrawerOpen: MutableState<@Composable () -> Unit>,
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
    sortingOptions: List<ModalDrawerUIModel>,
    onSortingSelected: (SearchProductResponse.Sort) -> Unit,
    plpUiState: PlpUIState<SearchProductResponse>,
    onFacetSelected: (FacetData) -> Unit,
    onFilterClose: () -> Unit,
    onSortClick: () -> Unit,
    onFilterClick: () -> Unit,
    onFilterValueChanged: (SearchProductResponse.AdditionalFacetParam, Boolean) -> Boolean,
    onFilterGroupChanged: (Boolean, (Boolean) -> Unit) -> Unit,
    onFacetReset: (List<String>) -> Unit,
    onFilterIdChanged: (List<FacetData>) -> Unit,
    onSizeSelected: (ProductSizeData) -> Unit,
    selectedCollectionProduct: MutableState<SearchProductResponse.Product?>,
    onAddToCollection: (SearchProductResponse.Product, String) -> Unit,
    onCollectionsUpdated: (Boolean) -> Unit,
    collectionViewModel: CollectionViewModel,
    alertStockPopUp: MutableState<Boolean?>,
    addedProductDetails: MutableState<ProductFullDetailsData?>,
    onGoToCart: () -> Unit,
    loginPopUp: MutableState<Boolean?>,
    addedCollectionName: MutableState<String?>,
    onSeeCollection: (String?) -> Unit,
    onLoginClick: () -> Unit
) {
    // Routes here draw almost nothing. Entering one runs an effect that takes the shared drawer
    // holder, so navigating is how the drawer page is chosen.
    NavHost(
        navController = navController,
        startDestination = "product_listing",
        modifier = modifier
    ) {
        // Draws nothing; being on this route means no drawer page is active, which back handling
        // and the chrome flag both check.
        composable("product_listing") {
        }
        composable("product_listing_sorting") {
            // Keyed on Unit, so it runs once per entry into the sorting route, with the sorting
            // items and the selection callback.
            LaunchedEffect(Unit) {
                refreshSortDrawer(
                    isDrawerOpen,
                    coroutineScope,
                    drawerState,
                    sortingOptions,
                    onSortingSelected,
                    navController
                )
            }
        }
        // Top-level filter page, reached from the filter icon and from boolean facets.
        composable("product_listing_filter") { entry ->
            NavigateToProductListingEffect(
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
                onFacetReset
            )
        }
        // One facet's page; filterId is the facet code that onFacetClick or a sub-filter selection
        // puts into the route.
        composable("product_listing_filter/{filterId}") { entry ->
            NavigateSingleTopEffect(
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
        // Size picker; quickBuy travels as a path segment and is read back as text.
        composable("product_listing_sizes/{quickBuy}") { entry ->
            QuickBuyEffect(
                drawerState,
                isDrawerOpen,
                coroutineScope,
                plpUiState,
                onSizeSelected,
                entry
            )
        }
        // Collections page; the callback does nothing when no product is held, and otherwise adds
        // that product to the named collection.
        composable("product_listing_collections") { entry ->
            SizeCallbackEffect(
                isDrawerOpen,
                coroutineScope,
                drawerState,
                selectedCollectionProduct,
                { product, collectionName -> product?.let { onAddToCollection(it, collectionName) } },
                navController,
                onCollectionsUpdated,
                collectionViewModel
            )
        }
        // Shows the stock dialog once while this route is composed and alertStockPopUp is
        // non-null.
        composable("product_alert_stock") { entry ->
            StockNotifyDialog(alertStockPopUp)
        }
        // Shows the basket dialog once while this route is composed and addedProductDetails is
        // non-null.
        composable("product_add_to_cart") { entry ->
            AddToBasketDialog(addedProductDetails, onGoToCart)
        }
        composable("product_alert_stock_login_required") {
        }
    }

    // Popups
    if (loginPopUp.value != null) {
        // Dismissal clears the flag; the login button runs onLoginClick.
        CustomPopUp(
            { loginPopUp.value = null },
            CustomPopUpComponentUIModel(
                title = stringResource(R.string.login_requested_title),
                description = stringResource(R.string.suggest_login_description_text_pop_up),
                firstButtonText = stringResource(R.string.login_title),
                secondButtonText = stringResource(R.string.common_cancel)
            ),
            { onLoginClick() }
        )
    }
    if (alertStockPopUp.value != null) {
        // Has only one OK button; dismissing clears alertStockPopUp. The same flag also drives
        // StockNotifyDialog on its route.
        CustomPopUp(
            { alertStockPopUp.value = null },
            CustomPopUpComponentUIModel(
                title = stringResource(R.string.your_request_has_been_received),
                description = stringResource(R.string.product_notify_when_stock_desc_new),
                firstButtonText = stringResource(R.string.common_ok)
            )
        )
    }
    (addedProductDetails.value)?.let {
        // Non-null details show the added-to-cart sheet with that image; going to the cart runs
        // onGoToCart, and dismissing clears the details.
        AddToProductBottomDialog(
            imageUrl = it.imageUrl,
            onButtonClick = onGoToCart,
            onDismissRequest = { addedProductDetails.value = null }
        )
    }

    // Read once per composition, before the collection check, so the image comes from the product
    // held at that moment.
    val pickedCollection = selectedCollectionProduct.value
    if (addedCollectionName.value != null) {
        // First image of the product that yields a resized URL, or an empty string.
        val imageUrl = pickedCollection?.images?.firstNotNullOfOrNull {
            // Images for which this call returns null are skipped and the next one is tried; a
            // missing url is passed as an empty string.
            ImageDownloaderUtil.editedTheUrl(it.url.orEmpty(), 1100, 1650)
        }.orEmpty()
        // The trailing lambda closes the sheet by clearing addedCollectionName. onSeeCollection
        // gets a nullable value, and ProductListingNavHost forwards only a non-null one to
        // onSearchChanged.
        AddToCollectionProductBottomDialog(
            imageUrl,
            addedCollectionName.value,
            onSeeCollection
        ) { addedCollectionName.value = null }
    }
}

@Composable
private fun FilterDrawerContent(
    drawerState: DrawerState,
    onCloseDrawerRequested: () -> Unit,
    uiState: PlpUIState<SearchProductResponse>,
    scope: CoroutineScope,
    navController: NavHostController,
    onToggleFacetSelection: (FacetData) -> Unit,
    onApply: () -> Unit,
    onValuesChanged: (SearchProductResponse.AdditionalFacetParam, Boolean) -> Boolean,
    onResetFilter: (Boolean, (Boolean) -> Unit) -> Unit,
    onToggleValueSelection: (List<String>) -> Unit,
) {
    // Same Ltr reset as every drawer page, since the drawer itself sits under Rtl.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // Each composition with the drawer closed calls onCloseDrawerRequested, which is also
        // passed as removeNonUsedFilters below.
        if (drawerState.isClosed) {
            onCloseDrawerRequested()
        }
        // close() suspends, so it is launched in the scope; the lambda is remembered per scope and
        // drawer state.
        val onCloseAction: () -> Unit = remember(scope, drawerState) {
            {
                scope.launch {
                    drawerState.close()
                }
            }
        }
        // Reports the change first; facets whose type is false then open their own page, and
        // launchSingleTop stops duplicates.
        val onFilterValueChange: (FacetData) -> Unit = remember(onToggleFacetSelection, navController) {
            { selected: FacetData ->
                onToggleFacetSelection(selected)
                if (!selected.type) {
                    navController.navigate("product_listing_filter/${selected.mainFacetCode}") {
                        launchSingleTop = true
                    }
                }
            }
        }
        // Gets null for subFilter, unlike the facet pages. Back here only closes the drawer and
        // never pops the controller, whereas SetRefreshDrawerState's back pops first.
        ProductListingFilter(
            uiState,
            null,
            drawerState,
            onCloseAction,
            additionalFacetParams = uiState.lastSuccess?.data?.additionalFacetParams,
            navController = navController,
            subFilterSelected = onFilterValueChange,
            applyFilter = onApply,
            removeNonUsedFilters = onCloseDrawerRequested,
            selectedAdditionalFacet = onValuesChanged,
            onMySizeToggleValidation = onResetFilter,
            saveMySizeNewSize = onToggleValueSelection
        )
    }
}

/**
 * Puts the size picker for the last viewed product into the drawer holder and opens the drawer
 * with one retry.
 */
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
            // The product comes from the last successful page detail, so it is null before any
            // success. Picking a size hands it to selectedSizeToCart and then starts closing the
            // drawer; dismissing only closes it.
            ProductListingSelectedSizesPopup(
                state.lastSuccess?.pageDetail?.lastViewForProduct,
                { size ->
                    selectedSizeToCart(size)
                    scope.launch { drawerState.close() }
                },
                false,
                drawerState,
                { scope.launch { drawerState.close() } },
                quickBuy,
            )
        }
    }
    openSizesDrawerWithRetry(scope, drawerState)
}

/**
 * Puts the sorting choices into the drawer holder and opens the drawer with one retry.
 */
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
            // A pick starts closing the drawer and calls sortingSelected right away, without
            // waiting for the close animation, because launch returns at once.
            ProductListingSortingPopup(
                sortingDrawerList,
                { sort ->
                    scope.launch { drawerState.close() }
                    sortingSelected(sort)
                },
                // Dismissing the sorting popup brings the bottom bar back
                { shouldBottomBarVisible(true) },
            )
        }
    }
    openDrawerWithRetry(scope, drawerState)
}

/**
 * Opens the drawer from a coroutine, with at most two open calls.
 */
private fun openDrawerWithRetry(
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
) {
    // open() suspends until the drawer settles, so the checks after it see the result.
    coroutineScope.launch {
        if (drawerState.isClosed) {
            drawerState.open()
            // Example: the first open() returns with the drawer still closed, so the code waits
            // 300 ms and tries once more. If the first call opened it, both the wait and the retry
            // are skipped; a drawer that is already open is never touched.
            if (drawerState.isClosed) {
                delay(300L)
            }
        }

        // Retry once after a short delay if it is still closed.
        if (drawerState.isClosed) {
            drawerState.open()
        }
    }
}

/**
 * Sizes use the same open-and-retry helper without change.
 */
private fun openSizesDrawerWithRetry(
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
) {
    openDrawerWithRetry(coroutineScope, drawerState)
}
