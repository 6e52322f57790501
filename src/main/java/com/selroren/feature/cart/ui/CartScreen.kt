/*
 * Renders the cart screen and turns the view model's state into pop-ups, bottom sheets, drawer
 * content and navigation. It collects the cart UI state, the cart data, the discount and favorite
 * channels and the global favorites list. One modal drawer is reused for discount, points, size
 * change and collections, and a mutable holder picks which body it shows before it opens. User
 * actions go back to the view model as CartScreenUIEvents. One-shot flags such as the share text,
 * the redirect cart id and the list reset are cleared with an event once they are handled. A
 * checkout requested by the hosting activity is resolved in an effect keyed on the cart data,
 * which may fetch the cart again, navigate, or start the check-user flow.
 */
package com.selroren.feature.cart.ui

import android.content.Intent
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.app.managers.CollectionsManager
import com.selroren.app.managers.FavoritesManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.utils.Logger
import com.selroren.app.utils.StaticUtil
import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.data.navigation.CheckUserNavArgs
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui.WidgetComponentProductUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.bottomModal.SuccessMessageBottomModal
import com.selroren.core.ui.custom.view.drawer.CustomModalDrawerWithContent
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.product.AddToCollectionProductBottomDialog
import com.selroren.core.ui.custom.view.product.FavoriteAddedBottomSheet
import com.selroren.core.ui.utils.AuthResultManager
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.launchCheckUser
import com.selroren.feature.cart.ui.content.product.CartProductItemModel
import com.selroren.feature.cart.ui.content.summary.CartSummaryContent
import com.selroren.feature.profile.collections.CollectionViewModel
import kotlinx.coroutines.launch
import java.text.NumberFormat
import java.util.Locale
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
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.data.ui.collections.CollectionUIState
import com.selroren.core.ui.custom.view.buttons.ListResetButton
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.utils.cartToCheckOut
import com.selroren.core.ui.utils.noRippleClick
import com.selroren.core.ui.utils.openPDP
import com.selroren.core.ui.utils.openReviewApp
import com.selroren.feature.cart.ui.content.sticky_button.CartStickyButton
import com.selroren.feature.cart.ui.enums.CartScreenActionPopUpType

/**
 * Tag for the Logger.d calls that trace the favorite toggle and the bottom sheets that follow it.
 */
private const val FAVORITE_FLOW_DEBUG_TAG = "FAVORITE_FLOW_DEBUG"

/**
 * Both view models default to Hilt instances from the nearest ViewModelStoreOwner. goToCheckout
 * receives a cart id, and onShare and onLoginRequired receive strings forwarded from list items
 * and dialogs.
 */
@Composable
fun CartScreen(
    modifier: Modifier = Modifier,
    viewModel: CartScreenViewModel = hiltViewModel(),
    collectionsViewModel: CollectionViewModel = hiltViewModel(),
    goToCheckout: (String) -> Unit,
    onBackClick: () -> Unit,
    shouldBottomBarVisible: (Boolean) -> Unit,
    onShare: (String) -> Unit,
    goToPayment: () -> Unit,
    onLoginRequired: (String) -> Unit,
    onNavigateToConsentDetail: () -> Unit
) {

    // The drawer state is read in composition, so the host's bottom bar is hidden while the drawer
    // is open and shown otherwise. The callback runs on every recomposition, not once per change.
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    if (drawerState.currentValue == DrawerValue.Open) {
        shouldBottomBarVisible(false)
    } else {
        shouldBottomBarVisible(true)
    }
    val focusManager = LocalFocusManager.current
    val focusRequester = FocusRequester()
    val context = LocalContext.current
    // The State object is kept alongside the delegated uiState because the drawer helpers, the
    // list builder and onCheckoutStart receive the State itself rather than a snapshot.
    val cartState = viewModel.uiState.collectAsStateWithLifecycle()
    val uiState by cartState
    // Favorites come from the process-wide FavoritesManager singleton, not from the view model.
    // Every new list restarts the re-sync effect below.
    val favoritesState by FavoritesManager.getInstance().favorites.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val cartData by viewModel.cartData.collectAsStateWithLifecycle()
    // derivedStateOf makes this flag change only when the cart data moves into or out of Success,
    // so effects keyed on it do not restart for each new Success value.
    val isCartSuccess by remember { derivedStateOf { cartData is UIState.Success } }
    // The channel starts as Empty until the view model emits. isDiscountSuccess changes only on
    // transitions into or out of Success.
    val discountState by viewModel.discountChannel.collectAsStateWithLifecycle(UIState.Empty<Nothing>())
    val isDiscountSuccess by remember { derivedStateOf { discountState is UIState.Success } }
    // Set only by the employee-check effect. While it is true, the error pop-up shows and the
    // drawer and the whole cart layout are left out of composition.
    var employeeError by remember { mutableStateOf(false) }

    // Notify hosting activity whenever cart totals change so parent UI (bottom nav / cart badge) stays in sync
    (context.findActivity() as? MainActivityActions)?.sendTotalPrice(uiState.cartData.cartResponse?.totalPrice?.value)

    val collectionUiState by collectionsViewModel.uiState.collectAsStateWithLifecycle()
    // Holds the product chosen for a collection. Together with isCollectionDialogShown it marks
    // two steps: the drawer step (flag true) and then the confirmation dialog (flag false).
    var addToCollectionProduct = remember { mutableStateOf<CartProductItemModel?>(null) }
    var isCollectionDialogShown = remember { mutableStateOf(false) }
    val collectionsManager = remember { CollectionsManager() }
    // Snapshot maps keyed by product key strings. The optimistic map holds the favorite flag
    // expected before the favorites list confirms it.
    val busyProductKeys = remember { mutableStateMapOf<String, Boolean>() }
    val favoriteOptimisticState = remember { mutableStateMapOf<String, Boolean>() }
    // Saveable, so these checkout flags survive recreation. The first flag allows one extra cart
    // fetch when no checkout cart id is found. The second starts true if the activity already has
    // checkout open on first composition.
    var checkoutCartRefreshRequested by rememberSaveable { mutableStateOf(false) }
    var waitForLoggedCheckoutCart by rememberSaveable {
        mutableStateOf((context.findActivity() as? MainActivityActions)?.isOpenCheckout() == true)
    }

    // Re-sync optimistic favorite flags with the favorites list whenever it changes
    LaunchedEffect(favoritesState) {
        // The keys are copied to a list first because the loop writes into the same map while
        // walking it.
        favoriteOptimisticState.keys.toList().forEach { key ->
            favoriteOptimisticState[key] = FavoritesManager.getInstance().searchFavoriteList(key)
        }
    }

    var discountAppliedVisible by remember { mutableStateOf(false) }
    val pointAppliedState = remember { mutableStateOf(false) }
    var pointAppliedVisible by pointAppliedState
    // Remembered once per composition. The discount-row callback in the list sets it with
    // setDiscountCodeFlag before the discount drawer body is chosen.
    val discountCodeFlag = remember { createDiscountCodeFlag() }

    if (discountAppliedVisible) {
        SuccessMessageBottomModal(
            { discountAppliedVisible = false },
            stringResource(R.string.discount_applied_text, "")
        )
    }

    if (pointAppliedVisible) {
        SuccessMessageBottomModal(
            { pointAppliedVisible = false },
            stringResource(R.string.point_applied_text)
        )
    }

    // Employees whose cart total exceeds their staff points cannot use the employee discount
    LaunchedEffect(uiState.cartData.isEmployeeDiscountApplied) {
        // Starts false on every run, so employeeError is always recomputed from the current cart
        // data.
        var showError = false
        if (UserAccountManager.getInstance().isLogged) {
            val userAccount = UserAccountManager.getInstance().userAccount
            // A null account passes the first test because it compares with != true. A null
            // isEmployeeDiscountApplied fails the == false test, so no error is shown for it.
            if (userAccount?.getCustomerServiceDisabled != true &&
                UserAccountManager.getInstance().employee &&
                uiState.cartData.isEmployeeDiscountApplied == false
            ) {
                // Example: with points of 500 and a total of 650, 650.0 > 500.0 and the error
                // shows. With a total of 400, or with points that are null or 0, it does not.
                if ((uiState.cartData.crmTotalEmployeePointAmount ?: 0L) > 0L) {
                    // The total is converted to Double before it is compared with the point amount.
                    val totalPrice = uiState.cartData.cartResponse?.totalPrice?.value?.toDouble() ?: 0.0
                    if (totalPrice > (uiState.cartData.crmTotalEmployeePointAmount ?: 0L).toDouble()) {
                        showError = true
                    }
                }
            }
        }
        employeeError = showError
    }

    if (employeeError) {
        // Uses Turkish grouping, so 12500 points become "12.500". The same string fills both
        // placeholders, once on its own and once with the currency symbol in front.
        val formattedPoints = NumberFormat.getNumberInstance(Locale("tr", "TR"))
            .format(uiState.cartData.crmTotalEmployeePointAmount ?: 0L)
        // Without an account a fixed fallback symbol is used.
        val currencySymbol = if (UserAccountManager.getInstance().userAccount != null) {
            UserAccountManager.getInstance().userAccount.currencySymbol
        } else {
            "\u20ba"
        }
        val errorMessage = uiState.cartData.employeeDiscountErrorMessage
        // A non-empty server message wins, with each " . " followed by a line break. Otherwise the
        // localized staff-points text is built from the formatted points.
        val message = if (errorMessage.isNullOrEmpty()) {
            stringResource(
                R.string.your_staff_points_s_therefore_your_basket_amount_should_be_at_most_s,
                formattedPoints,
                currencySymbol + formattedPoints
            )
        } else {
            uiState.cartData.employeeDiscountErrorMessage?.replace(" . ", " .\n")
                ?: stringResource(
                    R.string.your_staff_points_s_therefore_your_basket_amount_should_be_at_most_s,
                    formattedPoints,
                    currencySymbol + formattedPoints
                )
        }
        // Both the dismiss and the confirm callbacks only clear employeeError. The effect sets it
        // again only when isEmployeeDiscountApplied changes.
        CustomPopUp(
            { employeeError = false },
            CustomPopUpComponentUIModel(
                stringResource(R.string.employee_score_could_not_be_applied),
                message,
                stringResource(R.string.common_ok)
            ),
            { employeeError = false }
        )
    }

    // Fires whenever the view model puts new share text into state; null or empty text does
    // nothing.
    LaunchedEffect(uiState.sharedCartsText) {
        if (!uiState.sharedCartsText.isNullOrEmpty()) {
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, uiState.sharedCartsText)
                type = "text/plain"
            }
            try {
                context.startActivity(Intent.createChooser(intent, null))
            } catch (e: Exception) {
                // No app available to handle the share intent
            }
            // Clearing the text after each attempt, whether the chooser opened or not, lets a
            // later share with identical text change the key and fire again.
            viewModel.updateEvents(CartScreenUIEvents.CancelSharedCarts)
        }
    }

    var summaryDrawerOpened by rememberSaveable { mutableStateOf(false) }

    // Each drawer body is a lambda built in this composition. drawerContent decides which one
    // CustomModalDrawerWithContent shows.
    val discountDrawerContent: @Composable () -> Unit = {
        DiscountCodeDrawer(coroutineScope, drawerState, focusManager, viewModel, discountCodeFlag, onNavigateToConsentDetail, cartState)
    }
    val pointDrawerContent: @Composable () -> Unit = {
        UsePointsDrawer(viewModel, coroutineScope, drawerState, {
            viewModel.updateEvents(CartScreenUIEvents.ApplySelectedPoint)
        }, pointAppliedState)
    }
    val collectionDrawerContent: @Composable () -> Unit = {
        addToCollectionProduct.value?.let { product ->
            CollectionsDrawerContent(
                collectionsViewModel, coroutineScope, context, collectionsManager, busyProductKeys,
                addToCollectionProduct, isCollectionDialogShown, drawerState, product
            )
        }
    }
    val interactionSource = remember { MutableInteractionSource() }
    // The size drawer needs a product, so the effect below wraps it in a no-argument lambda before
    // storing it.
    val sizeChangeDrawerContent: @Composable (CartProductItemModel) -> Unit = { product ->
        SizeChangeDrawerContent(interactionSource, coroutineScope, drawerState, viewModel, cartState, product)
    }
    // Starts with the discount body. The summary, favorite-sheet and size-select paths assign a
    // body before calling drawerState.open().
    val drawerContent = remember { mutableStateOf<@Composable () -> Unit>(discountDrawerContent) }

    // A null product does nothing. Each new product swaps in the size body and opens the drawer.
    LaunchedEffect(uiState.openSizeSelectDrawer) {
        uiState.openSizeSelectDrawer?.let { product ->
            drawerContent.value = { sizeChangeDrawerContent(product) }
            coroutineScope.launch {
                drawerState.open()
            }
        }
    }

    // This also runs on first composition and whenever discount success turns false, so the drawer
    // is closed on either change; a success shows the applied message.
    LaunchedEffect(isDiscountSuccess) {
        discountAppliedVisible = isDiscountSuccess
        coroutineScope.launch {
            drawerState.close()
        }
    }

    // Scrolls to the top only once a reset is requested and the cart has loaded. Sending
    // ResetListPosition(false) clears the request, so the next true restarts this effect.
    LaunchedEffect(uiState.resetList, isCartSuccess) {
        if (uiState.resetList && isCartSuccess) {
            coroutineScope.launch {
                listState.scrollToItem(0)
            }
            viewModel.updateEvents(CartScreenUIEvents.ResetListPosition(false))
        }
    }

    // Runs once on entry: it fetches the cart and requests a list reset, which the effect above
    // performs after the cart data becomes Success.
    LaunchedEffect(Unit) {
        viewModel.updateEvents(CartScreenUIEvents.GetCart(false, null, true))
        viewModel.updateEvents(CartScreenUIEvents.ResetListPosition(true))
    }

    // Runs for each new cart data. It always updates the activity's cart count, and it makes a
    // checkout decision only while the activity reports checkout open.
    LaunchedEffect(uiState.cartData) {
        val cartResponse = uiState.cartData.cartResponse
        if (cartResponse != null) {
            (context.findActivity() as MainActivityActions).updateCartCount(cartResponse.totalUnitCount)
            val mainActions = context.findActivity() as MainActivityActions?
            if (mainActions != null && mainActions.isOpenCheckout()) {
                // Stays true in the branches that wait for another cart response or a login. Only
                // the branches that navigate or give up set it false and close checkout.
                var checkoutPending = true
                val userAccountManager = UserAccountManager.getInstance()
                val checkoutCartId = resolveCheckoutCartId(userAccountManager, cartResponse)
                // After a login result, the first logged-in response is not used. Both flags are
                // cleared and the cart is fetched again, and the next response runs this effect
                // again.
                if (userAccountManager.isLogged && waitForLoggedCheckoutCart) {
                    waitForLoggedCheckoutCart = false
                    checkoutCartRefreshRequested = false
                    viewModel.updateEvents(CartScreenUIEvents.GetCart(false, null, true))
                } else if (userAccountManager.isLogged && !checkoutCartId.isNullOrEmpty()) {
                    checkoutCartRefreshRequested = false
                    goToCheckout(checkoutCartId)
                    checkoutPending = false
                } else if (!userAccountManager.isLogged && !checkoutCartId.isNullOrEmpty()) {
                    checkoutCartRefreshRequested = false
                    goToCheckout(checkoutCartId)
                    checkoutPending = false
                } else if (!userAccountManager.isLogged) {
                    if (StaticUtil.notNullOrEmpty(userAccountManager.userGuestMailAdress)) {
                        val quickBuyActions = context.findActivity() as? MainActivityActions
                        quickBuyActions?.openQuickBuyCheckout()
                        val authPageType = quickBuyActions?.checkoutAuthPageType() ?: "redirect_checkout"
                        context.launchCheckUser(
                            CheckUserNavArgs(userAccountManager.userGuestCartGuid, false, null, null, authPageType)
                        )
                        viewModel.checkoutStepLogin()
                    } else {
                        val quickBuyActions = context.findActivity() as? MainActivityActions
                        quickBuyActions?.openQuickBuyCheckout()
                        val authPageType = quickBuyActions?.checkoutAuthPageType() ?: "redirect_checkout"
                        context.launchCheckUser(
                            CheckUserNavArgs(userAccountManager.userGuestCartGuid, false, null, null, authPageType)
                        )
                        viewModel.checkoutStepLogin()
                    }
                } else if (!checkoutCartRefreshRequested) {
                    checkoutCartRefreshRequested = true
                    viewModel.updateEvents(CartScreenUIEvents.GetCart(false, null, true))
                } else {
                    checkoutPending = false
                }
                // The bottom bar is hidden whichever branch ran.
                shouldBottomBarVisible(false)
                if (!checkoutPending) {
                    (context.findActivity() as MainActivityActions?)?.closeCheckout()
                }
            }
        }
    }

    // Collects auth results for as long as the screen is composed. A result that leaves the user
    // logged in marks the next cart response to be fetched again before checkout, as in the branch
    // above.
    LaunchedEffect(Unit) {
        AuthResultManager.events.collect {
            if (UserAccountManager.getInstance().isLogged) {
                waitForLoggedCheckoutCart = true
                viewModel.updateEvents(CartScreenUIEvents.GetCart(false, null, true))
            }
        }
    }

    // Also runs with null on first composition. Resetting to null afterwards lets the same cart id
    // trigger a redirect again.
    LaunchedEffect(uiState.redirectToCheckoutCartId) {
        uiState.redirectToCheckoutCartId?.let { goToCheckout(it) }
        viewModel.updateEvents(CartScreenUIEvents.RedirectCheckout(null))
    }

    // Derived, so readers recompose only when the list crosses from the first item to a later one
    // or back.
    val isListScrolled by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
    // Passed down to onCheckoutStart and buildCartItems. Setting loginPromptState to true from the
    // list shows the login pop-up below.
    val checkoutPendingState = remember { mutableStateOf(false) }
    val loginPromptState = remember { mutableStateOf(false) }
    var showLoginPopUp by loginPromptState
    var favoriteProduct by remember { mutableStateOf<CartProductItemModel?>(null) }
    var widgetFavoriteProduct by remember { mutableStateOf<WidgetComponentProductUIModel?>(null) }
    // Read by the favorite-channel effect to know which optimistic entry to confirm or drop.
    var lastFavoriteToggleKey by remember { mutableStateOf<String?>(null) }
    var lastFavoriteToggleTarget by remember { mutableStateOf<Boolean?>(null) }

    // Clears focus whenever the drawer closes, so a field inside the drawer does not keep it.
    LaunchedEffect(drawerState.isClosed) {
        if (drawerState.isClosed) {
            focusManager.clearFocus()
        }
    }

    val favoriteChannel by viewModel.favoriteChannel.collectAsStateWithLifecycle(UIState.Empty())

    // Confirm or roll back the optimistic favorite state once the favorite request finishes
    LaunchedEffect(favoriteChannel) {
        val state = favoriteChannel
        if (state is UIState.Success) {
            val key = lastFavoriteToggleKey
            val target = lastFavoriteToggleTarget
            // Example: for key "p1" with target true, a Success stores p1 = true, while an Error
            // removes p1 from the map. A blank key or null target changes nothing.
            if (!key.isNullOrBlank() && target != null) {
                favoriteOptimisticState[key] = target
                Logger.d(FAVORITE_FLOW_DEBUG_TAG, "cart_favorite_channel_success key=$key target=$target")
            }
        } else if (state is UIState.Error) {
            val key = lastFavoriteToggleKey
            if (!key.isNullOrBlank()) {
                favoriteOptimisticState.remove(key)
                Logger.d(FAVORITE_FLOW_DEBUG_TAG, "cart_favorite_channel_error_reset key=$key")
            }
        }
    }

    if (showLoginPopUp) {
        CustomPopUp(
            { showLoginPopUp = false },
            CustomPopUpComponentUIModel(
                stringResource(R.string.login_requested_title),
                stringResource(R.string.suggest_login_description_text_pop_up),
                stringResource(R.string.login_title),
                stringResource(R.string.common_cancel)
            ),
            {
                // Confirming opens the check-user flow with default arguments; dismissing only
                // hides the pop-up.
                context.launchCheckUser(CheckUserNavArgs())
            }
        )
    }

    val favoriteResult = favoriteChannel
    // The sheet shows while the last favorite result is AddedFavorite and a cart product is held.
    // Dismissing clears favoriteProduct, which hides the sheet even though the channel still holds
    // Success.
    if (favoriteResult is UIState.Success &&
        favoriteResult.data == ProductActionSuccessType.AddedFavorite &&
        favoriteProduct != null
    ) {
        Logger.d(
            FAVORITE_FLOW_DEBUG_TAG,
            "cart_favorite_bottom_sheet_show productId=${favoriteProduct?.productId} baseProductId=${favoriteProduct?.baseProductId}"
        )
        FavoriteAddedBottomSheet(
            { favoriteProduct = null },
            {
                // The collections drawer takes the product; the added-to-collection sheet waits until it is saved.
                addToCollectionProduct.value = favoriteProduct
                // Keeping this flag true hides the confirmation dialog below while the collections
                // drawer is open.
                isCollectionDialogShown.value = true
                drawerContent.value = collectionDrawerContent
                coroutineScope.launch { drawerState.open() }
            }
        )
    }

    if (widgetFavoriteProduct != null) {
        Logger.d(
            FAVORITE_FLOW_DEBUG_TAG,
            "cart_widget_favorite_bottom_sheet_show productId=${widgetFavoriteProduct?.productCode}"
        )
        FavoriteAddedBottomSheet(
            { widgetFavoriteProduct = null },
            {
                // Widget favorites go to the activity's own collection drawer with the product
                // code and image URL, not to this screen's drawer.
                widgetFavoriteProduct?.let {
                    (context.findActivity() as? MainActivityActions)?.openCollectionDrawer(it.productCode, it.imageUrl)
                }
            }
        )
    }

    if (addToCollectionProduct.value != null && !isCollectionDialogShown.value) {
        val product = addToCollectionProduct.value
        // Looks up the collection by base product id first, then by product id. It is null if
        // neither is known to the manager.
        val collectionId = product?.let {
            collectionsManager.getCollectionId(it.baseProductId) ?: collectionsManager.getCollectionId(it.productId)
        }
        AddToCollectionProductBottomDialog(
            addToCollectionProduct.value?.imageUrl.toString(),
            collectionId,
            { it?.let(onLoginRequired) },
            {
                addToCollectionProduct.value = null
                isCollectionDialogShown.value = false
            }
        )
    }

    // Dismissing the error pop-up fetches the cart again. The pop-up stays while isError remains
    // true in state.
    if (uiState.isError) {
        CustomPopUp(
            {
                viewModel.updateEvents(CartScreenUIEvents.GetCart(false, null, true))
            },
            CustomPopUpComponentUIModel(
                stringResource(R.string.error_something_wrong),
                uiState.errorMessage ?: stringResource(R.string.something_went_wrong_try_again_later),
                stringResource(R.string.common_ok)
            )
        )
    }

    if (uiState.showSummary) {
        // The final flag is true for guests, for logged-in non-employees, for accounts with
        // customer service disabled, and for an employee error while the discount is not applied.
        // && binds tighter than ||. Example: a logged-in employee with no error and service
        // enabled gets false.
        CartSummaryContent(
            Modifier,
            { isDiscount, productId ->
                // Each action closes the summary: the discount row then opens the discount drawer,
                // a product card its product page.
                viewModel.updateEvents(CartScreenUIEvents.ShowSummary(false))
                productId?.let { openPDP(context, it) }
                if (isDiscount) {
                    drawerContent.value = discountDrawerContent
                    coroutineScope.launch {
                        drawerState.open()
                    }
                }
            },
            uiState.cartData.cartResponse?.cartSummary,
            uiState.cartData.cartResponse?.entries?.map { it.product } ?: emptyList(),
            UserAccountManager.getInstance().isLogged && !UserAccountManager.getInstance().employee ||
                UserAccountManager.getInstance().isLogged &&
                UserAccountManager.getInstance().userAccount.getCustomerServiceDisabled ||
                employeeError && uiState.cartData.isEmployeeDiscountApplied != true ||
                !UserAccountManager.getInstance().isLogged
        )
    }

    // --- Loader Handler ---
    if (uiState.isLoading) {
        LoadingDialog()
    }

    if (uiState.showPopUp) {
        // The first button empties the cart, removes a favourite product, or moves the product to
        // the favourites; the second button of the last one only removes it.
        CustomPopUp(
            {
                viewModel.updateEvents(CartScreenUIEvents.DismissPopUp)
            },
            uiState.popType.getPopUpModel(context),
            {
                // RemoveProduct gets true only for NOT_FAVORITE_PRODUCT. For that type the second
                // button sends false for the same product.
                viewModel.updateEvents(
                    if (uiState.popType == CartScreenActionPopUpType.DELETE_CART) CartScreenUIEvents.DeleteCart
                    else CartScreenUIEvents.RemoveProduct(
                        uiState.popType == CartScreenActionPopUpType.NOT_FAVORITE_PRODUCT,
                        uiState.actionProductModel
                    )
                )
            },
            {
                if (uiState.popType == CartScreenActionPopUpType.NOT_FAVORITE_PRODUCT) {
                    viewModel.updateEvents(CartScreenUIEvents.RemoveProduct(false, uiState.actionProductModel))
                }
            }
        )
    }

    // While the employee error pop-up is shown, neither the drawer nor the cart layout is
    // composed.
    if (!employeeError) {
        CustomModalDrawerWithContent(
            drawerState,
            coroutineScope,
            drawerContent.value
        ) {
            // An empty product list shows the plain cart title without the share and delete icons,
            // and it hides the sticky checkout button.
            val hasProducts = uiState.cartData.products.isNotEmpty()
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .noRippleClick { focusManager.clearFocus() }
            ) {
                Column(modifier = Modifier.fillMaxSize()) {
                    // The count in the title comes from the cart summary and falls back to 0. The
                    // end icon shares the cart, and the second icon asks whether to remove
                    // everything.
                    TopBarView(
                        TopBarComponentUIModel(
                            title = if (hasProducts) stringResource(
                                R.string.cart_screen_top_bar_title,
                                uiState.cartData.cartResponse?.cartSummary?.numberOfProducts ?: 0
                            ) else stringResource(R.string.home_screen_bottom_bar_cart),
                            shouldShowBackIcon = false,
                            endIcon = if (hasProducts) ImageVector.vectorResource(R.drawable.icons_upload_1) else null,
                            end2Icon = if (hasProducts) ImageVector.vectorResource(R.drawable.icons_delete_2) else null
                        ),
                        onAction = { sendSharedCarts(viewModel) },
                        onMore = { showRemoveAllPopUp(viewModel, context) }
                    )
                    Separator()
                    LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
                        // The discount callback sets the discount-code flag and picks the discount
                        // body, and the points callback picks the points body. Neither opens the
                        // drawer here. The share callback forwards only non-null URLs.
                        buildCartItems(
                            viewModel, cartState, context, coroutineScope, drawerState, loginPromptState,
                            { _, _ ->
                                setDiscountCodeFlag(discountCodeFlag, true)
                                drawerContent.value = discountDrawerContent
                            },
                            { _, _ -> drawerContent.value = pointDrawerContent },
                            { url -> url?.let(onShare) }
                        )
                    }
                }
                if (hasProducts) {
                    // The checkout callback navigates only when onCheckoutStart supplies a
                    // non-null cart id.
                    CartStickyButton(
                        uiState.cartData.priceModel.price,
                        uiState.cartData.totalEarnings,
                        { showDeliveryFeeSummary(viewModel, context) },
                        { onCheckoutStart({ it?.let(goToCheckout) }, context, viewModel, cartState, checkoutPendingState) }
                    )
                }
                // Shown only after the first item has scrolled out of view, and it scrolls the
                // list back to the top.
                if (isListScrolled) {
                    ListResetButton { scrollCartToTopAction(coroutineScope, listState) }
                }
            }
        }
    }
}
