/*
 * Shows MainActivity's overlays and a size-picking drawer, each driven by flags on
 * MainActivityUIStateModel. Each overlay reports dismissals and button actions back as
 * MainActivityUIState events through viewModel.updateEvents. The overlay stays on screen until the
 * new state no longer sets its flag. The flags are checked one by one, so several overlays can be
 * composed at the same time. ProductSelectSizeDrawerContent builds a size list from the selected
 * product. A tap sends it to add-to-cart, notify-on-sale or the caller's callback, and then the
 * drawer closes.
 */
package com.selroren.app.ui.home.composables

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.ui.home.MainActivityUIState
import com.selroren.app.ui.home.MainActivityUIStateModel
import com.selroren.app.ui.home.MainViewModel
import com.selroren.core.analytics.quin.manager.QuinActionState
import com.selroren.core.data.navigation.CheckUserNavArgs
import com.selroren.core.data.product.listing.ProductSizeData
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.utils.convertToSizeList
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.bottomModal.SuccessMessageBottomModal
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.product.AddToProductBottomDialog
import com.selroren.core.ui.custom.view.product_listing.selected_sizes.ProductListingSelectedSizesPopup
import com.selroren.core.ui.custom.view.quin.QuinActionDialog
import com.selroren.core.ui.utils.launchCheckUser
import com.selroren.core.ui.utils.vibrate
import com.selroren.feature.checkout.ui.components.PurchaseLoadingContent
import com.selroren.feature.checkout.ui.screens.order_success.CheckoutOrderSuccessScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared modal/dialog tree for MainActivity:
 * - checkout order success screen
 * - loading content
 * - quin action dialog and error popup
 * - login success modal
 * - add-to-cart bottom dialog
 * - login requested / notify-on-sale popups
 */
@Composable
fun MainDialogsAndModals(
    uiState: MainActivityUIStateModel,
    quinUiState: QuinActionState,
    viewModel: MainViewModel,
    onQuinClick: () -> Unit,
) {

    // ---- Checkout order success (overlay) ----
    if (uiState.checkoutOrderSuccess) {
        // Composed for as long as checkoutOrderSuccess is true. Going back sends
        // ResetCheckoutOrderSuccess, and the screen goes away only once the state drops the flag.
        CheckoutOrderSuccessScreen(
            guestMail = uiState.checkoutOrderGuestMailAddress,
            onBackClick = { viewModel.updateEvents(MainActivityUIState.ResetCheckoutOrderSuccess) },
        )
    }

    // ---- Loading content (purchase) ----
    if (uiState.showLoadingContent) {
        // Has no callbacks, so it depends entirely on showLoadingContent being cleared elsewhere.
        PurchaseLoadingContent()
    }

    // ---- Quin action dialog ----
    val clipboard = LocalClipboardManager.current
    // Composed every time, unlike the other overlays here; whether it shows is left to
    // quinUiState. The clipboard is read above in composable scope because CompositionLocal values
    // can't be read inside the plain onCopy lambda.
    QuinActionDialog(
        state = quinUiState,
        onDismiss = { viewModel.updateEvents(MainActivityUIState.DismissQuinAction) },
        onCopy = { text ->
            clipboard.setText(AnnotatedString(text))
        }
    )

    // ---- Login welcome modal ----
    if (uiState.showLoginModal) {
        // The welcome text and the raw animation resource both come from core resources.
        // Dismissing sends ChangeLoginModalState(false) to turn the flag off.
        SuccessMessageBottomModal(
            onDismissRequest = { viewModel.updateEvents(MainActivityUIState.ChangeLoginModalState(false)) },
            message = stringResource(id = R.string.login_success_welcome_message),
            rawRes = R.raw.popover_welcome
        )
    }

    // ---- Error popup ----
    uiState.errorMessage?.let { errorMessage ->
        if (errorMessage.isNotEmpty()) {
            // Reached only for a non-null, non-empty message. Null or "" shows nothing, so the
            // view model can clear the popup by setting either one.
            CustomPopUp(
                onDismiss = { viewModel.updateEvents(MainActivityUIState.HideErrorMessage) },
                model = CustomPopUpComponentUIModel(
                    title = stringResource(id = R.string.common_error_title),
                    description = uiState.errorMessage.toString(),
                    firstButtonText = stringResource(id = R.string.common_ok),
                ),
            )
        }
    }

    // ---- Added to cart bottom dialog ----
    if (uiState.isAddedCart) {
        // The safe call followed by toString turns a missing product or a null imageUrl into the
        // text "null", not into Kotlin null.
        val productImageUrl = uiState.getSelectedProductDetail?.imageUrl.toString()
        // The button and the dismissal run the same two steps: ResetUIStates first, then the
        // caller's onQuinClick.
        AddToProductBottomDialog(
            imageUrl = productImageUrl,
            onButtonClick = {
                viewModel.updateEvents(MainActivityUIState.ResetUIStates)
                onQuinClick.invoke()
            },
            onDismissRequest = {
                viewModel.updateEvents(MainActivityUIState.ResetUIStates)
                onQuinClick.invoke()
            }
        )
    }

    // ---- Login requested popup ----
    val context = LocalContext.current
    // The context is read outside this branch, so the primary-click lambda below can use it
    // without reading a CompositionLocal.
    if (uiState.showNotLoginInUserPopup) {
        // The primary button starts the check-user flow with default CheckUserNavArgs. Only
        // onDismiss sends HideNotLoginInUserPopup.
        CustomPopUp(
            onDismiss = { viewModel.updateEvents(MainActivityUIState.HideNotLoginInUserPopup) },
            model = CustomPopUpComponentUIModel(
                title = stringResource(id = R.string.login_requested_title),
                description = stringResource(id = R.string.suggest_login_description_text_pop_up),
                firstButtonText = stringResource(id = R.string.login_title),
                secondButtonText = stringResource(id = R.string.common_cancel),
            ),
            onPrimaryClick = {
                context.launchCheckUser(args = CheckUserNavArgs())
            },
        )
    }

    // ---- Notify-on-sale confirmation ----
    if (uiState.showNotifyOnSalePopup) {
        // The primary button and the dismissal send the same HideNotifyOnSalePopup event.
        CustomPopUp(
            onDismiss = { viewModel.updateEvents(MainActivityUIState.HideNotifyOnSalePopup) },
            model = CustomPopUpComponentUIModel(
                title = stringResource(id = R.string.your_request_has_been_received),
                description = stringResource(id = R.string.product_notify_when_stock_desc_new),
                firstButtonText = stringResource(id = R.string.common_ok),
            ),
            onPrimaryClick = {
                viewModel.updateEvents(MainActivityUIState.HideNotifyOnSalePopup)
            },
        )
    }
}

/**
 * Shared drawer content for selecting product size.
 */
@Composable
internal fun ProductSelectSizeDrawerContent(
    uiState: MainActivityUIStateModel,
    drawerState: DrawerState,
    viewModel: MainViewModel,
    vibrateCallback: (isVibrate: Boolean) -> Unit,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
) {
    // Read once here and captured by the size-click lambda, which can't read CompositionLocals
    // itself.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(color = Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Adds fixed top padding above the size list.
        Spacer(modifier = Modifier.height(24.dp))
        // A null product or null sizeOptions gives an empty list, so the popup gets no sizes
        // instead of failing.
        val sizeValues = uiState.getSelectedProductDetail?.sizeOptions?.toList() ?: listOf()
        // convertToSizeList takes both the product and its raw values. A mutable copy is passed to
        // the popup.
        val sizeOptions: MutableList<ProductSizeData> =
            convertToSizeList(uiState.getSelectedProductDetail, sizeValues).toMutableList()
        // Every size tap ends by closing the drawer in the given scope, because DrawerState.close
        // suspends. This happens whichever branch runs: add-to-cart, notify-on-sale or the
        // callback.
        ProductListingSelectedSizesPopup(
            list = sizeOptions,
            onSizeClick = { sizeData ->
                if (context is Activity) {
                    // Haptic feedback is tried only when the context is an Activity. Other
                    // contexts skip it.
                    context.vibrate()
                }
                sizeData.outOfStock?.let { isOutOfStock ->
                    if (isOutOfStock) {
                        // When outOfStock is null, the let block is skipped and the elvis sends
                        // SelectedSizeAddToCart. A size with unknown stock is therefore treated
                        // like one in stock.
                        if (UserAccountManager.getInstance().isLogged()) {
                            // Out of stock and logged in, so the view model gets a notify-on-sale
                            // request for this size.
                            viewModel.updateEvents(MainActivityUIState.NotifyOnSaleClicked(sizeData))
                        } else {
                            // Out of stock and not logged in, so nothing goes to the view model.
                            // The caller is told through vibrateCallback(true).
                            vibrateCallback(true)
                        }
                    } else {
                        // In stock (outOfStock == false): the size goes straight to add-to-cart.
                        viewModel.updateEvents(MainActivityUIState.SelectedSizeAddToCart(sizeData))
                    }
                } ?: viewModel.updateEvents(MainActivityUIState.SelectedSizeAddToCart(sizeData))

                coroutineScope.launch { drawerState.close() }
            },
            isOpen = false,
            state = drawerState,
            onDismiss = {
                coroutineScope.launch { drawerState.close() }
            },
            quickBuy = "false",
        )
    }
}
