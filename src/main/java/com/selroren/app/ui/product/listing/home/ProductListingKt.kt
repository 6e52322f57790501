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

/**
 * Entry point for the product listing screen. Every MutableState parameter is passed on as the
 * same object, so the caller and the wrapper read and write the same holders. Callbacks without a
 * default must be supplied by the caller. The others default to doing nothing.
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
    onStickyClick: (SearchProductResponse.Product, SearchProductResponse.Sticky) -> Unit,
    onProductClick: (SearchProductResponse.Product) -> Unit,
    onQuickBuy: (SearchProductResponse.Product, QUICK_BUY_TYPE, NavHostController) -> Unit,
    isQuickBuyVisible: MutableState<Boolean>,
    onSearchSubmit: (String, NavHostController) -> Unit,
    onProductShare: (SearchProductResponse.Product, String) -> Unit,
    onProductLink: (SearchProductResponse.Product, String) -> Unit,
    onProductDetails: (SearchProductResponse.Product) -> Unit,
    selectedColor: MutableState<String>,
    selectedProduct: MutableState<SearchProductResponse.Product>,
    productDetails: MutableState<ProductFullDetailsData?>,
    isDetailsLoading: MutableState<Boolean>,
    selectedSize: MutableState<String?>,
    hoveredProduct: MutableState<SearchProductResponse.Product?>,
    isHovered: MutableState<Boolean>,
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
    // The layout type is worked out here from the window size class and display features. Only the
    // result goes downstream, because windowSizeClass itself is never passed on. It is recomputed
    // on each recomposition.
    val contentType = getContentType(
        windowSizeClass = windowSizeClass,
        displayFeatures = displayFeatures
    )

    // Wrapper around onRefresh, recreated only when onRefresh changes
    val refreshAction: () -> Unit = remember(onRefresh) { { onRefresh() } }

    // Arguments are passed by position, so their order must follow the wrapper's parameter list,
    // not this function's. For example, onStickySelected is passed before title and subtitle here,
    // although it is declared after onToggleDrawer above. refreshAction is passed where onRefresh
    // would otherwise go.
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

/**
 * No-op callback that returns Unit with no side effect.
 */
private fun productListingLambda0() = Unit

private fun productListingLambda1() = Unit

private fun productListingLambda2() = Unit

private fun productListingLambda3() = Unit

/**
 * The sort choice is accepted and discarded, so invoking this changes nothing.
 */
private fun productListingLambda4(sort: SearchProductResponse.Sort) = Unit

private fun productListingLambda5(category: SearchProductResponse.SubCategory) = Unit

private fun productListingLambda6(data: FacetData) = Unit

private fun productListingLambda7() = Unit

private fun productListingLambda8() = Unit

/**
 * Both the refresh flag and the product are ignored, including a null-free product.
 */
private fun productListingLambda9(isRefreshingOnSort: Boolean, product: SearchProductResponse.Product) = Unit

private fun productListingLambda10(data: ProductSizeData) = Unit

private fun productListingLambda11() = Unit

private fun productListingLambda12() { }

/**
 * The list is not read, so an empty list and a populated one behave the same.
 */
private fun productListingLambda13(list: List<Any?>) { }

private fun productListingLambda14() = Unit

/**
 * listState is never read; the callback always receives true whatever value is passed.
 */
private fun productListingLambda15(listState: Boolean, function: (Boolean) -> Unit) {
    function(true)
}

private fun productListingLambda16(list: List<Any?>) = Unit

/**
 * Runs the given function exactly once and adds no behaviour of its own.
 */
private fun productListingLambda17(function: () -> Unit) {
    function()
}

// Calls ProductListing again with the same arguments when its scope recomposes.
@Composable
private fun productListingLambda18(
    window: WindowSizeClass?,
    productList: List<SearchProductResponse.Product?>?,
    state: PlpUIState?,
    vms: () -> Unit,
    setBannerData: () -> Unit,
    bannerData: () -> Unit,
    bannerModel: () -> Unit,
    bannerErrorModel: (SearchProductResponse.Sort?) -> Unit,
    totalCount: (SearchProductResponse.Sort?) -> Unit,
    retryCall: (FacetData?) -> Unit,
    backState: () -> Unit,
    scrollToTop: () -> Unit,
    onProductClick: (Boolean, SearchProductResponse.Product?) -> Unit,
    gtmImpression: (Any?, Any?) -> Unit,
    openFacetScreen: (Any?) -> Unit,
    filterItems: (Any?, Any?, Any?) -> Unit,
    style: MutableState<Any?>,
    topText: (Any?, Any?) -> Unit,
    secondPairAction: (Any?, Any?) -> Unit,
    thirdPairAction: (Any?, Any?) -> Unit,
    singleItemAction: (Any?) -> Unit,
    firstExtraState: MutableState<Any?>,
    secondExtraState: MutableState<Any?>,
    listState: MutableState<Any?>,
    exposedDropdownMenuState: MutableState<Any?>,
    fifthExtraState: MutableState<Any?>,
    sixthExtraState: MutableState<Any?>,
    seventhExtraState: MutableState<Any?>,
    listState2: (Any?) -> Unit,
    navigateBack: () -> Unit,
    moveUp: () -> Unit,
    onError: () -> Unit,
    showSort: Boolean,
    onSortRequest: (Any?) -> Unit,
    onRetryRequest: () -> Unit,
    onCloseError: () -> Unit,
    favoriteError: String?,
    openProductDetail: String?,
    onSecondaryRetry: (Any?) -> Unit,
    extraCallback: (Any?) -> Unit,
    extraItems: List<Any?>?,
    isAppliedFilterCTAEnabled: Boolean,
    activity: CollectionViewModel?,
    collectionsOperationError: MutableState<Any?>?,
    selectedProductSize: (Any?, Any?) -> Unit,
    productSize: (Any?, Any?) -> Unit,
    lazyGridState: LazyGridState?,
    showErrorToast: Boolean?,
    extraAction: () -> Unit,
    hideErrorToast: () -> Unit,
    selectedPromoUrl: (Any?) -> Unit,
) {
    // Arguments are passed by position, and many share a type such as () -> Unit or
    // MutableState<Any?>. If a parameter in ProductListing is reordered or inserted, this call can
    // still compile while handing a callback or state to the wrong slot, so this list must follow
    // that signature exactly.
    ProductListing(
        window, productList, state, vms, setBannerData, bannerData, bannerModel, bannerErrorModel,
        totalCount, retryCall, backState, scrollToTop, onProductClick, gtmImpression, openFacetScreen,
        filterItems, style, topText, secondPairAction, thirdPairAction, singleItemAction, firstExtraState,
        secondExtraState, listState, exposedDropdownMenuState, fifthExtraState, sixthExtraState,
        seventhExtraState, listState2, navigateBack, moveUp, onError, showSort, onSortRequest,
        onRetryRequest, onCloseError, favoriteError, openProductDetail, onSecondaryRetry, extraCallback,
        extraItems, isAppliedFilterCTAEnabled, activity, collectionsOperationError, selectedProductSize,
        productSize, lazyGridState, showErrorToast, extraAction, hideErrorToast, selectedPromoUrl,
    )
}

/**
 * This entry point wires the view model's state into ProductListingScreen. Wishlist toggles are
 * forwarded to onItemWishListChanged.
 */
@Composable
fun ProductListingRoute(
    modifier: Modifier = Modifier,
    topBarTitle: String = "",
    productListingViewModel: ProductListingViewModel = hiltViewModel<ProductListingViewModel>(),
    onBackClick: () -> Unit,
    onFilterClick: () -> Unit,
    onSortClick: () -> Unit,
    onProductClick: (SearchProductResponse.Product) -> Unit,
    onNavigateToCollections: () -> Unit,
) {
    val productListingUiState by productListingViewModel.uiState.collectAsStateWithLifecycle()
    // An empty cart is shown until the holder's flow emits. Like the other flows here, collection
    // pauses while the lifecycle is below STARTED.
    val cartListingUiState by productListingViewModel.appDataHolder.currentCartDetails.collectAsStateWithLifecycle(
        initialValue = ShoppingCart()
    )

    // Until the first emission no item counts as wishlisted.
    val wishlistListingUiState by productListingViewModel.appDataHolder.wishlistItemIds.collectAsStateWithLifecycle(
        initialValue = emptyList()
    )

    // The paged product stream is collected into LazyPagingItems, which load further pages as the
    // grid scrolls.
    val pagingItems = productListingViewModel.products.collectAsLazyPagingItems()

    ProductListingScreen(
        pagingItems = pagingItems,
        uiState = productListingUiState,
        wishlistItemIds = wishlistListingUiState,
        cartDetails = cartListingUiState,
        onBackClick = onBackClick,
        onFilterClick = onFilterClick,
        onSortClick = onSortClick,
        onProductClick = onProductClick,
        onProductDoubleClick = {},
        onWishlistClick = {

        },
        onShareClick = {

        },
        onRetryClick = {

        },
        onToggleChanged = { isChecked, item ->
            productListingViewModel.onItemWishListChanged(isChecked, item)
        },
        onFeedBackClick = { topBarTitle, isFromFeedbackList ->

        }, isFromActivity = false,

        )

}

/**
 * This composable holds the UI-only state, such as sheet and modal visibility and the selected
 * product and sticker ids. It turns screen events into view-model calls and navigation.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
fun ProductListingNavHost(
    navHostController: NavHostController,
    viewModel: ProductListingViewModel,
    uiState: PlpUIState<SearchProductResponse>,
    itemClickCallback: (SearchProductResponse.Product, SearchProductResponse.Sticky) -> Unit
) {
    val filteredDataUIState by viewModel.appDataHolder.finalFilterItems.collectAsStateWithLifecycle(
        initialValue = CategoryFilterUIModel()
    )
    val context = LocalContext.current
    val collectionViewModel = LocalCollectionViewModel.current

    // These are kept as MutableState holders rather than delegated values because the holders are
    // passed down, letting the sheets write back into this composable's state.
    var isSkipPartiallyExpandedState = remember { mutableStateOf(false) }
    var isBottomSheetExpanded by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()


    var expandFilterSheet by remember { mutableStateOf(false) }

    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)

    var showErrorSheet by remember {
        mutableStateOf(false)
    }

    // Both the sheet host and the screen share this holder. A value written by one is seen by the
    // other.
    val productData = remember { mutableStateOf(ProductFullDetailsData()) }

    var selectedProductId by remember {
        mutableStateOf("")
    }

    var selectedVariantStickerId by remember {
        mutableStateOf("")
    }

    val selectedProduct = remember {
        mutableStateOf(SearchProductResponse.Product())
    }

    val isBottomSheetVisible = remember { mutableStateOf(false) }

    var sizeModalVisible by remember { mutableStateOf(false) }


    // Sort and filter both mark the sheet as expanded but differ in skipPartiallyExpanded: sort
    // opens fully, filter allows the partial state. Filter writes isBottomSheetExpanded to
    // currentBackStackEntry after navigate(), so the value lands on the filter entry rather than
    // on the listing.
    ProductListingNavHost(
        controller = navHostController,
        state = uiState,
        drawerState = drawerState,
        onBackClick = {
        },
        onSortClick = {
            expandFilterSheet = true
            isSkipPartiallyExpandedState.value = true
            isBottomSheetExpanded = true
            navHostController.navigate(PLPNavHost.PLP_PRODUCT_LIST_SORT)
        },
        onFilterClick = {
            expandFilterSheet = true
            isSkipPartiallyExpandedState.value = false
            isBottomSheetExpanded = true
            navHostController.navigate(PLPNavHost.PLP_PRODUCT_LIST_FILTER)
            navHostController.currentBackStackEntry?.savedStateHandle?.set(PLPNavHost.isBottomSheetExpandedState, isBottomSheetExpanded)
        },
        onRefreshClick = {
            viewModel.applyFilters()
        },
        currencySymbol = getCurrencySymbol(context),
        onFacetClick = { selectedFacet ->
            viewModel.currentSelectedFacet = selectedFacet
            navHostController.navigate("${PLPNavHost.PLP_PRODUCT_LIST_FACET_DETAIL}/${selectedFacet.uid}")
        },
        onSortSelected = { sortData ->
            viewModel.onSortDataChanged(sortData)
        },
        onFacetDataChanged = { facetData ->
            viewModel.onFacetChanged(facetData)
        },
        onStickyChanged = { viewModel.onStickyChanged(it) },
        onTagsChanged = { tags -> viewModel.onTagsChanged(tags) },
        buttonPlacements = viewModel.buttonPlacements,
        drawerItems = viewModel.builtInFacets,
        onSubCategorySelected = { sub ->
            viewModel.onSubcategoryChanged(sub)
        },
        onResetClick = {
            viewModel.resetAllPlpSelectedDetails()
        },
        onClearClick = {
            viewModel.clearFilters()
        },
        onProductClick = { selectedItem, _ ->
            itemClickCallback(selectedItem, viewModel.appDataHolder.plpSelectedData.value.stickyType)
        },
        onProductLongClick = {
            if (it.isVariantBundle) {
            } else {
                // Only non-bundles reach this branch. The product is stored before the size modal
                // is shown, so the modal reads the product it was opened for.
                selectedProduct.value = it
                sizeModalVisible = true
            }
        },
        gridState = viewModel.listGridState,
        onQuickBuyClick = { data, type ->
            when (data.isVariantBundle) {
                // A bundle only records its id and opens the sheet. Its full details are fetched
                // when the sheet reports itself visible. A missing uid or sticker id becomes "".
                true -> {
                    selectedProductId = data.uid ?: ""
                    selectedVariantStickerId = data.variantStickerValue?.id ?: ""
                    isBottomSheetVisible.value = true
                }
                else -> {
                    // A non-bundle skips the sheet and loads its size list directly. The sticker
                    // id is kept so the size modal can use it until dismiss or close clears it.
                    selectedVariantStickerId = data.variantStickerValue?.id ?: ""
                    viewModel.getSizeListing(
                        data,
                        type,
                        data.variantStickerValue?.id ?: ""
                    )
                }
            }
        },
        onWishlistClick = { data, _ ->
            data.toggleAction = null
            viewModel.onItemWishListChanged(data?.isWishListed == true, data)
        },

        toastMessage = viewModel.toastMessage,
        onSearchChanged = { viewModel.getSearchAutoSuggestion(it) },
        onCartClick = { data, sticky ->
            if (data.isVariantBundle) {
                // Bundles are not added straight to the cart. They open the share-variant route,
                // keyed by product code.
                navHostController.navigate(
                    "${PLPNavHost.PLP_SHARE_VARIANT}/${data.code}"
                )
            } else {
                // This mutates the product object in place, so any added item goes in with a
                // quantity of 1.
                data.quantity = 1
                viewModel.onCartItemChanged(data, CartActionType.AddProduct)
            }
        }, onShareClick = {
            navHostController.navigate("${PLPNavHost.PLP_SHARE}/${it.uid}")

        }, toastText = viewModel.toastMsg, onToggleChanged = { isChecked, alertData ->
            viewModel.updateAlertData(
                AlertData(productId = alertData?.uid, name = alertData?.productName), isChecked
            )
        }, onDismissClick = {
            selectedVariantStickerId = ""
            sizeModalVisible = false
        }, onSizeSelected = {
            viewModel.selectWishlistSize = it
            when {
                // A size counts only if it is non-null and has a non-empty label. Otherwise the
                // user is asked to pick one. The label is passed through a copy's profitType, so
                // selectedModel itself is left unchanged.
                viewModel.selectWishlistSize != null && !viewModel.selectWishlistSize?.label.isNullOrEmpty() -> {
                    onSuccessVariantSelected((viewModel.selectedModel.value.copy(profitType = viewModel.selectWishlistSize?.label)), context)
                }
                else -> Toast.makeText(context, "Please select a size", Toast.LENGTH_SHORT).show()
            }
        }, onCloseClick = {
            selectedVariantStickerId = ""
            sizeModalVisible = false
        }, selectedModel = viewModel.selectedModel,
        productDetails = productData,
        skipPartiallyExpanded = isSkipPartiallyExpandedState,
        alertDetailsId = viewModel.alertDetailsID,
        isBottomSheetVisible = isBottomSheetVisible,
        onRetryClick = {
            uiState.message?.let {
                // The category search is retried only when the state carries a message. With no
                // message, retry does nothing.
                viewModel.getSearchResultCategory()
            }
        },
        onBottomSheetChange = { isVisible ->
            viewModel.controlBottomSheet( isVisible)
            if (isVisible) {
                // This loads details for selectedProductId, which the quick-buy path sets before
                // it shows the sheet. Hiding the sheet triggers no fetch.
                viewModel.getProductFullDetails(selectedProductId)
            }
        },
        sizeModalVisible = sizeModalVisible,
        onSheetToggle = { visible, onDone ->

        },
        onFacetsApplied = { viewModel.applyFilters() },
        wholesalePricing = wholeSalePricingUseCase(),
        hasSecondaryProducts = viewModel.uiState.value.searchSecondaryProductList.isNotEmpty(),
        wishlistErrorMessage = viewModel.wishlistErrorMsg,
        additionalFacetChecked = { item, isSelected ->
            viewModel.checkIsAdditionalSelected(item, isSelected)
        },
        onFirstAction = { viewModel.showSideMenu() },
        collectionViewModel = collectionViewModel,
        selectedProduct = selectedProduct,
        onThirdAction = {
            viewModel.gridSizeValue = when (viewModel.gridSizeValue) {
                // Each tap advances gridSizeValue to the next layout in this sequence.
                SquareGridType.SINGLE -> SquareGridType.DOUBLE
                SquareGridType.DOUBLE -> SquareGridType.TRIPLE
                SquareGridType.TRIPLE -> SquareGridType.FOUR
                SquareGridType.FOUR -> SquareGridType.ONE
            }
        },
        onSecondAction = {
        },
        onFourthAction = {},
    )

    // The dialog is shown only while show is exactly true, so a null value keeps it hidden.
    // Missing title or subtitle render as empty strings.
    if (viewModel.batchSizeInfoDialog.show == true) {
        ShowBatchInfoDialog(
            title = viewModel.batchSizeInfoDialog.productTitle ?: "",
            content = viewModel.batchSizeInfoDialog.subTitle ?: "",
            viewModel::onBatchDetailsResponse, viewModel::onWishlistClick
        )
    }
}

/**
 * This overload wraps selected callbacks in remembered lambdas and builds the sheet host before
 * handing everything to the screen.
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
    onProductClick: (SearchProductResponse.Product, SearchProductResponse.Sticky) -> Unit,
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
    selectedModel: MutableState<SearchProductResponse.Product>,
    productDetails: MutableState<ProductFullDetailsData>,
    skipPartiallyExpanded: MutableState<Boolean>,
    alertDetailsId: MutableState<String>,
    isBottomSheetVisible: MutableState<Boolean>,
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
    selectedProduct: MutableState<SearchProductResponse.Product>,
    additionalFacetChecked: (SearchProductResponse.AdditionalFacetParam, Boolean) -> Boolean,
    onSheetToggle: (Boolean, (Boolean) -> Unit) -> Unit = { _, _ -> },
    gridState: LazyGridState,
    toggleState: Boolean? = null,
    onThirdAction: () -> Unit,
    onFourthAction: () -> Unit,
    onTagsChanged: (List<String>) -> Unit = {},
) {
    val scope = rememberCoroutineScope()

    // The key is onSortClick, so a new wrapper is built only when a different onSortClick instance
    // arrives.
    val sortClickAction = remember<() -> Unit>(onSortClick) { { onSortClick() } }

    // popBackStack() removes only the top destination and returns false when nothing can be
    // popped. navigateUp() follows Up semantics and may leave this graph.
    val navigateBack = remember<() -> Unit>(controller) { { controller.popBackStack() } }

    val navigateUp = remember<() -> Unit>(controller) { { controller.navigateUp() } }

    // Keeps the product and opens the bottom sheet for it
    val wishlistClickAction = remember<(SearchProductResponse.Product, String) -> Unit>(
        isBottomSheetVisible,
        selectedProduct,
        controller
    ) {
        { product, _ ->
            selectedProduct.value = product
            isBottomSheetVisible.value = true
        }
    }

    val cartClickAction = remember<(SearchProductResponse.Product, String) -> Unit>(onCartClick) {
        { product, value -> onCartClick(product, value) }
    }

    // The facet change is recorded before onFirstAction runs, so anything opened by onFirstAction
    // already sees the new facet.
    val facetChangeAction = remember<(FacetData) -> Unit>(onFacetDataChanged, onFirstAction) {
        { data ->
            onFacetDataChanged(data)
            onFirstAction()
        }
    }

    // This content is handed to the screen to compose. The sheets receive the raw onWishlistClick,
    // unlike the list, which receives wishlistClickAction.
    val sheetNavHost: @Composable () -> Unit = {
        ProductListingSheetNavHost(
            controller = controller,
            modifier = modifier,
            buttonPlacements = buttonPlacements,
            scope = scope,
            drawerState = drawerState,
            drawerItems = drawerItems,
            onSortSelected = onSortSelected,
            state = state,
            onFacetDataChanged = onFacetDataChanged,
            onResetClick = onResetClick,
            onFirstAction = onFirstAction,
            onSecondAction = onSecondAction,
            additionalFacetChecked = additionalFacetChecked,
            onSheetToggle = onSheetToggle,
            onTagsChanged = onTagsChanged,
            onFacetsApplied = onFacetsApplied,
            onSizeSelected = onSizeSelected,
            selectedProduct = selectedProduct,
            onWishlistClick = onWishlistClick,
            onBottomSheetChange = onBottomSheetChange,
            collectionViewModel = collectionViewModel,
            skipPartiallyExpanded = skipPartiallyExpanded,
            productDetails = productDetails,
            onDismissClick = onDismissClick,
            isBottomSheetVisible = isBottomSheetVisible,
            alertDetailsId = alertDetailsId,
            onSearchChanged = onSearchChanged,
            onCloseClick = onCloseClick,
        )
    }

    // Arguments are passed by position, so their order must match the parameter list of
    // ProductListingScreen exactly. Many neighbours share a type, such as the () -> Unit and
    // (Product, String) -> Unit callbacks, so a swap would still compile and quietly wire the
    // wrong action.
    ProductListingScreen(
        state,
        onBackClick,
        sortClickAction,
        onFilterClick,
        onRefreshClick,
        drawerState,
        onFacetClick,
        onSubCategorySelected,
        navigateBack,
        navigateUp,
        onClearClick,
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

/**
 * Setting the value to null is what hides a dialog driven by this state.
 */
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

private fun dismissStockDialog(di: DialogInterface, which: Int) {
    di.dismiss()
}

private fun dismissBasketDialog(di: DialogInterface, which: Int) {
    di.dismiss()
}

@Composable
private fun NavigateToProductListingEffect(
    pendingNavigation: MutableState<String?>,
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
    plpState: PlpUIState,
    controller: NavHostController,
    onFacet: (SearchProductResponse.Facet) -> Unit,
    onSearch: () -> Unit,
    onClose: () -> Unit,
    onOpen: () -> Unit,
    onSort: (Boolean, Boolean) -> Unit,
    onSortSelected: (Boolean?, Boolean?) -> Unit,
    onItem: (SortingOption) -> Unit
) {
    // Keyed on Unit, so the effect starts once when this composable enters composition. Blocks
    // built on later recompositions are ignored, so the callbacks captured the first time stay in
    // use.
    LaunchedEffect(
        Unit,
        NavigateToProductListingBlock(
            pendingNavigation, coroutineScope, drawerState, plpState,
            controller, onFacet, onSearch, onClose, onOpen, onSort, onSortSelected, onItem
        )
    )
}

@Composable
private fun NavigateSingleTopEffect(
    pendingNavigation: MutableState<String?>,
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
    plpState: PlpUIState,
    controller: NavHostController,
    onFacet: (SearchProductResponse.Facet) -> Unit,
    onSearch: () -> Unit,
    onFacetSelected: (SearchProductResponse.Facet) -> Unit,
    onOpen: () -> Unit,
    onClose: () -> Unit,
    onSort: (Boolean, Boolean) -> Unit,
    onSortSelected: (Boolean?, Boolean?) -> Unit,
    onItem: (String?) -> Unit,
    entry: NavBackStackEntry
) {
    // Like the other effects here, this starts once per composition entry and does not restart
    // when the entry or callbacks change.
    LaunchedEffect(
        Unit,
        NavigateSingleTopBlock(
            entry, pendingNavigation, coroutineScope, drawerState, plpState,
            controller, onFacet, onSearch, onFacetSelected, onOpen, onClose,
            onSort, onSortSelected, onItem
        )
    )
}

@Composable
private fun QuickBuyEffect(
    drawerState: DrawerState,
    pendingNavigation: MutableState<String?>,
    coroutineScope: CoroutineScope,
    plpState: PlpUIState,
    onFacet: (String?) -> Unit,
    entry: NavBackStackEntry
) {
    // The value is a string, and "false" is used when there are no arguments or no quickBuy key.
    val quickBuy = entry.arguments?.getString("quickBuy") ?: "false"
    LaunchedEffect(
        Unit,
        QuickBuyBlock(
            drawerState, pendingNavigation, coroutineScope, plpState, quickBuy, onFacet
        )
    )
}

@Composable
private fun SizeCallbackEffect(
    pendingNavigation: MutableState<String?>,
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
    plpState: MutableState<SearchProductResponse?>,
    onSizeSelected: (FacetData, Boolean) -> Unit,
    controller: NavHostController,
    onClose: (Boolean) -> Unit,
    model: CollectionViewModel
) {
    LaunchedEffect(
        Unit,
        SizeCallbackBlock(
            pendingNavigation, coroutineScope, drawerState, plpState,
            onClose, model, onSizeSelected, controller
        )
    )
}

@Composable
private fun StockNotifyDialog(state: MutableState<Boolean?>) {
    if (state.value != null) {
        val context = LocalContext.current
        val message = context.resources.getString(R.string.product_notify_when_stock_desc_new)
        val okLabel = context.resources.getString(R.string.common_ok)
        val okListener = remember {
            DialogInterface.OnClickListener { di, which -> dismissStockDialog(di, which) }
        }

        MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Rounded)
            .setMessage(message)
            .setNeutralButton(okLabel, okListener)
            .show()

        // Clearing the state here makes the next recomposition skip this block, so the dialog is
        // built and shown once for each non-null value written to the state.
        state.value = null
    }
}

@Composable
private fun AddToBasketDialog(
    state: MutableState<ProductFullDetailsData?>,
    onBasket: () -> Unit
) {
    if (state.value != null) {
        val context = LocalContext.current
        val message = context.resources.getString(R.string.shop_the_look_add_to_card_success_desc)
        val goToBasket = context.resources.getString(R.string.go_to_basket)
        // Keyed on onBasket so the listener is rebuilt when a different callback is passed. The
        // continue listener below captures nothing that changes, so it is remembered once.
        val goToBasketListener = remember(onBasket) {
            // Goes to the basket first, then dismisses. The negative button carries this action
            // and the positive button only closes.
            DialogInterface.OnClickListener { di, which -> onBasket(); dismissBasketDialog(di, which) }
        }
        val continueShopping = context.resources.getString(
            R.string.payment_completed_success_screen_continue_shopping_button
        )
        val continueShoppingListener = remember {
            DialogInterface.OnClickListener { di, which -> dismissBasketDialog(di, which) }
        }

        MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Rounded)
            .setMessage(message)
            .setNegativeButton(goToBasket, goToBasketListener)
            .setPositiveButton(continueShopping, continueShoppingListener)
            .show()

        // Cleared right after show() so the following recomposition does not open a second dialog
        // for the same product.
        state.value = null
    }
}

/**
 * Hosts the product listing under its own NavHostController and forces right-to-left layout. It
 * reports on every recomposition whether the listing chrome should be shown.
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
    onStickyClick: (SearchProductResponse.Product, SearchProductResponse.Sticky) -> Unit,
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
    isSizeSheetVisible: MutableState<Boolean>,
    selectedSize: MutableState<String?>,
    pendingProduct: MutableState<SearchProductResponse.Product?>,
    isLoading: MutableState<Boolean>,
    onSizeSelected: (ProductSizeData) -> Unit = {},
    onOpenFilters: () -> Unit,
    onSortOpen: () -> Unit,
    onCloseFilters: () -> Unit,
    isFilterApplied: Boolean,
    onFacetsChanged: (MutableList<FacetData>) -> Unit = {},
    onRefresh: () -> Unit,
    onDismissDrawer: () -> Unit = {},
    onStickyChanged: (SearchProductResponse.Sticky?) -> Unit,

    // Home
    categoryId: String,
    searchQuery: String,
    onDrawerToggle: (Boolean) -> Unit,
    drawerItems: List<ModalDrawerUIModel>,
    isRefreshing: Boolean,
    collectionViewModel: CollectionViewModel,
    lastViewedProduct: MutableState<SearchProductResponse.Product?>,
    onAdditionalFacet: (SearchProductResponse.AdditionalFacetParam?, Boolean?) -> Boolean,
    onScrollDirection: (Boolean, (Boolean) -> Unit) -> Unit = { _, _ -> },
    gridState: LazyGridState,
    optionalFlag: Boolean? = null,
    onFooterClick: () -> Unit,
    onHeaderClick: () -> Unit,
    onColorsSelected: (MutableList<String>?) -> Unit = {},
) {

    // Returns a State, so reading its value below makes this composable recompose when the scroll
    // direction flips.
    val isScrollingDown = gridState.isScrollingDown()
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    val navController = rememberNavController()

    // Keyed on the pending product, so the effect restarts each time a new one is set. Clearing it
    // to null restarts the effect once more, and that run does nothing.
    LaunchedEffect(pendingProduct.value) {
        pendingProduct.value?.let { product ->
            lastViewedProduct.value = product
            // launchSingleTop keeps a second pdp entry from stacking when that route is already on
            // top. restoreState brings back state saved for it earlier.
            navController.navigate("pdp/${product.id.orEmpty()}") {
                launchSingleTop = true
                restoreState = true
            }
            // Cleared only after navigating, so the same product does not trigger a second
            // navigation on the next composition.
            pendingProduct.value = null
        }
    }

    // Navigation-specific objects
    val navigationActions = remember(navController) {
        // Keyed on navController, so the actions are rebuilt only if the controller instance
        // changes.
        ProductListingNavigationActions(navController)
    }

    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // With no back stack entry or no route yet, the listing route is assumed, which keeps the
    // chrome visible on first composition.
    val currentRoute = navBackStackEntry?.destination?.route ?: "product_listing"
    // Tell the caller whether the listing chrome should be visible
    val isContentVisible = !isScrollingDown.value && (drawerState.isClosed || currentRoute == "product_listing")
    // Called during composition rather than from an effect, so the caller receives the value on
    // every recomposition.
    onDrawerToggle(isContentVisible)
    val drawerContent: @Composable () -> Unit = {
        productListingContent(
            drawerState = drawerState, onDrawerDismiss = onDismissDrawer, uiState = uiState, scope = scope,
            navController = navController, onFacetSelected = onFacetSelected,
            onRefresh = onRefresh,
            onAdditionalFacet = onAdditionalFacet,
            onScrollDirection = onScrollDirection,
            onColorsSelected = onColorsSelected
        )()
    }
    // remember has no keys, so this holds the lambda built in the first composition. Later
    // drawerContent values are not written into it.
    val content = remember {
        mutableStateOf(
            value = drawerContent
        )
    }
    // Everything inside lays out right-to-left whatever the device locale is.
    CompositionLocalProvider(value = LocalLayoutDirection provides LayoutDirection.Rtl) {
        // productListingContent returns a composable lambda, which the trailing () invokes in
        // place.
        productListingContent(
            content,
            drawerState,
            navigationActions,
            type,
            displayFeatures,
            uiState,
            navController,
            currentRoute,
            onDrawerDismiss,
            onFilterClick,
            onSortClick,
            onBackClick,
            onSortSelected,
            onSubCategorySelected,
            onFacetSelected,
            onRetry,
            onClearFilters,
            onProductChecked,
            onStickyClick,
            onProductClick,
            onQuickBuy,
            isQuickBuyVisible,
            onSearchNavigate,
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
            onOpenFilters = onOpenFilters,
            onSortOpen = onSortOpen,
            selectedProduct = selectedProduct,
            productDetails = productDetails,
            isSizeSheetVisible = isSizeSheetVisible,
            selectedSize = selectedSize,
            onCloseFilters = {
                onCloseFilters()
            },
            isFilterApplied = isFilterApplied,
            onFacetsChanged = { facets ->
                onFacetsChanged(facets.toMutableList())
            },
            onRefresh = onRefresh,
            onDismissDrawer = onDismissDrawer,
            onStickyChanged = onStickyChanged,
            categoryId = categoryId,
            searchQuery = searchQuery,
            onDrawerToggle = onDrawerToggle,
            drawerItems = drawerItems,
            onFooterClick = onFooterClick,
            lastViewedProduct = lastViewedProduct,
            onAdditionalFacet = onAdditionalFacet,
            onScrollDirection = onScrollDirection,
            isRefreshing = isRefreshing,
            collectionViewModel = collectionViewModel,
            isLoading = isLoading.value,
            gridState = gridState,
            optionalFlag = optionalFlag,
            onHeaderClick = onHeaderClick,
            onColorsSelected = onColorsSelected
        )()
    }
}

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
