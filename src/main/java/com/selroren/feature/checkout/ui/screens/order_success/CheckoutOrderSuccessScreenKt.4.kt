@file:OptIn(ExperimentalMaterialApi::class)

package com.selroren.feature.checkout.ui.screens.order_success

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.unit.Dp

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import com.google.accompanist.systemuicontroller.SystemUiController
import com.selroren.app.managers.CheckoutManager
import com.selroren.app.managers.RemoteConfigAccess
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.navigation.CheckUserNavArgs
import com.selroren.core.data.ui_model.combine.ProductUIModel
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.launchCheckUser
import com.selroren.core.ui.utils.openGooglePlay
import com.selroren.feature.profile.collections.CollectionViewModel
import com.selroren.feature.profile.collections.PDPCollectionsScreen

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun noOpAction() = Unit

private fun noOpStringAction(text: String) = Unit

private fun noOpStringCallback(text: String) = Unit

private fun setOverlayVisible(state: MutableState<Boolean>, visible: Boolean) {
    state.value = visible
}

private fun isLoginPopupVisible(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setLoginPopupVisible(state: MutableState<Boolean>, visible: Boolean) {
    state.value = visible
}

private fun getPendingFavoriteProduct(state: MutableState<ProductUIModel?>): ProductUIModel? {
    return state.value
}

private fun setPendingFavoriteProduct(state: MutableState<ProductUIModel?>, product: ProductUIModel?) {
    state.value = product
}

private fun getSurveyOpenCount(state: MutableIntState): Int {
    return state.intValue
}

private fun setSurveyOpenCount(state: MutableIntState, count: Int) {
    state.intValue = count
}

private fun getSurveyContentHeight(state: MutableIntState): Int {
    return state.intValue
}

private fun setSurveyContentHeight(state: MutableIntState, height: Int) {
    state.intValue = height
}

private fun getSurveyLoadProgress(state: MutableIntState): Int {
    return state.intValue
}

private fun setSurveyLoadProgress(state: MutableIntState, progress: Int) {
    state.intValue = progress
}

// Back press first closes the overlay; otherwise leaves the screen for home
private fun handleBackPress(
    context: Context,
    onClose: () -> Unit,
    overlayState: MutableState<Boolean>,
    homeNavigatedState: MutableState<Boolean>
) {
    if (isOverlayVisible(overlayState)) {
        setOverlayVisible(overlayState, false)
    } else {
        // The cast requires the hosting activity to implement MainActivityActions. Otherwise it
        // throws ClassCastException.
        goToHomeScreen(context.findActivity() as MainActivityActions)
        // Set before onClose so the dispose handler sees the flag and skips a second onClose.
        setHomeNavigated(homeNavigatedState, true)
        onClose()
    }
}

/**
 * Runs onClose on disposal only if the back-press path has not already called it, so onClose fires
 * once per exit.
 */
private fun DisposableEffectScope.closeOnDispose(
    onClose: () -> Unit,
    homeNavigatedState: MutableState<Boolean>
): DisposableEffectResult = onDispose {
    if (!isHomeNavigated(homeNavigatedState)) {
        onClose()
    }
}

private fun getComposition(result: LottieCompositionResult): LottieComposition? {
    return result.value
}

private fun getAnimationProgress(state: LottieAnimationState): Float {
    return state.value
}

private fun applySystemBarColors(controller: SystemUiController) {
    // The second argument requests dark icons on both bars.
    controller.setStatusBarColor(Color.Transparent, true)
    controller.setNavigationBarColor(Color.White, true)
}

private fun hideOverlay(state: MutableState<Boolean>) {
    setOverlayVisible(state, false)
}

@Composable
private fun ColumnScope.SurveySheet(
    context: Context,
    isPreviewMode: Boolean,
    minSheetHeight: Dp,
    maxSheetHeight: Dp,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    heightChangeThreshold: Int,
    openCountState: MutableIntState,
    loadProgressState: MutableIntState,
    contentHeightState: MutableIntState
) {
    SurveyBottomSheetContent(
        context,
        isPreviewMode,
        RemoteConfigAccess.surveyUrl,
        getSurveyOpenCount(openCountState),
        minSheetHeight,
        maxSheetHeight,
        { progress: Int -> setSurveyLoadProgress(loadProgressState, progress) },
        { scope.launch { sheetState.hide() } },
        { url: String ->
            if (url.contains("storefront.example")) {
                // Only URLs containing this host hide the sheet. Any other navigation leaves it
                // open.
                scope.launch { sheetState.hide() }
            }
        },
        { height: Int ->
            // Ignore small height changes to avoid resizing the sheet on every measure
            if (height > 0 && (getSurveyContentHeight(contentHeightState) == 0 ||
                        abs(getSurveyContentHeight(contentHeightState) - height) >= heightChangeThreshold)
            ) {
                // A stored 0 means no height has been taken yet, so the first positive height is
                // always kept. After that, with a threshold of 50 and 600 stored, 630 is ignored
                // and 660 replaces it. Zero and negative heights are never stored.
                setSurveyContentHeight(contentHeightState, height)
            }
        }
    )
}

@Composable
private fun OrderSuccessBody(
    modifier: Modifier,
    isPreviewMode: Boolean,
    configuration: Configuration,
    orderNo: String,
    clipboardManager: ClipboardManager,
    guestMail: String,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    viewModel: CheckoutOrderSuccessViewModel,
    context: Context,
    onClose: () -> Unit,
    onShowMessage: (String) -> Unit,
    animationState: LottieAnimationState,
    uiState: State<CheckoutOrderSuccessUIStateModel>,
    overlayState: MutableState<Boolean>,
    openCountState: MutableIntState,
    contentHeightState: MutableIntState,
    pendingFavoriteState: MutableState<ProductUIModel?>,
    loginPopupState: MutableState<Boolean>
) {
    OrderSuccessContent(
        modifier,
        !isPreviewMode,
        configuration,
        getAnimationProgress(animationState),
        orderNo,
        clipboardManager,
        readUiState(uiState).isSurveyVisible,
        isPreviewMode || !UserAccountManager.getInstance().isLogged(),
        readUiState(uiState).purchaseProducts,
        guestMail,
        { setOverlayVisible(overlayState, true) },
        {
            // The survey opens only outside preview and only when the configured URL is non-blank.
            // Otherwise the tap does nothing.
            if (!isPreviewMode && RemoteConfigAccess.surveyUrl.isNotBlank()) {
                setSurveyOpenCount(openCountState, getSurveyOpenCount(openCountState) + 1)
                // Clearing the height to 0 lets the first height measured after this open bypass
                // the threshold.
                setSurveyContentHeight(contentHeightState, 0)
                scope.launch { sheetState.show() }
                viewModel.onSurveyOpened()
            }
        },
        {
            // In preview the screen only closes, without navigating home.
            if (!isPreviewMode) {
                goToHomeScreen(context.findActivity() as MainActivityActions)
            }
            onClose()
        },
        {
            if (!isPreviewMode) {
                // The order number is cleared first. Registration and onClose run only inside the
                // completion callback, whatever Boolean it reports. In preview nothing happens.
                CheckoutManager.getInstance().setOrderNo(null) { _: Boolean ->
                    goToRegister(context, guestMail)
                    onClose()
                }
            }
        },
        { context.openGooglePlay() },
        onShowMessage,
        { product: ProductUIModel ->
            setPendingFavoriteProduct(pendingFavoriteState, if (!product.isFavorite) product else null)
            // The login popup is shown only if handleFavoriteAction invokes this callback.
            handleFavoriteAction(product, viewModel) { setLoginPopupVisible(loginPopupState, true) }
        }
    )
}

private fun dismissCollection(viewModel: CheckoutOrderSuccessViewModel, state: State<CheckoutOrderSuccessUIStateModel>) {
    viewModel.onEvent(CheckoutOrderSuccessEvent.DismissCollection(readUiState(state).showCollectionPopup))
}

private fun isHomeNavigated(state: MutableState<Boolean>): Boolean {
    return state.value
}

@Composable
private fun CollectionPopupContent(
    collectionViewModel: CollectionViewModel,
    viewModel: CheckoutOrderSuccessViewModel,
    state: State<CheckoutOrderSuccessUIStateModel>
) {
    PDPCollectionsScreen(
        collectionViewModel,
        { collectionId: String? ->
            if (collectionId != null) {
                viewModel.onEvent(
                    CheckoutOrderSuccessEvent.AddToCollection(
                        readUiState(state).showCollectionPopup,
                        collectionId
                    )
                )
            }
            viewModel.onEvent(CheckoutOrderSuccessEvent.DismissCollection(readUiState(state).showCollectionPopup))
        },
        readUiState(state).showCollectionPopup?.productId ?: ""
    )
}

private fun forwardMessage(onShowMessage: (String) -> Unit, message: String?) {
    // A null message is dropped instead of being shown.
    if (message != null) {
        onShowMessage(message)
    }
}

private fun dismissCollectionPopup(viewModel: CheckoutOrderSuccessViewModel) {
    viewModel.onEvent(CheckoutOrderSuccessEvent.DismissCollectionPopup)
}

private fun hideLoginPopup(state: MutableState<Boolean>) {
    setLoginPopupVisible(state, false)
}

private fun openCheckUser(context: Context) {
    launchCheckUser(context, CheckUserNavArgs())
}
