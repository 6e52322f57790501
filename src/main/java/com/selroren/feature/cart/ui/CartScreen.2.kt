/*
 * Renders the cart in Compose and turns taps, lifecycle resumes and flow emissions into
 * CartScreenUIEvents sent to CartScreenViewModel, whose collected uiState drives the top bar,
 * product list, sticky checkout button, dialogs and bottom sheets. The favorite flow hangs on
 * selectedProductItem: setting it opens the collection drawer, and emissions from the
 * CollectionsManager state flow close the drawer, clear the selection or remove the product.
 * Variant size and color choices come back from product items through setter callbacks, are
 * forwarded once, and are then set back to the NO_ACTION_FLOW sentinel. Checkout navigation, error
 * toasts and screen tracking run in effects keyed on the state values that trigger them.
 */
package com.selroren.feature.cart.ui

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selroren.app.managers.CollectionsManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.utils.Logger
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.data.ui.WidgetComponentProductUIModel
import com.selroren.core.data.ui.collections.CollectionUIState
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.buttons.ListResetButton
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.utils.cartToCheckOut
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.launchCheckUser
import com.selroren.core.ui.utils.noRippleClick
import com.selroren.core.ui.utils.openPDP
import com.selroren.core.ui.utils.openReviewApp
import com.selroren.feature.cart.ui.content.product.CartProductItemModel
import com.selroren.feature.cart.ui.content.sticky_button.CartStickyButton
import com.selroren.feature.cart.ui.enums.CartScreenActionPopUpType
import com.selroren.feature.profile.collections.CollectionViewModel
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/**
 * Stateful cart screen. Wires [CartScreenViewModel], the real context
 * (so navigation utilities work) and the lifecycle owner to convert lifecycle events
 * into ViewModel refresh calls, then renders the product list, the sticky checkout
 * button and the screen pop-ups.
 */
@Composable
fun CartScreen(
    modifier: Modifier = Modifier,
    manager: FocusManager = LocalFocusManager.current,
    viewModel: CartScreenViewModel = hiltViewModel(),
    productCardViewModel: ProductCardComponentViewModel = hiltViewModel(),
    collectionsManager: CollectionsManager = koinInject(),
    collectionViewModel: CollectionViewModel = hiltViewModel()
) {
    // Captured by the callbacks below for finishing the Activity, navigation helpers, toasts,
    // string lookup and findActivity.
    val context = LocalContext.current
    val lifeCycle = LocalLifecycleOwner.current
    // Kept as a State object rather than destructured, so callbacks that read state.value when
    // they run see the latest uiState, not the value from the composition that built them.
    val state = viewModel.uiState.collectAsState()

    // refresh the cart every time the screen is resumed
    LaunchedEffect(Unit) {
        // The collector runs in the composition's scope, so it ends when the screen leaves composition.
        // repeatOnLifecycle re-runs the block each time the owner reaches RESUMED, so one
        // RefreshCart is sent per resume, including the first.
        launch {
            // The collector runs in the composition's scope and ends when the screen leaves
            // composition.
            lifeCycle.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.updateEvents(CartScreenUIEvents.RefreshCart)
            }
        }
    }

    // login request shown when a favorite action is started by a guest user
    var showLoginSheet by remember { mutableStateOf(false) }
    // A non-null value means a favorite flow is in progress for that cart product. Changing it
    // restarts the drawer-open effect, disposes the drawer-close effect and shows or hides
    // FavoriteBottomSheet.
    var selectedProductItem by remember { mutableStateOf<CartProductItemModel?>(null) }
    // Widget state
    var widgetSelectedProduct by remember { mutableStateOf<WidgetComponentProductUIModel?>(null) }
    // Both variant holders start at the NO_ACTION_FLOW sentinel, so their effects skip the first
    // run. Any other value, including null, counts as a new answer to forward.
    var variantSizeModel by remember { mutableStateOf<String?>(NO_ACTION_FLOW) }
    var variantColorModel by remember { mutableStateOf<String?>(NO_ACTION_FLOW) }

    // The effect below is keyed on this value, so it reruns only when the flow emits a value that
    // is not equal to the previous one.
    val updatedStateCollection = collectionsManager.updateCollectionState.collectAsState()

    collectionViewModel.RetrySetupCollectorToUpdateOutOfNetworkRetryIcon(viewModel)

    // Back finishes the host Activity instead of popping a destination. The safe cast makes this a
    // no-op when the context is not itself an Activity, for example a ContextWrapper.
    BackHandler {
        (context as? Activity)?.finish()
    }

    LaunchedEffect(updatedStateCollection.value) {
        when (updatedStateCollection.value) {
            is CollectionUIState.ShowCollectionDetail -> {
                // The id is read before the selection is cleared. Clearing it also disposes the
                // selection-keyed DisposableEffect, which dismisses the drawer if it is showing.
                val id = selectedProductItem?.productId
                selectedProductItem = null
                if (id != null) collectionViewModel.updateEvents(CollectionUIState.SetCollectionDetail(id))
            }

            is CollectionUIState.Finish -> {
                // reset
                selectedProductItem?.apply {
                    // The removal is sent only when a product is still selected.
                    // ResetFavoriteChannel is sent in both cases.
                    viewModel.updateEvents(CartScreenUIEvents.RemoveProduct(isAddProduct = true, actionProductModel = this))
                }
                viewModel.updateEvents(CartScreenUIEvents.ResetFavoriteChannel)
            }

            else -> {}
        }
    }

    // Looks up the product in the current state by id and then resets the collections manager. The
    // new selection drives the open and dispose effects keyed on selectedProductItem.
    val onProductSelected: (String) -> Unit = { productId ->
        selectedProductItem = state.value.getProductToEdit(productId)
        collectionsManager.resetState()
    }
    val onWidgetProductSelected: (WidgetComponentProductUIModel?) -> Unit = { widgetSelectedProduct = it }
    // Product items report variant choices through these setters. The effects keyed on the two
    // values forward each choice to the view model.
    val onSizeChanged: (String?) -> Unit = { variantSizeModel = it }
    val onColorChanged: (String?) -> Unit = { variantColorModel = it }
    // Remembered here so the drawer helpers and the scroll-to-top button all move the same list.
    val lazyListState = rememberLazyListState()
    // open and close are suspend animations, so they are always launched in coroutineScope from
    // callbacks.
    val collectionDrawerState = rememberDrawerState(DrawerValue.Closed)

    val collectionState = collectionsManager.updateCollectionState.collectAsState()

    /**
     * state useful to show collection drawer
     * only when update favorite event has been fired
     */
    val showCollection = remember {
        // Tracks whether the drawer was opened by this screen. It is set after open finishes and
        // cleared after close finishes, and the dispose effect reads it to decide whether to
        // dismiss.
        mutableStateOf(false)
    }
    // Scope tied to this composition, so drawer and scroll coroutines started from click callbacks
    // are cancelled when the screen leaves.
    val coroutineScope = rememberCoroutineScope()

    // Runs the close animation, then does its cleanup in invokeOnCompletion. That cleanup runs
    // whether the close finished or was cancelled.
    fun dismissSheet() {
        coroutineScope.launch {
            collectionDrawerState.close()
        }.invokeOnCompletion {
            showCollection.value = false
            // Restores the list to the view model's saved scrollIndex without animation, on the
            // next layout pass.
            lazyListState.requestScrollToItem(state.value.scrollIndex)
            collectionsManager.resetState()
            // terminate
            if (collectionsManager.updateCollectionState.value is CollectionUIState.Finish) {
                // This check reads the manager state after resetState was called above, and clears
                // the selection only if the state is then Finish.
                onProductSelected(EMPTY_STRING)
            }
        }
    }

    // Opens the drawer and, once the open finishes, jumps the list to the top and marks the drawer
    // as shown.
    fun openCollection() {
        coroutineScope.launch {
            collectionDrawerState.open()
        }.invokeOnCompletion {
            lazyListState.requestScrollToItem(0)
            showCollection.value = true
        }
    }

    // onDispose runs for the old key when the selection changes and when the screen leaves
    // composition. For example, product A is selected with the drawer open and the user taps
    // product B: A's effect is disposed, which resets the manager and closes the drawer, and then
    // the open effect runs for B.
    DisposableEffect(selectedProductItem) {
        onDispose {
            /**
             * case user previous product has add to favourite
             * and tap in another product to add to favourite
             * so reset collections manager state
             */
            if (showCollection.value) {
                collectionsManager.resetState()
                dismissSheet()
            }
        }
    }

    // Only a non-null selection opens the drawer. Changing the selection to null does nothing
    // here; closing is left to the dispose effect.
    LaunchedEffect(key1 = selectedProductItem) {
        // only when product is selected
        if (selectedProductItem != null) {
            openCollection()
        }
    }

    // AddFavorite only clears the selection. Finish closes the drawer, clears the selection and
    // resets the manager.
    LaunchedEffect(collectionState.value) {
        when (collectionState.value) {
            is CollectionUIState.AddFavorite -> {
                onProductSelected(EMPTY_STRING)
            }

            is CollectionUIState.Finish -> {
                dismissSheet()
                onProductSelected(EMPTY_STRING)
                collectionsManager.resetState()
            }

            else -> {}
        }
    }

    // opens the product page; an auth action opens the collection drawer or asks a guest to log in
    val onOpenPDP: (Boolean, String?) -> Unit = { isAuthAction, productId ->
        viewModel.updateEvents(CartScreenUIEvents.ShowSummary(false))
        if (isAuthAction) {
            // The login state is read from the singleton at tap time, not from composition state.
            if (UserAccountManager.getInstance().isLogged()) {
                // Unlike openCollection, the shown flag is set before the open animation runs, and
                // the list is not scrolled.
                coroutineScope.launch {
                    showCollection.value = true
                    collectionDrawerState.open()
                }
            } else {
                showLoginSheet = true
            }
        }
        productId?.let {
            openPDP(
                context = context,
                productId = it,
            )
        }
    }

    /* Root container. Background tap clears focus via noRippleClick. */
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White)
            .noRippleClick { manager.clearFocus() },
        contentAlignment = Alignment.TopStart
    ) {
        // Spacer, top bar, separator and list stacked with 8dp gaps, filling the Box beneath the
        // overlays.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(12.dp))
            // With products, the title shows the cart summary count, or 0 when cartResponse or
            // cartSummary is null. An empty cart shows the plain cart label instead.
            val title = if (state.value.cartData.products.isNotEmpty())
                stringResource(
                    com.selroren.core.resources.R.string.cart_screen_top_bar_title,
                    state.value.cartData.cartResponse?.cartSummary?.numberOfProducts ?: 0
                )
            else
                stringResource(com.selroren.core.resources.R.string.home_screen_bottom_bar_cart)
            // Both top bar icons are shown only when the cart has products. Here the second
            // (delete) action asks for the DELETE_CART confirmation pop-up.
            val rightActionSecond = if (state.value.cartData.products.isNotEmpty())
                ImageVector.vectorResource(com.selroren.core.resources.R.drawable.icons_delete_2)
            else null
            val rightActionFirst = if (state.value.cartData.products.isNotEmpty())
                ImageVector.vectorResource(com.selroren.core.resources.R.drawable.icons_upload_1)
            else null

            TopBarView(
                uiModel = TopBarComponentUIModel(
                    title = title,
                    isCenter = false,
                    rightActionSecond = rightActionSecond,
                    rightActionFirst = rightActionFirst,
                ),
                onClickScreenReview = {
                    openReviewApp(context)
                },
                onActionSecondIsClicked = {
                    viewModel.updateEvents(CartScreenUIEvents.ShowPopUp(CartScreenActionPopUpType.DELETE_CART))
                }
            )
            Separator()

            // Item keys join the cart id with the index. For cart id c1 the keys are c1_0, c1_1
            // and c1_2; after the first item is removed, the former c1_1 becomes c1_0. A null
            // response gives keys like null_0. Every item shares the contentType state.viewType.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = lazyListState,
            ) {
                // entries
                itemsIndexed(
                    state.value.cartData.products,
                    key = { index, _ -> "${state.value.cartData.cartResponse?.id}_$index" },
                    contentType = { _, _ -> state.value.viewType }
                ) { _, item ->
                    product(
                        state = item,
                        productCardViewModel = productCardViewModel,
                        onWidgetProductSelected = onWidgetProductSelected,
                        onWidgetClicked = productCardViewModel::updateEvents,
                        onSizeChanged = onSizeChanged,
                        onColorChanged = onColorChanged,
                        variantSizeModel = variantSizeModel,
                        variantColorModel = variantColorModel,
                        widgetSelectedProduct = widgetSelectedProduct,
                        onSelectedProduct = onProductSelected,
                        onOpenPDP = onOpenPDP,
                        onProductMessage = viewModel::updateEvents,
                        onProductActionConfirmed = {
                            viewModel.updateEvents(it)
                        }
                    )
                }
            }
        }

        // Drawn after the Column inside the Box, so it sits above the list, and only while the
        // cart has products. Its product action opens the summary.
        if (state.value.cartData.products.isNotEmpty())
            CartStickyButton(
                price = state.value.cartData.priceModel.price,
                earned = state.value.cartData.totalEarnings,
                onCheckout = {
                    viewModel.updateEvents(CartScreenUIEvents.CheckoutCart)
                },
                onProductAction = {
                    viewModel.updateEvents(CartScreenUIEvents.ShowSummary(true))
                }
            )

        // Animates to the top. The completion handler then jumps to index 0, so the list still
        // ends at the top even if the animation is cancelled.
        if (state.value.isScrollToTopButtonVisible) {
            ListResetButton {
                coroutineScope.launch {
                    lazyListState.animateScrollToItem(index = 0)
                }.invokeOnCompletion {
                    lazyListState.requestScrollToItem(0)
                }
            }
        }
    }

    // Keyed on the error object, so a new error shows a new toast. The key is the error code, or
    // "" when it is missing. The description falls back to the generic error string when the
    // message is null or empty. Dismissing the toast sends DismissError.
    LaunchedEffect(state.value.cartData.error) {
        if (state.value.cartData.error != null) {
            // show toast or snackBar error
            context.showToast(
                message = ToastModel(
                    key = state.value.cartData.error?.code ?: "",
                    description = if (!state.value.cartData.error?.message.isNullOrEmpty()) {
                        state.value.cartData.error?.message ?: EMPTY_STRING
                    } else {
                        context.getString(com.selroren.core.resources.R.string.error_generic)
                    },
                    onDismiss = { viewModel.updateEvents(CartScreenUIEvents.DismissError) }
                )
            )
        }
    }

    // When size leaves the sentinel, sends Pair(size, color) with nulls mapped to EMPTY_STRING,
    // then resets size to the sentinel. That reset reruns this effect, but the check stops it. For
    // example, size M with color untouched sends M together with whatever color holds, which may
    // be the sentinel.
    LaunchedEffect(
        key1 = variantSizeModel
    ) {
        if (variantSizeModel != NO_ACTION_FLOW) {
            viewModel.updateEvents(
                CartScreenUIEvents.OnModalVariantResponse(
                    Pair(
                        variantSizeModel ?: EMPTY_STRING, variantColorModel
                            ?: EMPTY_STRING
                    )
                )
            )
            onSizeChanged(NO_ACTION_FLOW)
        }
    }

    // Mirror of the size effect. A color change sends the same pair and then resets color to the
    // sentinel.
    LaunchedEffect(key1 = variantColorModel) {
        if (variantColorModel != NO_ACTION_FLOW) {
            viewModel.updateEvents(
                CartScreenUIEvents.OnModalVariantResponse(
                    Pair(
                        variantSizeModel ?: EMPTY_STRING, variantColorModel
                            ?: EMPTY_STRING
                    )
                )
            )
            onColorChanged(NO_ACTION_FLOW)
        }
    }

    // Confirm and cancel both go straight to the view model. removeProduct passes the confirmation
    // flag as isAddProduct.
    MessageInfoComponent(
        message = state.value.productMessage,
        observeSharedFlow = productCardViewModel.uiState,
        onConfirm = viewModel::updateEvents,
        onCancel = viewModel::updateEvents,
        removeProduct = { product, isConfirmed ->
            viewModel.updateEvents(CartScreenUIEvents.RemoveProduct(isConfirmed, product))
        },
        onAuth = { context.launchCheckUser() }
    )

    // ConsumeNavigationEvents is sent right after navigating, so the effect does not fire again
    // for the same state.
    LaunchedEffect(state.value.navigateToCheckout) {
        if (state.value.navigateToCheckout) {
            cartToCheckOut(context)
            viewModel.updateEvents(CartScreenUIEvents.ConsumeNavigationEvents)
        }
    }

    // Receives the whole State rather than a snapshot. 3D Secure status, payment status and
    // completion all forward to updateEvents.
    PaymentProviderListener(
        apiInteractionState = state,
        onThreeDSStatus = viewModel::updateEvents,
        onReceivePaymentStatus = viewModel::updateEvents,
        onCompleted = viewModel::updateEvents
    )

    // Shown after a guest starts an auth action from a product. consume hides it again.
    if (showLoginSheet) {
        AuthCollectionActionTriggered(
            openAuth = { context.launchCheckUser() },
            consume = { showLoginSheet = false }
        )
    }

    // Sheet for a cart product selection. Dismissing clears the selection, which disposes the
    // drawer effect, and resets the favorite channel.
    if (selectedProductItem != null) {
        FavoriteBottomSheet(
            onDismiss = {
                Logger.d("FAVORITE_FLOW_DEBUG", "cart_favorite_bottom_sheet_dismiss")
                selectedProductItem = null
                viewModel.updateEvents(CartScreenUIEvents.ResetFavoriteChannel)
            },
            onAddToCollection = {
                selectedProductItem?.let { product ->
                    // fall back to the variant id when there is no base product
                    var baseProductId = product.baseProductId
                    // isBlank also treats whitespace-only ids as missing, so the variant's
                    // productId is used instead.
                    if (baseProductId.isBlank()) {
                        baseProductId = product.productId
                    }
                    // When the Activity does not implement MainActivityActions, no drawer opens,
                    // but the selection is still cleared below.
                    val actions = context.findActivity() as? MainActivityActions
                    Logger.d(
                        "FAVORITE_FLOW_DEBUG",
                        "cart_add_to_collection_clicked productId=$baseProductId hasActivityActions=${actions != null}"
                    )
                    // The selection is cleared before the Activity's drawer is asked to open, so
                    // this screen's selection-keyed effects are torn down first.
                    selectedProductItem = null
                    viewModel.updateEvents(CartScreenUIEvents.ResetFavoriteChannel)
                    actions?.openCollectionDrawer(baseProductId, product.imageUrl)
                }
            }
        )
    }

    // Widget products use a separate holder. This sheet opens the drawer with productCode and,
    // unlike the cart sheet, sends no ResetFavoriteChannel.
    if (widgetSelectedProduct != null) {
        FavoriteBottomSheet(
            onDismiss = {
                Logger.d("FAVORITE_FLOW_DEBUG", "cart_widget_favorite_bottom_sheet_dismiss")
                widgetSelectedProduct = null
            },
            onAddToCollection = {
                widgetSelectedProduct?.let { product ->
                    val actions = context.findActivity() as? MainActivityActions
                    Logger.d(
                        "FAVORITE_FLOW_DEBUG",
                        "cart_widget_add_to_collection_clicked productId=${product.productCode} hasActivityActions=${actions != null}"
                    )
                    widgetSelectedProduct = null
                    actions?.openCollectionDrawer(product.productCode, product.imageUrl)
                }
            }
        )
    }

    // The confirm action branches on the current popType and uses the product stored in state for
    // the pop-up.
    AlertDialogCustomView(
        popUpModel = state.value.popUpContent,
        onDismiss = { viewModel.updateEvents(CartScreenUIEvents.DismissPopUp) },
        onAction = {
            when (state.value.popType) {
                CartScreenActionPopUpType.FAVORITE_FAVORITE -> viewModel.updateEvents(
                    CartScreenUIEvents.RemoveProduct(
                        isAddProduct = false,
                        actionProductModel = state.value.actionProductModel
                    )
                )

                CartScreenActionPopUpType.NOT_FAVORITE_PRODUCT -> {
                    // The selection is taken from the cart before the removal is sent. The open
                    // effect keyed on selectedProductItem then opens the collection drawer for
                    // that product.
                    selectedProductItem = findCartProduct(state.value.actionProductModel)
                    val hasProduct = selectedProductItem != null
                    Logger.d(
                        "FAVORITE_FLOW_DEBUG",
                        "cart_remove_and_add_to_favorite_confirmed productId=${state.value.actionProductModel.productId} " +
                                "baseProductId=${state.value.actionProductModel.baseProductId} hasProduct=$hasProduct"
                    )
                    viewModel.updateEvents(
                        CartScreenUIEvents.RemoveProduct(
                            isAddProduct = true,
                            actionProductModel = state.value.actionProductModel
                        )
                    )
                }

                // Confirming DELETE_CART sends DeleteCart. The other two types remove the stored
                // product.
                CartScreenActionPopUpType.DELETE_CART -> viewModel.updateEvents(CartScreenUIEvents.DeleteCart)
            }
        },
        onDismissTriggered = {
            if (state.value.popType == CartScreenActionPopUpType.NOT_FAVORITE_PRODUCT) {
                // Dismissing a NOT_FAVORITE_PRODUCT pop-up still removes the product, but with
                // isAddProduct false. Other pop-up types send nothing on dismiss.
                viewModel.updateEvents(
                    CartScreenUIEvents.RemoveProduct(
                        isAddProduct = false,
                        actionProductModel = state.value.actionProductModel
                    )
                )
            }
        }
    )

    // Keyed on Unit, so screen tracking runs once each time the screen enters composition. The
    // dispose step has nothing to release.
    DisposableEffect(key1 = Unit) {
        viewModel.trackScreenEvents()
        onDispose { }
    }

}
