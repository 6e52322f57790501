/*
 * Renders the product detail page and turns every user action into a ProductDetailUIEvents value
 * sent to ProductDetailViewModel.updateUIEvents. It collects four state flows: product load state,
 * UI state, product action state and collection state. Branches run during composition and pick
 * popups, bottom sheets, loading dialogs and analytics events from those flows. A modal drawer
 * shows the collection list, the combine products flow or the size picker, chosen by
 * uiState.openDrawer. Two effects keep the drawer's open state and openDrawer in step. Local state
 * holds what only the screen needs: login dialogs, the pending quick buy type, and the
 * notify-on-sale or notify-on-stock success modal.
 */
package com.selroren.app.ui.product.detail

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.ui.product.combine.category.DrawerManager
import com.selroren.app.ui.product.detail.components.ProductDetailBasketButton
import com.selroren.app.ui.product.detail.enums.ProductDetailActionType
import com.selroren.app.utils.Logger
import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.data.model.QUICK_BUY_TYPE
import com.selroren.core.data.navigation.CheckUserNavArgs
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui.collections.CollectionUIState
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.bottomModal.SuccessMessageBottomModal
import com.selroren.core.ui.custom.view.drawer.CustomModalDrawerButtonContent
import com.selroren.core.ui.custom.view.drawer.CustomModalDrawerContent
import com.selroren.core.ui.custom.view.drawer.CustomModalDrawerWithContent
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.popup.CustomImagePopUp
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.product.AddToCollectionProductBottomDialog
import com.selroren.core.ui.custom.view.product.AddToProductBottomDialog
import com.selroren.core.ui.custom.view.product.FavoriteAddedBottomSheet
import com.selroren.core.ui.custom.view.product_listing.selected_sizes.ProductListingSelectedSizesPopup
import com.selroren.core.ui.theme.ProductPriceColor
import com.selroren.core.ui.utils.AuthResultManager
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.launchCheckUser
import com.selroren.core.ui.utils.noRippleClick
import com.selroren.core.ui.utils.vibrate
import com.selroren.feature.init.data.ui.CombineProductDrawerUIModel
import com.selroren.feature.init.data.ui.SizeDrawerUIModel
import com.selroren.feature.pdp.utils.shareLink
import com.selroren.feature.profile.collections.CollectionViewModel
import com.selroren.feature.profile.collections.PDPCollectionsScreen
import com.garvanex.Item
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.drop

/**
 * Log tag for the favorite and add-to-collection flow, including drawer open and close requests.
 */
private const val FAVORITE_FLOW_DEBUG_TAG = "FAVORITE_FLOW_DEBUG"
/**
 * Log tag for favorite taps that come from the product widgets inside the detail content, which
 * may carry another product's id.
 */
private const val PDP_WIDGET_FAVORITE_DEBUG_TAG = "PDP_WIDGET_FAVORITE_DEBUG"

/**
 * Reads login state from the UserAccountManager singleton at call time, so each click handler sees
 * the state at the moment of the tap.
 */
fun isLogged() = UserAccountManager.getInstance().isLogged()

/**
 * Opens the cart only when the hosting activity implements MainActivityActions; otherwise the cast
 * gives null and nothing happens.
 */
private fun goToCart(context: Context) {
    (context.findActivity() as? MainActivityActions)?.openCart()
}

/**
 * The caller passes viewModel, while collectionViewModel comes from Hilt by default. All
 * navigation leaves through the callback parameters, which get route strings or ids.
 */
@Composable
fun ProductDetailScreen(
    collectionViewModel: CollectionViewModel = hiltViewModel(),
    onNavigateBack: () -> Unit,
    onOpenPdp: (String) -> Unit,
    onNavigateToSizeImage: (String) -> Unit,
    onNavigateToAuth: (String) -> Unit,
    viewModel: ProductDetailViewModel,
    onNavigateToStockSearch: (String) -> Unit,
    onNavigateToReviews: (String) -> Unit,
    onNavigateToCollection: (String) -> Unit
) {
    val context = LocalContext.current
    // The drawer starts closed and is opened only through the openDrawer effect below or the
    // combine drawer actions.
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    // Used for drawer animations, which are suspend calls and cannot run directly from click
    // lambdas.
    val scope = rememberCoroutineScope()
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // set in the background is picked up on return.
    val productDetailState by viewModel.productDetailState.collectAsStateWithLifecycle()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val collectionUiState by collectionViewModel.uiState.collectAsStateWithLifecycle()
    val productActionsState by viewModel.productActionsState.collectAsStateWithLifecycle()
    // Only mirrors productActionsState, so the action branch below recomposes whenever the view
    // model emits a new action state.
    val productActionsSuccess by remember { derivedStateOf { productActionsState } }
    val drawerManager = remember { DrawerManager() }
    // Set to true when the basket button passes a non-null quick buy type and back to false on
    // AddedCart. The size picker gets it as the text "true" or "false".
    val showQuickBuyCart = remember { mutableStateOf(false) }
    // Holds the last basket button type. A new basket press overwrites it; a quick buy cart add clears it.
    val quickBuyType = remember { mutableStateOf<QUICK_BUY_TYPE?>(null) }
    // Written just before an add-to-favorite dispatch when the product is not yet a favorite;
    // removals leave it unchanged.
    var addToFavoriteRequested by remember { mutableStateOf(false) }
    // rememberSaveable keeps the login success modal and the login dialog across configuration
    // changes, unlike the plain remember values above.
    var showLoginSuccessModal by rememberSaveable { mutableStateOf(false) }
    var showLoginDialog by rememberSaveable { mutableStateOf(false) }
    // Keyed on productId, so opening another product in the same screen tells the collection view
    // model which product to work with.
    LaunchedEffect(uiState.productId) {
        collectionViewModel.updateEvents(CollectionUIState.SetProductId(uiState.productId))
    }
    // Collects for as long as the screen stays in composition, and each auth result emission shows
    // the welcome modal again.
    LaunchedEffect(Unit) {
        AuthResultManager.events.collect {
            showLoginSuccessModal = true
        }
    }
    // Dismissing only hides the dialog; the login button starts the check-user flow with default
    // arguments and leaves the flag set.
    if (showLoginDialog) {
        CustomPopUp(
            { showLoginDialog = false },
            CustomPopUpComponentUIModel(
                title = stringResource(R.string.login_requested_title),
                description = stringResource(R.string.suggest_login_description_text_pop_up),
                firstButtonText = stringResource(R.string.login_title),
                secondButtonText = stringResource(R.string.common_cancel)
            ),
            { context.launchCheckUser(CheckUserNavArgs()) }
        )
    }
    // sendLoginEvent runs once each time the modal enters composition.
    if (showLoginSuccessModal) {
        // Dismissing clears the flag, which removes both the modal and its effect, so a later auth
        // event shows it and sends the login event again.
        SuccessMessageBottomModal(
            onDismissRequest = { showLoginSuccessModal = false },
            message = stringResource(R.string.login_success_welcome_message),
            rawRes = R.raw.popover_welcome
        )

        LaunchedEffect(Unit) {
            (context.findActivity() as? MainActivityActions)?.sendLoginEvent()
        }
    }

    // Visibility and content come from the view model; dismissing sends HideSuccessPopUp rather
    // than changing local state.
    if (uiState.showSuccessPopUp) {
        CustomPopUp(
            onDismiss = {
                viewModel.updateUIEvents(ProductDetailUIEvents.HideSuccessPopUp())
            },
            model = uiState.popUpModel
        )
    }
    // Holds the notify type from the Success branch below, which feeds the confirmation modal
    // here.
    var productActionSuccess by remember {
        mutableStateOf<ProductActionSuccessType?>(null)
    }

    // Holds the type last dismissed. While the view model still reports Success(NotifyOnSale),
    // each recomposition sets productActionSuccess back to NotifyOnSale, so this value is what
    // keeps the modal hidden after dismissal.
    var productActionSuccessLastState by remember {
        mutableStateOf<ProductActionSuccessType?>(null)
    }

    // Trace: a NotifyOnSale success makes current NotifyOnSale and last null, so the modal shows.
    // On dismiss, last becomes NotifyOnSale and current null. The next recomposition sets current
    // back to NotifyOnSale, which now equals last, so the modal stays hidden until a new click
    // clears both.
    if (productActionSuccess != null && productActionSuccess != productActionSuccessLastState) {
        // NotifyOnStock uses the arrival message; any other non-null type, in practice
        // NotifyOnSale, uses the discount message.
        var title = if (productActionSuccess == ProductActionSuccessType.NotifyOnStock) {
            stringResource(R.string.your_request_to_notify_me_when_it_arrives_has_been_received)
        } else stringResource(R.string.your_request_to_be_notified_about_a_discount_has_been_received)

        SuccessMessageBottomModal(
            onDismissRequest = {
                productActionSuccessLastState = productActionSuccess
                productActionSuccess = null
            },
            message = title
        )
    }

    // This runs during composition, not in an effect, so each recomposition while a state holds
    // runs its branch again, including the view model calls.
    when (val currentState = productActionsSuccess) {
        is UIState.Empty -> Unit
        is UIState.Error -> {
            // An empty errorMessages is replaced by null so errorData's message is used. For
            // example, "" with errorData message "Limit reached" gives a popup saying "Limit
            // reached". If both are null, no popup is requested.
            val errorMessages =
                currentState.errorMessages.ifEmpty { null } ?: currentState.errorData?.message
            errorMessages?.let { errorMessage ->
                viewModel.updateUIEvents(
                    ProductDetailUIEvents.ShowErrorPopUp(
                        model = CustomPopUpComponentUIModel(
                            title = stringResource(R.string.info_information),
                            description = errorMessage,
                            firstButtonText = stringResource(id = R.string.common_ok)
                        )
                    )
                )
            }
            // Sent whether or not a popup was requested, so an error without a message is still
            // cleared.
            viewModel.updateUIEvents(ProductDetailUIEvents.ResetUIStates)
        }

        is UIState.Loading -> {
            // Shown only while a favorite, cart, collection or notify request is in flight; the
            // separate isLoading flag at the bottom covers other loading.
            LoadingDialog()
        }

        is UIState.Success -> {
            // Each success type picks its own follow-up. AddedFavorite, AddedCart and
            // AddedCollection show sheets, RemovedFavorite only hides the popup, the notify types
            // hand off to local state, and null or other values do nothing.
            val data: ProductActionSuccessType? = currentState.data
            when (data) {
                ProductActionSuccessType.AddedFavorite -> {
                    // The add-to-collection button uses favoriteActionProductId and falls back to
                    // the page's productId. It hides the sheet before asking the view model to
                    // open the collection flow.
                    FavoriteAddedBottomSheet(
                        onDismissRequest = {
                            viewModel.updateUIEvents(ProductDetailUIEvents.HideSuccessPopUp())
                        },
                        onAddToCollection = {
                            val favoriteActionProductId =
                                uiState.favoriteActionProductId ?: uiState.productId
                            Logger.d(
                                FAVORITE_FLOW_DEBUG_TAG,
                                "pdp_add_to_collection_clicked productId=$favoriteActionProductId openDrawer=${uiState.openDrawer}"
                            )
                            viewModel.updateUIEvents(ProductDetailUIEvents.HideSuccessPopUp())
                            viewModel.updateUIEvents(ProductDetailUIEvents.AddToCollection(favoriteActionProductId))
                        }
                    )
                }
                // Clears the quick buy flag, closes any open drawer and resets action state, then
                // shows the added-to-cart sheet and sends an add-to-cart event with the selected
                // quantity. Missing id, name, variant or currency become "", and a missing price
                // becomes 0.0.
                ProductActionSuccessType.AddedCart -> {
                    showQuickBuyCart.value = false
                    scope.launch { drawerState.close() }

                    viewModel.updateUIEvents(ProductDetailUIEvents.ResetUIStates)

                    // Bottom sheet shown after the product is added to the cart
                    AddToProductBottomDialog(
                        imageUrl = uiState.productDetailData?.imageUrl.toString(),
                        onButtonClick = {
                            onNavigateBack()
                            goToCart(context)
                        },
                        onDismissRequest = {
                            viewModel.updateUIEvents(ProductDetailUIEvents.HideSuccessPopUp())
                        }
                    )

                    (context.findActivity() as? MainActivityActions)?.sendAddToCartDetailEvent(
                        item = Item(
                            id = uiState.productDetailData?.baseCode ?: "",
                            name = uiState.productDetailData?.productName ?: "",
                            category = "Tüm Ürünler > " + uiState.productDetailData?.categoryHierarchy?.replace("/", " > "),
                            variant = uiState.productDetailData?.categories?.lastOrNull()?.code ?: "",
                            price = uiState.productDetailData?.productPriceValue ?: 0.0,
                            currency = uiState.productDetailData?.currencyCode ?: ""
                        ),
                        quantity = uiState.quantity,
                    )

                    // A stored quick buy type means this cart add came from quick buy. The quick
                    // buy checkout is opened, then the cart, and quickBuyType is cleared.
                    if (quickBuyType.value != null) {
                        (context.findActivity() as? MainActivityActions)?.openQuickBuyCheckout()
                        (context.findActivity() as? MainActivityActions)?.openCart()
                        quickBuyType.value = null
                    }
                }
                // Removing a favorite needs no sheet, so the popup state is simply hidden.
                ProductActionSuccessType.RemovedFavorite -> {
                    viewModel.updateUIEvents(ProductDetailUIEvents.HideSuccessPopUp())
                }
                // The collection image falls back to the product image. toString on a missing URL
                // yields the text "null".
                ProductActionSuccessType.AddedCollection -> {
                    viewModel.updateUIEvents(ProductDetailUIEvents.ResetUIStates)

                    // Only a non-null collection id leads to navigation; a null id from the sheet
                    // is ignored.
                    AddToCollectionProductBottomDialog(
                        imageUrl = uiState.addedCollectionImageUrl ?: uiState.productDetailData?.imageUrl.toString(),
                        collectionId = uiState.addedCollectionId,
                        onCollectionSelected = { id ->
                            id?.let(onNavigateToCollection)
                        },
                        onDismissRequest = {
                            viewModel.updateUIEvents(ProductDetailUIEvents.HideSuccessPopUp())
                        }
                    )
                }
                // Hands the type to the local confirmation modal above rather than showing a sheet
                // here.
                ProductActionSuccessType.NotifyOnSale -> {
                    productActionSuccess = ProductActionSuccessType.NotifyOnSale
                }
                ProductActionSuccessType.NotifyOnStock -> {
                    productActionSuccess = ProductActionSuccessType.NotifyOnStock
                }
                else -> Unit
            }
        }
    }

    // When the product itself failed to load, dismissing leaves the page, since there is nothing
    // to show. Otherwise the popup is cleared by sending ShowErrorPopUp(false, ...) with an empty
    // model.
    if (uiState.showErrorPopUp) {
        CustomPopUp(
            onDismiss = {
                if (productDetailState is UIState.Error) {
                    onNavigateBack()
                } else {
                    viewModel.updateUIEvents(
                        ProductDetailUIEvents.ShowErrorPopUp(false, CustomPopUpComponentUIModel())
                    )
                }
            },
            model = uiState.popUpModel
        )
    }
    // Handles loading the product itself, separate from the product action flow above.
    when (val currentState = productDetailState) {
        is UIState.Empty -> Unit
        is UIState.Error -> {
            // Requests the not-found popup; the dismiss handler above sees the Error state and
            // navigates back.
            viewModel.updateUIEvents(
                ProductDetailUIEvents.ShowErrorPopUp(
                    model = CustomPopUpComponentUIModel(
                        title = stringResource(R.string.common_sorry),
                        description = stringResource(R.string.product_not_found_message),
                        firstButtonText = stringResource(R.string.common_ok)
                    )
                )
            )
        }

        is UIState.Loading -> LoadingDialog()

        is UIState.Success -> {
            // Success data is pushed into the view model and a page view event is sent once for
            // each Success value. The category is built as "Tüm Ürünler > " plus the
            // hierarchy with "/" turned into " > ". For example, "Kadın/Elbise" becomes "Tüm
            // Ürünler > Kadın > Elbise", and a null hierarchy gives "Tüm Ürünler > null". The id
            // falls back from baseCode to code to "NULL", and the currency defaults to "TRY".
            LaunchedEffect(currentState) { currentState.data?.let { d ->
                viewModel.updateUIEvents(ProductDetailUIEvents.SetProductDetailData(d))
                // Size options are sent after the detail data, so the size drawer and the selector
                // read options that belong to the product just loaded.
                viewModel.updateUIEvents(ProductDetailUIEvents.SetSizeOptions(d.sizeOptions!!))

                (context.findActivity() as? MainActivityActions)?.sendPageViewDetailEvent(
                    item = Item(
                        id = d.baseCode ?: d.code ?: "NULL",
                        name = d.productName ?: "NULL",
                        category = "Tüm Ürünler > " + d.categoryHierarchy?.replace("/", " > "),
                        variant = d.categories?.lastOrNull()?.code ?: "",
                        price = d.productPriceValue ?: 0.0,
                        currency = d.currencyCode ?: "TRY"
                    )
                )
            } }
        }
    }

    // While this popup is open, the main content below is blurred by 10dp.
    if (uiState.showReviewImagePopUp) {
        CustomImagePopUp(
            url = uiState.reviewPopUpImage,
            onDismiss = {
                viewModel.updateUIEvents(ProductDetailUIEvents.ShowReviewImagePopUp(false, ""))
            }
        )
    }

    // Keyed on openDrawer, so it runs only when the requested drawer type changes; open() suspends
    // until the animation ends.
    LaunchedEffect(uiState.openDrawer) {
        if (uiState.openDrawer != null) {
            Logger.d(FAVORITE_FLOW_DEBUG_TAG, "pdp_drawer_open_requested drawer=${uiState.openDrawer}")
            drawerState.open()
        } else if (drawerState.isOpen) {
            Logger.d(FAVORITE_FLOW_DEBUG_TAG, "pdp_drawer_close_requested_by_state")
            drawerState.close()
        }
    }
    // Once the drawer goes from open to closed while openDrawer is still set, openDrawer is reset
    // through CloseDrawer. The effect above is keyed on openDrawer, so it reruns only when that value
    // changes. If openDrawer stayed set, a later request for the same drawer type would not reopen
    // it.
    LaunchedEffect(drawerState) {
        // drop(1) skips the first value, the drawer's starting closed state, so composing the
        // screen does not send CloseDrawer. uiState is read through its State delegate inside the
        // collector, so each check sees the latest openDrawer.
        snapshotFlow { drawerState.isClosed }.drop(1).collect { isClosed ->
            if (isClosed && uiState.openDrawer != null) {
                Logger.d(FAVORITE_FLOW_DEBUG_TAG, "pdp_drawer_closed_syncing_state drawer=${uiState.openDrawer}")
                viewModel.updateUIEvents(ProductDetailUIEvents.CloseDrawer)
            }
        }
    }
    // Drawer content follows uiState.openDrawer, and the page content sits underneath it.
    CustomModalDrawerWithContent(
        drawerState = drawerState,
        scope = scope,
        drawerContent = {
            Column(modifier = Modifier.fillMaxHeight()) {
                // A null openDrawer leaves the drawer column empty.
                when (uiState.openDrawer) {
                    DrawerType.COLLECTION -> {
                        // Closing the collection list both clears openDrawer and adds the product
                        // to the chosen collection, with vibration as feedback. The product id
                        // prefers collectionProductId, for a favorite added from another product,
                        // over the page's productId.
                        PDPCollectionsScreen(
                            viewModel = collectionViewModel,
                            onDrawerCloseClick = { collectionId ->
                                Logger.d(
                                    FAVORITE_FLOW_DEBUG_TAG,
                                    "pdp_collection_drawer_close_clicked collectionId=$collectionId"
                                )
                                viewModel.updateUIEvents(ProductDetailUIEvents.CloseDrawer)
                                viewModel.updateUIEvents(ProductDetailUIEvents.AddToCollectionProduct(collectionId = collectionId))
                                context.findActivity().vibrate()
                            },
                            productId = uiState.collectionProductId ?: uiState.productId
                        )
                    }

                    DrawerType.COMBINE_PRODUCTS -> {
                        // Splits the drawer into a 40% tap area on the left and the combine list
                        // on the right.
                        Row(modifier = Modifier.fillMaxSize()) {
                            // This empty box closes the drawer on tap, without a ripple.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth(0.4f)
                                    .fillMaxHeight()
                                    .noRippleClick {
                                        scope.launch {
                                            drawerState.close()
                                        }
                                    }
                            )
                            // Remembered inside this branch, so leaving the combine drawer drops
                            // the manager and the next visit starts again on the product list.
                            val manager = remember {
                                CombineDrawerManager().apply {
                                    activeDrawer = CombineDrawerType.PRODUCT
                                }
                            }
                            // Each combine product is shown with its first selected size's code
                            // and name; missing media or no selected size give "". A missing
                            // product list gives an empty list.
                            val combineProductList = uiState.combineData?.products?.map { product ->
                                CombineProductDrawerUIModel(
                                    product.productId,
                                    product.productMedia ?: "",
                                    product.sizes?.firstOrNull { it.isSelected }?.sizeProductCode ?: "",
                                    product.sizes?.firstOrNull { it.isSelected }?.sizeName ?: "",
                                    product.productName
                                )
                            } ?: emptyList()
                            // Items already loaded into the drawer win over the combine products
                            val drawerItems = if (uiState.combineDrawerList.isEmpty()) {
                                combineProductList
                            } else {
                                uiState.combineDrawerList
                            }
                            // The title follows the manager's active step, and there is no title
                            // when no step is active.
                            val drawerTitle = manager.activeDrawer?.getTitle() ?: ""
                            // The combine image is shown only on the product list step, not while
                            // picking a size.
                            val drawerImageUrl = if (manager.activeDrawer == CombineDrawerType.PRODUCT) {
                                uiState.combineData?.combineMedia
                            } else null
                            CustomModalDrawerContent(
                                drawerState,
                                scope,
                                drawerTitle,
                                Alignment.TopStart,
                                imageUrl = drawerImageUrl,
                                items = drawerItems,
                                onItemClick = { item ->
                                    manager.handleItemClick(item)
                                    if (item is SizeDrawerUIModel) {
                                        // The chosen size goes to the view model. The button is
                                        // enabled only when the size was not already selected and
                                        // is in stock, judged from the item as it was when tapped.
                                        viewModel.updateUIEvents(ProductDetailUIEvents.CombineSelectedSize(item))
                                        manager.setSizeButtonEnable(!item.isSelected && !item.sizeOutOfStock)
                                    } else if (item is CombineProductDrawerUIModel) {
                                        // Loads the tapped product's sizes into the drawer list
                                        // and moves to the size step. A product with no match
                                        // gives an empty size list.
                                        val sizes = uiState.combineData?.products
                                            ?.firstOrNull { it.productId == item.productCode }
                                            ?.sizes ?: emptyList()
                                        viewModel.updateUIEvents(ProductDetailUIEvents.UpdateCombineDrawerList(sizes))
                                        manager.activeDrawer = CombineDrawerType.SIZE
                                    }
                                },
                                isMultiSelect = false,
                                onItemClickSecond = { item ->
                                    if (item is CombineProductDrawerUIModel) {
                                        // The second action loads the product's sizes but leaves
                                        // the manager on its current step.
                                        val sizes = uiState.combineData?.products
                                            ?.firstOrNull { it.productId == item.productCode }
                                            ?.sizes ?: emptyList()
                                        viewModel.updateUIEvents(ProductDetailUIEvents.UpdateCombineDrawerList(sizes))
                                    }
                                },
                                buttonContent = {
                                    CustomModalDrawerButtonContent(
                                        manager.buttonTitle,
                                        manager.isButtonEnabled(),
                                        {
                                            // The drawer button acts on the current step: confirm
                                            // a size, add all combine products to the cart, or
                                            // close.
                                            when (manager.activeDrawer) {
                                                // With a size chosen, two coroutines start in order.
                                                // The first sends the size and reopens the drawer.
                                                // The second puts the product list back, returns to
                                                // the product step and reopens. Without a size item
                                                // the drawer just closes.
                                                CombineDrawerType.SIZE -> {
                                                    (manager.lastModalDrawerUIModel as? SizeDrawerUIModel)?.let { sizeItem ->
                                                        scope.launch {
                                                            viewModel.updateUIEvents(ProductDetailUIEvents.CombineSelectedSize(sizeItem))
                                                            drawerState.open()
                                                        }
                                                        scope.launch {
                                                            // Sending the product list again matters because a
                                                            // non-empty combineDrawerList takes priority over
                                                            // combineProductList when items are picked.
                                                            viewModel.updateUIEvents(ProductDetailUIEvents.UpdateCombineDrawerList(combineProductList))
                                                            manager.activeDrawer = CombineDrawerType.PRODUCT
                                                            drawerState.open()
                                                        }
                                                    } ?: scope.launch {
                                                        drawerState.close()
                                                    }
                                                }

                                                CombineDrawerType.PRODUCT -> {
                                                    // The view model adds the combined products to the
                                                    // cart; the drawer closes without waiting for the
                                                    // result.
                                                    viewModel.updateUIEvents(ProductDetailUIEvents.AddCombineProductsToCart)
                                                    scope.launch {
                                                        drawerState.close()
                                                    }
                                                }

                                                null -> {
                                                    scope.launch {
                                                        drawerState.close()
                                                    }
                                                }
                                            }
                                        }
                                    )
                                },
                                onBackClick = {
                                    if (manager.activeDrawer == CombineDrawerType.SIZE) {
                                        // Back goes from the size step to the product step only;
                                        // on the product step it does nothing.
                                        manager.activeDrawer = CombineDrawerType.PRODUCT
                                        scope.launch {
                                            drawerState.open()
                                        }
                                    }
                                }
                            )
                        }
                    }

                    DrawerType.SIZE -> {
                        // Tapping a size asks a logged-out user to log in if the size is out of
                        // stock; otherwise the size is sent for the cart with the current quick
                        // buy type. Either way the drawer closes and openDrawer is cleared.
                        ProductListingSelectedSizesPopup(
                            list = uiState.sizeOptions.toMutableList(),
                            onSizeClick = { item ->
                                if (!isLogged() && item.outOfStock == true) showLoginDialog = true
                                else viewModel.updateUIEvents(
                                    ProductDetailUIEvents.SelectedSizeToCart(
                                        item,
                                        quickBuyType.value
                                    )
                                )
                                scope.launch {
                                    drawerState.close()
                                }
                                viewModel.updateUIEvents(ProductDetailUIEvents.CloseDrawer)
                            },
                            state = drawerState,
                            onDismiss = {
                                scope.launch {
                                    drawerState.close()
                                }
                                viewModel.updateUIEvents(ProductDetailUIEvents.CloseDrawer)
                            },
                            quickBuy = showQuickBuyCart.value.toString()
                        )
                    }

                    else -> Unit
                }
            }
        },
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .blur(if (uiState.showReviewImagePopUp) 10.dp else 0.dp)
            ) {
                // The detail content appears only once product data is set; the back and share
                // buttons below are drawn even before that.
                uiState.productDetailData?.let { productDetailData ->
                    StatelessProductDetailScreen(
                        productDetailData,
                        uiState,
                        { quantity ->
                            viewModel.updateUIEvents(ProductDetailUIEvents.UpdateQuantity(quantity))
                        },
                        onOpenPdp,
                        uiState.sizeOptions,
                        { size, isSelected ->
                            size?.let { viewModel.updateUIEvents(ProductDetailUIEvents.UpdateSelectedSize(it, isSelected)) }
                        },
                        {
                            // A fixed route string leads to the size chart image.
                            onNavigateToSizeImage("product_detail_size_image")
                        },
                        onNavigateToAuth,
                        { actionType ->
                            when (actionType) {
                                ProductDetailActionType.Share -> {
                                    // A missing shareUrl makes the tap do nothing.
                                    productDetailData.shareUrl?.let { shareLink(context.findActivity(), it) }
                                }

                                ProductDetailActionType.SearchStock -> {
                                    // A fixed route string leads to the in-store stock search.
                                    onNavigateToStockSearch("product_detail_search_screen")
                                }

                                ProductDetailActionType.NotifyOnSale -> {
                                    // Clearing both local success states before the request lets
                                    // the discount confirmation show again for a repeated
                                    // NotifyOnSale.
                                    if (isLogged()) {
                                        productActionSuccess = null
                                        productActionSuccessLastState = null
                                        viewModel.updateUIEvents(ProductDetailUIEvents.NotifyOnSaleClicked)
                                    } else {
                                        showLoginDialog = true
                                    }
                                }
                            }
                        },
                        { image ->
                            viewModel.updateUIEvents(ProductDetailUIEvents.ShowReviewImagePopUp(true, image))
                        },
                        { isFavorite, productId ->
                            if (isLogged()) {
                                // This callback serves products shown inside the page, so
                                // productId can differ from the page's own product. The flag is
                                // set only when adding a favorite, not when removing one.
                                if (!isFavorite) {
                                    addToFavoriteRequested = true
                                }
                                val mainProductId = uiState.productId
                                Logger.d(
                                    PDP_WIDGET_FAVORITE_DEBUG_TAG,
                                    "screen_add_to_favorite_dispatch productId=$productId currentIsFavorite=$isFavorite mainProductId=$mainProductId"
                                )
                                viewModel.updateUIEvents(ProductDetailUIEvents.AddToFavorite(isFavorite, productId))
                            } else {
                                showLoginDialog = true
                            }
                        },
                        onNavigateToReviews,
                        {
                            // Toggles the page's own product, using the current isFavorite so the
                            // view model can choose between adding and removing.
                            if (isLogged()) {
                                if (!uiState.isFavorite) {
                                    addToFavoriteRequested = true
                                }
                                viewModel.updateUIEvents(
                                    ProductDetailUIEvents.AddToFavorite(uiState.isFavorite, uiState.productId)
                                )
                            } else {
                                showLoginDialog = true
                            }
                        },
                        {
                            // Asks the view model to prepare combine products and open their
                            // drawer.
                            viewModel.updateUIEvents(ProductDetailUIEvents.OpenCombineProduct)
                        },
                        onNavigateBack
                    )
                }
                // Sits over the top-left corner of the content, so these buttons stay on screen
                // while the detail content scrolls beneath them.
                Column(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 8.dp, top = 25.dp)
                ) {
                    // A 56dp back arrow with a black shadow; tapping it calls onNavigateBack.
                    Image(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_circle_back_arrow),
                        contentDescription = null,
                        modifier = Modifier
                            .background(
                                Color.Transparent,
                                shape = CircleShape
                            )
                            .shadow(
                                50.dp,
                                shape = CircleShape,
                                ambientColor = Color.Black,
                                spotColor = Color.Black
                            )
                            .size(56.dp)
                            .noRippleClick {
                                onNavigateBack()
                            }
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                    // Does the same as the Share action in the content; nothing happens when
                    // product data or its shareUrl is missing.
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.light_icons_upload),
                        contentDescription = stringResource(R.string.product_details_screen_share_action_button),
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .background(Color.White, shape = CircleShape)
                            .shadow(
                                50.dp,
                                shape = CircleShape,
                                ambientColor = Color.Black,
                                spotColor = Color.Black
                            )
                            .size(28.dp)
                            .padding(4.dp)
                            .noRippleClick {
                                uiState.productDetailData?.let { data ->
                                    data.shareUrl?.let { shareLink(context.findActivity(), it) }
                                }
                            },
                        tint = ProductPriceColor
                    )
                }
                // Basket taps vibrate and store the quick buy type before anything else. A
                // logged-out user with an out-of-stock size gets the login dialog; otherwise both
                // notify states are cleared and ContinueClicked is sent. Any non-null type also
                // sets showQuickBuyCart, even when the login dialog is shown.
                ProductDetailBasketButton(
                    viewModel,
                    uiState.selectedSize?.outOfStock,
                    uiState.isFavorite,
                    uiState.addedWishListCount,
                    uiState.addedWishListCountText,
                    { type ->
                        context.findActivity().vibrate()
                        quickBuyType.value = type
                        if (!isLogged() && uiState.selectedSize?.outOfStock == true) {
                            showLoginDialog = true
                        } else {
                            productActionSuccess = null
                            productActionSuccessLastState = null
                            viewModel.updateUIEvents(ProductDetailUIEvents.ContinueClicked(type))
                        }
                        if (type != null) {
                            showQuickBuyCart.value = true
                        }
                    },
                    { isFavorite ->
                        if (isLogged()) {
                            // isFavorite is nullable: null and false both send AddToFavorite with
                            // false, but only false sets addToFavoriteRequested. For example, null
                            // gives AddToFavorite(false, productId) with the flag left unchanged.
                            if (isFavorite == false) {
                                addToFavoriteRequested = true
                            }
                            viewModel.updateUIEvents(
                                ProductDetailUIEvents.AddToFavorite(isFavorite == true, uiState.productId)
                            )
                        } else {
                            showLoginDialog = true
                        }
                    },
                    uiState.anyProductsInYourCart
                )
            }
        }
    )

    // Drawn last, so the general loading dialog appears over the drawer and all popups above.
    if (uiState.isLoading) {
        LoadingDialog()
    }
}
