/*
 * Hosts the product listing screen. It collects listing, pagination, cart and favorite flows from
 * ProductListingViewModel and collection state from CollectionViewModel, keeps screen-local flags
 * as remembered state, and hands both to ProductListing together with callbacks. Those callbacks
 * route user actions back into the view models, into analytics and navigation calls on the
 * activity cast to MainActivityActions, or into the navigation lambdas supplied by the caller. Age
 * gating, the favorite-added sheet, the my-size prompts and the guide success message are shown
 * above the listing only while their state flags are set. The top-level helpers gate favorites
 * behind login, open product detail and guide screens, and compare saved my-size codes with the
 * listing's size facet.
 */
package com.selroren.app.ui.product.listing

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.adaptive.calculateDisplayFeatures
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selroren.app.data.product.ProductFullDetailsData
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.managers.UserActionTrackingManager
import com.selroren.app.ui.product.listing.home.PlpOverlayLoading
import com.selroren.app.ui.product.listing.home.ProductListing
import com.selroren.app.ui.profile.my_sizes.MySizesBottomModal
import com.selroren.app.utils.Logger
import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.data.model.QUICK_BUY_TYPE
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.navigation.CheckUserNavArgs
import com.selroren.core.data.product.listing.FacetData
import com.selroren.core.data.product.listing.ProductSizeData
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui.collections.CollectionUIState
import com.selroren.core.resources.R
import com.selroren.core.ui.base.PlpUIState
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.bottomModal.SuccessMessageBottomModal
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.product.FavoriteAddedBottomSheet
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.launchCheckUser
import com.selroren.core.ui.utils.resolvePdpProductId
import com.selroren.core.ui.utils.statusBarHeight
import com.selroren.feature.plp.utils.openPdpById
import com.selroren.feature.plp.utils.sanitizeGuideCode
import com.selroren.feature.plp.utils.shareLink
import com.selroren.feature.plp.utils.vibrate
import com.selroren.feature.profile.collections.CollectionViewModel
import com.garvanex.Item
import kotlinx.coroutines.launch

/**
 * Tag for the Logger.d calls that trace how a favorite leads to the add-to-collection sheet and
 * then to the collection drawer.
 */
private const val FAVORITE_FLOW_DEBUG_TAG = "FAVORITE_FLOW_DEBUG"

/**
 * overEighteenResult is the answer from the screen opened by openOverEighteen, and it stays null
 * until an answer exists. A source equal to "guide", in any letter case, queues the success
 * message sheet.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun ProductListingHost(
    viewModel: ProductListingViewModel = hiltViewModel(),
    collectionViewModel: CollectionViewModel = hiltViewModel(),
    onBackClicked: () -> Unit,
    openSubCategory: (String, String) -> Unit,
    shouldBottomBarVisible: (Boolean) -> Unit,
    openSearch: () -> Unit,
    openCollection: (String) -> Unit,
    source: String? = null,
    openMySizes: () -> Unit,
    openMySizesTab: () -> Unit,
    openOverEighteen: () -> Unit,
    overEighteenResult: Boolean?,
) {
    val mySizeTraceTag = "PLP_MY_SIZE_TRACE"
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Seeded from the acceptance stored in UserAccountManager, with a null value treated as not
    // accepted. Because it uses remember rather than rememberSaveable, it is read again from
    // UserAccountManager whenever the composition is recreated.
    var overEighteenAccepted by remember {
        mutableStateOf(
            UserAccountManager.getInstance().getOverEighteenAccepted(context.findActivity()) ?: false
        )
    }
    val coroutineScope = rememberCoroutineScope()
    // Saveable, so a configuration change after the age screen was requested does not request it a
    // second time.
    var isOverEighteenRequested by rememberSaveable { mutableStateOf(false) }
    val gridState = rememberLazyGridState()
    // On first composition the saver starts from gridState; after a restore, the saved scroll
    // position is used instead. listState is the state given to ProductListing and scrolled to the
    // top when the sort changes.
    val listState = rememberSaveable(saver = LazyGridState.Saver) { gridState }
    val windowClass = calculateWindowSizeClass(context.findActivity())
    val displayFeatures = calculateDisplayFeatures(context.findActivity())
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val isPaginationLoading by viewModel.isPaginationLoading.collectAsStateWithLifecycle()
    val anyProductsInYourCart by viewModel.anyProductsInYourCart.collectAsStateWithLifecycle()
    val favoriteChannel by viewModel.favoriteChannel.collectAsStateWithLifecycle(initialValue = UIState.Empty())
    val currentAnyProductsInYourCart by remember { derivedStateOf { anyProductsInYourCart } }
    // The MutableState objects themselves, not their values, are passed to ProductListing, so both
    // this host and the listing can set and clear them.
    val selectedProductForSizes = remember { mutableStateOf<SearchProductResponse.Product?>(null) }
    val addedToCartProduct = remember { mutableStateOf<ProductFullDetailsData?>(null) }
    val showOutOfStockNotify = remember { mutableStateOf<Boolean?>(null) }
    val addedCollectionId = remember { mutableStateOf<String?>(null) }
    val showLoginRequired = remember { mutableStateOf<Boolean?>(null) }
    val rememberSubcategoryCodes = viewModel.drawerList.collectAsStateWithLifecycle()
    val collectionProduct = remember { mutableStateOf<SearchProductResponse.Product?>(null) }
    val collectionUIState = collectionViewModel.uiState.collectAsStateWithLifecycle()
    val collectionCoroutine = rememberCoroutineScope()
    var isCollectionLoadingDismissed by remember { mutableStateOf(false) }
    val selectedCollectionId = remember { mutableStateOf("") }
    val isQuickBuy = remember { mutableStateOf(false) }
    val quickBuyType = remember { mutableStateOf<QUICK_BUY_TYPE?>(null) }
    val selectedFavoriteProduct = remember { mutableStateOf<SearchProductResponse.Product?>(null) }
    val dialogProductSizeData = remember { mutableStateOf<SearchProductResponse.Product?>(null) }

    // Read from lastSuccess, which is nullable, so every value derived from it below has to handle
    // a missing payload.
    val successData = uiState.lastSuccess?.data
    val totalResults = successData?.pagination?.totalResults
    // True only for a Success state that has no products and a null or zero total. For example, an
    // empty product list with totalResults 12 still gives false.
    val isCombinedEmptyState = successData?.products.isNullOrEmpty() &&
        (totalResults == null || totalResults == 0) &&
        uiState is PlpUIState.Success

    // A true result marks acceptance only in this composition's state, since nothing is written
    // back to UserAccountManager here. A false result leaves through onBackClicked, and a null
    // result does nothing.
    LaunchedEffect(overEighteenResult) {
        if (overEighteenResult != null) {
            if (overEighteenResult) {
                overEighteenAccepted = true
            } else {
                onBackClicked()
            }
        }
    }

    // Listing requires age confirmation: request it once until it is accepted.
    if (!overEighteenAccepted) {
        val isOverEighteenListing = uiState.lastSuccess?.data?.overEighteen == true
        // The flag is set during composition right after the request, so recompositions that
        // happen before the answer arrives do not open the age screen again.
        if (isOverEighteenListing && !isOverEighteenRequested) {
            openOverEighteen()
            isOverEighteenRequested = true
        }
    }

    val openProductForYouBottomSheetPopup = remember { mutableStateOf(false) }
    val isMySizePopUpVisible = remember { mutableStateOf(false) }
    val initialShowPopup = remember { mutableStateOf(false) }

    // Keyed on source, so the guide message is queued again only when source changes.
    LaunchedEffect(source) {
        if (source != null && source.equals("guide", ignoreCase = true)) {
            openProductForYouBottomSheetPopup.value = true
        }
    }

    // The observer is re-registered if lifecycleOwner or viewModel changes, and it is removed on
    // dispose so that it never outlives this screen. Each ON_RESUME asks the view model to refresh
    // the favorite states of the visible products.
    DisposableEffect(lifecycleOwner, viewModel) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.refreshVisibleFavoriteStates()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // While the listing is in its combined empty state the queued message is held back. It appears
    // once results arrive and stays until it is dismissed.
    if (openProductForYouBottomSheetPopup.value && !isCombinedEmptyState) {
        SuccessMessageBottomModal(
            onDismissRequest = { openProductForYouBottomSheetPopup.value = false },
            message = stringResource(id = R.string.we_found_the_perfect_products_for_you),
        )
    }

    // Favori sonrası açılan koleksiyon seçme sheet'i.
    if (favoriteChannel is UIState.Success) {
        // The sheet is shown only when the channel reports AddedFavorite and a favorite click has
        // stored a product. A removal stores null, so the sheet stays hidden even if the channel
        // reports success.
        val data = (favoriteChannel as UIState.Success).data
        if (data == ProductActionSuccessType.AddedFavorite && selectedFavoriteProduct.value != null) {
            Logger.d(
                FAVORITE_FLOW_DEBUG_TAG,
                "plp_favorite_bottom_sheet_show productCode=${selectedFavoriteProduct.value?.code} baseProduct=${selectedFavoriteProduct.value?.baseProduct}"
            )
            FavoriteAddedBottomSheet(
                onDismissRequest = {
                    Logger.d(FAVORITE_FLOW_DEBUG_TAG, "plp_favorite_bottom_sheet_dismiss")
                    selectedFavoriteProduct.value = null
                    viewModel.resetFavoriteChannel()
                },
                onAddToCollection = {
                    val product = selectedFavoriteProduct.value
                    if (product != null) {
                        // Falls back from code to baseProduct and then to an empty string.
                        val productCode = product.code ?: product.baseProduct ?: ""
                        val mainActivityActions = context.findActivity() as? MainActivityActions
                        Logger.d(
                            FAVORITE_FLOW_DEBUG_TAG,
                            "plp_add_to_collection_clicked productId=$productCode hasActivityActions=${mainActivityActions != null}"
                        )
                        // The product and the channel are cleared before the drawer opens, so the
                        // sheet leaves the composition. If the activity is not
                        // MainActivityActions, the sheet still closes but no drawer is opened.
                        selectedFavoriteProduct.value = null
                        viewModel.resetFavoriteChannel()
                        mainActivityActions?.openCollectionDrawer(
                            productId = productCode,
                            imageUrl = product.images?.firstOrNull()?.url,
                        )
                    }
                }
            )
        }
    }

    // This modal is shown by validateMySizeActivation when no my-size codes are saved. onConfirm
    // only navigates, and the modal is hidden only through onDismiss.
    if (isMySizePopUpVisible.value) {
        MySizesBottomModal(
            onDismiss = {
                isMySizePopUpVisible.value = false
            },
            onConfirm = {
                Logger.d(mySizeTraceTag, "popup selectMySizeInformation clicked")
                openMySizes()
            }
        )
    }

    // This pop-up is shown when saved sizes exist but none of them appears in the listing's size
    // facet. Dismissing it also turns my-size off in the view model.
    if (initialShowPopup.value) {
        CustomPopUp(
            onDismiss = {
                initialShowPopup.value = false
                viewModel.setMySizeActive(false)
            },
            model = CustomPopUpComponentUIModel(
                title = stringResource(id = R.string.my_size_no_product_popup_title),
                description = stringResource(id = R.string.my_size_no_product_popup_description),
                firstButtonText = stringResource(id = R.string.common_ok),
                secondButtonText = stringResource(id = R.string.my_size_edit_information)
            ),
            onPrimaryClick = {},
            onSecondaryClick = {
                initialShowPopup.value = false
                Logger.d(mySizeTraceTag, "popup editMySizeInformation clicked")
                openMySizesTab()
            }
        )
    }

    // Keyed on uiState, so a page view event is sent for each new Success state whose breadcrumb
    // is not null or empty.
    LaunchedEffect(uiState) {
        if (uiState is PlpUIState.Success) {
            val breadcrumbs = uiState.lastSuccess?.data?.breadcrumb
            if (!breadcrumbs.isNullOrEmpty()) {
                val mainActivityActions = context.findActivity() as? MainActivityActions
                mainActivityActions?.sendPageViewListingEvent(breadcrumbs)
            }
        }
    }

    // Each time loading turns true the dismissed flag is reset, so an overlay the user closed
    // during one collection operation appears again for the next one.
    LaunchedEffect(collectionUIState.value.loading) {
        if (collectionUIState.value.loading) {
            isCollectionLoadingDismissed = false
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.onPrimary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Pads the column by the status bar height, treating the number returned by
            // statusBarHeight as dp.
            Spacer(modifier = Modifier.height(statusBarHeight(context.resources).dp))

            // Takes one of three paths. With no saved sizes it turns my-size off, shows
            // MySizesBottomModal and reports false. With saved sizes that are missing from the
            // size facet it turns my-size off, shows the CustomPopUp and reports false. Otherwise
            // it reports true. For example, a saved entry "38, 40" and a facet value with code
            // "40" give true.
            val validateMySizeActivation: ((Boolean) -> Unit) -> Unit = { onResult ->
                val savedMySizes = UserAccountManager.getInstance().selectedMySizes
                val mySizeActive = PlpMySizeSessionState.isActive
                val hasSavedInCurrentFacets = hasSavedMySizeInCurrentFacets(uiState)
                Logger.d(
                    mySizeTraceTag,
                    "validateMySizeActivation start savedMySizes=$savedMySizes mySizeActive=$mySizeActive hasSavedInCurrentFacets=$hasSavedInCurrentFacets"
                )
                if (hasNoSavedMySizes()) {
                    // In this path onResult runs inside a coroutine launched on
                    // collectionCoroutine, so it fires after this lambda returns. In the other two
                    // paths it runs synchronously.
                    collectionCoroutine.launch {
                        viewModel.setMySizeActive(false)
                        isMySizePopUpVisible.value = true
                        onResult(false)
                    }
                } else if (!hasSavedMySizeInCurrentFacets(uiState)) {
                    viewModel.setMySizeActive(false)
                    Logger.d(
                        mySizeTraceTag,
                        "validateMySizeActivation noFacetMatch savedMySizes=${UserAccountManager.getInstance().selectedMySizes}"
                    )
                    initialShowPopup.value = true
                    onResult(false)
                } else {
                    Logger.d(
                        mySizeTraceTag,
                        "validateMySizeActivation allowed savedMySizes=${UserAccountManager.getInstance().selectedMySizes}"
                    )
                    onResult(true)
                }
            }

            // Returns whether the caller may apply the toggle at once; false holds the toggle
            // back. The checks run in order: logged-out users get the login prompt first, then the
            // no-saved-sizes case, then the facet-match case.
            val onAdditionalFacetChanged: (SearchProductResponse.AdditionalFacetParam, Boolean) -> Boolean =
                facet@{ param, isSelected ->
                    if (param.facetCode == "isMySize" && !UserAccountManager.getInstance().isLogged) {
                        showLoginRequired.value = true
                        return@facet false
                    }
                    // The decision is handed to validateMySizeActivation, which shows the sizes
                    // modal, and the toggle is always held back on this path.
                    if (param.facetCode == "isMySize" && isSelected && hasNoSavedMySizes()) {
                        validateMySizeActivation { allowed ->
                            if (allowed) {
                                viewModel.setAdditionalFacet(param, true)
                                viewModel.applyFilter()
                                (context.findActivity() as? MainActivityActions)?.sendFilterAppliedEvent()
                            }
                        }
                        return@facet false
                    }
                    // Saved sizes exist, but none of them is among this listing's size facet
                    // values.
                    if (param.facetCode == "isMySize" && isSelected && !hasSavedMySizeInCurrentFacets(uiState)) {
                        viewModel.setMySizeActive(false)
                        initialShowPopup.value = true
                        return@facet false
                    }
                    // Deselections and facets other than isMySize reach the view model directly.
                    // This path does not call applyFilter.
                    viewModel.setAdditionalFacet(param, isSelected)
                    true
                }

            // Picks one path per selected size. An out-of-stock size named "STD" shows an alert.
            // Any other out-of-stock size shows the login prompt when the user is logged out. The
            // quick buy type CLEAR_MY_CART_AND_BUY_ONLY_THIS_ITEM goes through deleteCart, and
            // every other case goes through selectedSizeToCart. The view model calls onAddedToCart
            // or onCartError.
            val onSizeSelected: (ProductSizeData) -> Unit = { sizeData ->
                val onAddedToCart: () -> Unit = {
                    if (sizeData.outOfStock == true) {
                        // For an out-of-stock size that reached the view model, the success
                        // callback raises the notify flag instead of sending the add-to-cart
                        // event.
                        showOutOfStockNotify.value = true
                    } else {
                        (context.findActivity() as? MainActivityActions)?.sendAddToCartListingEvent(
                            Item(
                                sizeData.product?.code ?: "",
                                sizeData.product?.productName ?: "",
                                uiState.lastSuccess?.data?.breadcrumb ?: "",
                                uiState.lastSuccess?.data?.categoryCode ?: "",
                                sizeData.product?.productPriceValue ?: 0.0,
                                sizeData.product?.currencyCode ?: "",
                            )
                        )
                        (context.findActivity() as? MainActivityActions)?.updateCartCountPLP()
                        // Stored for ProductListing. A quick buy then opens the quick buy checkout
                        // and the cart, in that order.
                        addedToCartProduct.value = sizeData.product
                        if (isQuickBuy.value) {
                            (context.findActivity() as? MainActivityActions)?.openQuickBuyCheckout()
                            (context.findActivity() as? MainActivityActions)?.openCart()
                        }
                    }
                }
                val onCartError: (String) -> Unit = { message ->
                    MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Rounded)
                        .setMessage(message)
                        .setNeutralButton(context.getString(R.string.common_ok)) { dialog, _ -> dialog.dismiss() }
                        .show()
                }
                if (sizeData.outOfStock == true && sizeData.sizeName == "STD") {
                    // Shows a fixed message that is not taken from string resources.
                    MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Rounded)
                        .setMessage("Maalesef bu \u00fcr\u00fcn\u00fcn sto\u011fu t\u00fckendi")
                        .setNeutralButton(context.getString(R.string.common_ok)) { dialog, _ -> dialog.dismiss() }
                        .show()
                } else if (sizeData.outOfStock == true && !UserAccountManager.getInstance().isLogged) {
                    showLoginRequired.value = true
                } else if (quickBuyType.value == QUICK_BUY_TYPE.CLEAR_MY_CART_AND_BUY_ONLY_THIS_ITEM) {
                    viewModel.deleteCart(sizeData, onAddedToCart, onCartError)
                } else {
                    viewModel.selectedSizeToCart(sizeData, onAddedToCart, onCartError)
                }
            }

            ProductListing(
                windowClass,
                displayFeatures,
                uiState,
                {
                    // When the activity was launched with a non-empty "open_plp_from_guide" extra,
                    // the whole activity is finished instead of calling onBackClicked.
                    val openedFromGuide = context.findActivity().intent.getStringExtra("open_plp_from_guide")
                    if (!openedFromGuide.isNullOrEmpty()) {
                        context.findActivity().finish()
                    } else {
                        onBackClicked()
                    }
                },
                { openSearch() },
                { shareLink(context.findActivity(), uiState.lastSuccess?.data?.sharedUrl ?: "") },
                viewModel::gridViewProductListingScreen,
                { sort ->
                    coroutineScope.launch { listState.scrollToItem(0) }
                    // The scroll to the top runs in a launched coroutine, while the sort is
                    // applied right away.
                    viewModel.selectedSort(sort)
                },
                { subCategory ->
                    Logger.d("PLP subCategory click -> name:" + subCategory.name + " url:" + subCategory.url)
                    // subCategory.url is asserted non-null, so a subcategory without a url throws
                    // here.
                    openSubCategory(subCategory.url!!, subCategory.name ?: "")
                },
                { facet ->
                    viewModel.selectedFilter(facet)
                    (context.findActivity() as? MainActivityActions)?.sendFilterAppliedEvent()
                },
                {
                    // Writes a "min-max" price code into pageDetail, defaulting to 0 and 10000.
                    // For example, minPrice 50 with maxPrice null gives "50-10000". It then resets
                    // my-size state and reloads the listing with firstQuery.
                    val pageDetail = viewModel.pageDetail
                    if (pageDetail != null) {
                        val minPrice = viewModel.pageDetail?.productFilterPriceUIModel?.minPrice ?: 0
                        val maxPrice = viewModel.pageDetail?.productFilterPriceUIModel?.maxPrice ?: 10000
                        pageDetail.lastSubFacetPriceCode = "$minPrice-$maxPrice"
                    }
                    viewModel.resetMySizeStateForClearAll()
                    viewModel.getCategories(viewModel.firstQuery)
                    (context.findActivity() as? MainActivityActions)?.sendFilterAppliedEvent()
                },
                { viewModel.getCategories(viewModel.lastQuery) },
                { isFavorite, product ->
                    addProductForFavorite(product.code!!, {
                        // isFavorite is the state before the toggle. False means the product is
                        // being added, so it is kept for the favorite-added sheet and the
                        // add-to-favorites event is sent. True clears the stored product.
                        selectedFavoriteProduct.value = if (!isFavorite) product else null
                        viewModel.setFavoriteProduct(isFavorite, product)
                        if (!isFavorite) {
                            val mainActivityActions = context.findActivity() as? MainActivityActions
                            mainActivityActions?.sendAddToFavoritesEvent(
                                Item(
                                    product.code ?: "",
                                    product.webName ?: "",
                                    uiState.lastSuccess?.data?.breadcrumb ?: "",
                                    uiState.lastSuccess?.data?.categoryCode ?: "",
                                    product.price?.value ?: 0.0,
                                    product.price?.currencyIso ?: "",
                                )
                            )
                        }
                    }, isFavorite, context)
                },
                { product, sticky ->
                    goToProductDetail(
                        product,
                        context,
                        sticky,
                        uiState.lastSuccess?.data?.categoryCode,
                        uiState.lastSuccess?.data?.categoryName
                    )
                },
                { product ->
                    addProductForFavorite(product.code!!, {
                        // Same flow as the handler above, but the current favorite state is read
                        // from product.isFavorite.
                        val isFavorite = product.isFavorite
                        selectedFavoriteProduct.value = if (!isFavorite) product else null
                        viewModel.setFavoriteProduct(product.isFavorite, product)
                        if (!product.isFavorite) {
                            val mainActivityActions = context.findActivity() as? MainActivityActions
                            mainActivityActions?.sendAddToFavoritesEvent(
                                Item(
                                    product.code ?: "",
                                    product.webName ?: "",
                                    uiState.lastSuccess?.data?.breadcrumb ?: "",
                                    uiState.lastSuccess?.data?.categoryCode ?: "",
                                    product.price?.value ?: 0.0,
                                    product.price?.currencyIso ?: "",
                                )
                            )
                        }
                    }, product.isFavorite, context)
                },
                { product, type, _ ->
                    isQuickBuy.value = type != null
                    // Any non-null type counts as quick buy, and the stored type later decides
                    // whether onSizeSelected goes through deleteCart.
                    quickBuyType.value = type
                    // The size picker opens from the view model's callback, which vibrates the
                    // device and sets selectedProductForSizes.
                    viewModel.lastViewForProductToSizes(product) {
                        context.findActivity().vibrate()
                        selectedProductForSizes.value = product
                    }
                },
                isQuickBuy,
                { url, _ ->
                    if (url != null && !url.isBlank()) {
                        // Null or blank urls are ignored.
                        openCollection(url)
                    }
                },
                { product, collectionId ->
                    if (collectionId != null && !collectionId.isBlank()) {
                        // The product id is sent before AddCollectionToProduct, so the collection
                        // event targets that product. A null product keeps the earlier
                        // collectionProduct, and addedCollectionId tells ProductListing which
                        // collection was added.
                        product?.code?.let { code ->
                            collectionViewModel.updateEvents(CollectionUIState.SetProductId(code))
                        }
                        collectionViewModel.updateEvents(CollectionUIState.AddCollectionToProduct(collectionId))
                        val targetProduct = product ?: collectionProduct.value
                        if (targetProduct != null) {
                            collectionProduct.value = targetProduct
                        }
                        addedCollectionId.value = collectionId
                    }
                },
                { product, collectionId ->
                    if (collectionId != null && !collectionId.isBlank()) {
                        // Follows the same order as the add path: the product id is sent first,
                        // then the removal event.
                        product?.code?.let { code ->
                            collectionViewModel.updateEvents(CollectionUIState.SetProductId(code))
                        }
                        collectionViewModel.updateEvents(CollectionUIState.RemoveCollectionToProduct(collectionId))
                    }
                },
                { product ->
                    selectedCollectionId.value = viewModel.getCollectionId(product.code!!) ?: ""
                    // selectedCollectionId becomes an empty string when the view model has no
                    // collection for the code. product.code is asserted non-null here.
                    collectionViewModel.updateEvents(CollectionUIState.SetProductId(product.code!!))
                },
                selectedCollectionId,
                selectedProductForSizes,
                addedToCartProduct,
                showOutOfStockNotify,
                addedCollectionId,
                dialogProductSizeData,
                showLoginRequired,
                onSizeSelected,
                { goToCart(context) },
                { goToLogin(context) },
                { viewModel.fetchNextPage() },
                isPaginationLoading,
                { facets: List<FacetData> ->
                    if (facets.firstOrNull { it.name == "Fiyat" } != null) {
                        // If any removed facet is named "Fiyat", the filter is reapplied with true
                        // instead of removing the facets one by one.
                        viewModel.applyFilter(true)
                    } else {
                        viewModel.selectedRemoveFilters(facets)
                    }
                    (context.findActivity() as? MainActivityActions)?.sendFilterAppliedEvent()
                },
                {
                    // Applies the pending filters and sends the filter-applied event.
                    viewModel.applyFilter()
                    (context.findActivity() as? MainActivityActions)?.sendFilterAppliedEvent()
                },
                viewModel::clearFilter,
                viewModel.firstQuery.toString(),
                viewModel.firstQuery.toString(),
                shouldBottomBarVisible,
                { sticky -> openGuide(sticky, context) },
                rememberSubcategoryCodes.value,
                viewModel.categoryTitle == "SearchQuery",
                collectionViewModel,
                collectionProduct,
                onAdditionalFacetChanged,
                { isSelected, onResult ->
                    if (!isSelected) {
                        // Deselecting my-size is always allowed, while selecting it goes through
                        // validateMySizeActivation.
                        onResult(true)
                    } else {
                        validateMySizeActivation(onResult)
                    }
                },
                listState,
                currentAnyProductsInYourCart,
                { viewModel.resetAnyProductsInYourCart() },
                { viewModel.anyProductsInYourCart() },
                { sizes -> viewModel.saveMySizeNewSize(sizes) },
            )
        }

        // The overlay covers the listing while a collection operation loads, until the user
        // dismisses it.
        if (collectionUIState.value.loading && !isCollectionLoadingDismissed) {
            PlpOverlayLoading {
                isCollectionLoadingDismissed = true
            }
        }
    }

    val componentActivity = LocalContext.current.findActivity() as? ComponentActivity
    // This enabled callback is added after any earlier ones, and OnBackPressedDispatcher tries the
    // most recently added enabled callback first. System back therefore calls onBackClicked
    // directly, without the guide-extra check used by the top bar back action. The callback is
    // removed on dispose.
    DisposableEffect(componentActivity, onBackClicked) {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackClicked()
            }
        }
        componentActivity?.onBackPressedDispatcher?.addCallback(callback)
        onDispose {
            callback.remove()
        }
    }

    // The constant key means this runs once each time the host enters the composition.
    LaunchedEffect(true) {
        UserAccountManager.getInstance().showGuideStickyBar()
    }
}

/**
 * A logged-in user gets a vibration and complete runs immediately. Otherwise the check-user flow
 * starts with page type "redirect_favorite", the product code and the current favorite state, and
 * complete is not called.
 */
fun addProductForFavorite(
    productId: String,
    complete: () -> Unit = {},
    isFavorite: Boolean,
    context: Context,
) {
    if (UserAccountManager.getInstance().isLogged) {
        context.findActivity().vibrate()
        complete()
        return
    }
    context.launchCheckUser(
        CheckUserNavArgs(
            pageType = "redirect_favorite",
            productCode = productId,
            isFavorite = isFavorite,
        )
    )
}

/**
 * Does nothing when the activity is not MainActivityActions.
 */
fun goToCart(context: Context) {
    (context.findActivity() as? MainActivityActions)?.openCart()
}

fun goToLogin(context: Context) {
    context.launchCheckUser()
}

/**
 * Resolves the detail id from code and baseProduct. A blank result returns before any tracking.
 * Otherwise the select-item event is tracked, and a non-blank sticky code is passed to the detail
 * screen along with the id.
 */
fun goToProductDetail(
    product: SearchProductResponse.Product,
    context: Context,
    sticky: SearchProductResponse.Sticky?,
    categoryId: String?,
    categoryName: String?,
) {
    val productId = resolvePdpProductId(product.code, product.baseProduct, true, true)
        .takeIf { !it.isBlank() } ?: return
    UserActionTrackingManager.getInstance()?.trackFirebaseSelectItem(product, categoryId, categoryName)
    if (!sticky?.code.isNullOrBlank()) {
        openPdpById(context, productId, sticky?.code ?: "")
        return
    }
    openPdpById(context, productId)
}

/**
 * Passes null as the fallback, so a sticky with neither a code nor a relevant code list yields
 * whatever sanitizeGuideCode returns for null. The "sutyen" result also sends the bra guide
 * tracking event.
 */
private fun openGuide(sticky: SearchProductResponse.Sticky, context: Context) {
    val guideCode = resolveGuideCode(sticky, null)
    if (guideCode == "sutyen") {
        UserActionTrackingManager.getInstance()?.trackBraGuideClickedFirebase()
    }
    (context.findActivity() as? MainActivityActions)?.openGuideScreen(guideCode, true)
}

// Without an explicit sticky code, a bra guide wins over a sock guide.
private fun resolveGuideCode(sticky: SearchProductResponse.Sticky?, guideCode: String?) = sanitizeGuideCode(
    sticky?.code ?: run {
        // An explicit sticky code skips this block; without a relevant code list the fallback
        // guideCode is returned.
        val relevantCodes = sticky?.relevantCodeList ?: return@run guideCode
        val sockCode = relevantCodes
            .firstOrNull { it.equals("sock", ignoreCase = true) || it.equals("corap", ignoreCase = true) }
            ?.let { "corap" }
        val braCode = relevantCodes
            .firstOrNull { it.equals("bra", ignoreCase = true) || it.equals("sutyen", ignoreCase = true) }
            ?.let { "sutyen" }
        // For example, ["Corap", "BRA"] gives "sutyen", ["sock"] gives "corap", and a list with
        // neither returns guideCode. Matching ignores letter case.
        braCode ?: sockCode ?: guideCode
    }
)

/**
 * Each saved entry may hold comma-separated codes, which are split and trimmed. For example, ["38,
 * 40", " "] becomes ["38", "40", ""], and a null saved list becomes empty.
 */
private fun savedMySizeCodes(): List<String> =
    (UserAccountManager.getInstance().selectedMySizes ?: arrayListOf())
        .flatMap { it.split(",") }
        .map { it.trim() }

private fun hasNoSavedMySizes(): Boolean {
    // Empty codes are ignored, so a saved list of only blanks such as [" "] counts as having no
    // sizes.
    return savedMySizeCodes().none { it.isNotEmpty() }
}

internal fun hasSavedMySizeInCurrentFacets(uiState: PlpUIState<SearchProductResponse>): Boolean {
    // Keeps distinct non-empty codes. The result is false when none remain, when there is no facet
    // with code "size", or when that facet's values are null. It is true only if some value code
    // equals a saved code exactly, so a saved "M" does not match a facet value "m".
    val savedSizes = savedMySizeCodes().filter { it.isNotEmpty() }.distinct()
    if (savedSizes.isEmpty()) return false
    val sizeFacet = uiState.lastSuccess?.data?.facets?.firstOrNull { it.code == "size" } ?: return false
    return sizeFacet.values?.any { savedSizes.contains(it.code) } == true
}
