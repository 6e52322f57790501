package com.selroren.app.ui.product.listing.home

import android.widget.Toast
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import com.selroren.app.data.product.ProductFullDetailsData
import com.selroren.core.data.model.QUICK_BUY_TYPE
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.product.listing.FacetData
import com.selroren.core.data.product.listing.ProductSizeData
import com.selroren.core.ui.base.PlpUIState
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import com.selroren.feature.profile.collections.CollectionViewModel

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
