/*
 * Shows the 3D Secure verification step of checkout, drawing everything from the ui state of
 * CheckoutPaymentViewModel. The "masterpass" payment type inflates a MasterPass web view that the
 * view model validates and that reports load progress back. Any other type renders the htmlContent
 * of paymentVerifyUser and passes its payment result to finishPurchase. Leaving is state driven:
 * effects call onCloseClick or onOrderSuccess once the matching flag turns true, and isLoading
 * adds a dialog on top.
 */
package com.selroren.feature.checkout.ui.screens.payment.secure_3d

import android.view.LayoutInflater
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import pelriren.masterpass.attributes.MasterPassWebView

import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.custom.view.web_view.LoadWebView
import com.selroren.core.ui.utils.BackInvokeHandler
import com.selroren.feature.checkout.ui.components.PurchaseLoadingContent
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentUIState
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentViewModel

@Composable
fun PaymentSecure3dScreen(
    paymentViewModel: CheckoutPaymentViewModel,
    onOrderSuccess: () -> Unit,
    paymentType: String,
    onCloseClick: () -> Unit
) {
    val uiState by paymentViewModel.uiState.collectAsStateWithLifecycle()
    val focusManager = LocalFocusManager.current
    // Remembered so the same source survives recomposition; it is passed to clickable only so that
    // the ripple can be turned off on the content area.
    val interractionSource = remember { MutableInteractionSource() }
    val context = LocalContext.current

    // The effect is keyed on the flag, so it restarts only when the flag changes. A change from
    // false to true calls onCloseClick once, and later recompositions with the flag still true do
    // not call it again.
    LaunchedEffect(uiState.isClosed3DSecure) {
        if (uiState.isClosed3DSecure){
            onCloseClick()
        }
    }

    // This uses the same keyed pattern as the close effect, so onOrderSuccess fires once each time
    // openCheckoutOrderSuccess changes from false to true.
    LaunchedEffect(uiState.openCheckoutOrderSuccess) {
        if (uiState.openCheckoutOrderSuccess){
            onOrderSuccess()
        }
    }

    // The handler receives !showLoadingContent, which is false while the purchase loading view
    // shows. Otherwise, back presses call onCloseClick directly instead of sending the view model
    // event that the close icon uses.
    BackInvokeHandler(!uiState.showLoadingContent,
        callback = { onCloseClick() }
    )

    // The web views sit inside the else branch, so setting showLoadingContent to true removes them
    // from composition. Setting it back to false rebuilds them from their factories.
    if (uiState.showLoadingContent) PurchaseLoadingContent()
    else {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The close icon only sends UpdateSecure3DState(true) to the view model; this
                // screen closes when isClosed3DSecure comes back true.
                TopBarView(
                    model = TopBarComponentUIModel(
                        title = stringResource(id = R.string.secure_for_3d),
                        shouldShowBackIcon = false,
                        endIcon = ImageVector.vectorResource(id = R.drawable.icons_close_remove_1)
                    ),
                    onAction = {
                        paymentViewModel.updateUIEvent(CheckoutPaymentUIState.UpdateSecure3DState(true))
                    }
                )
                Separator()
                // Tapping empty space in this column clears focus, and indication is null so no
                // ripple is drawn.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            start = 16.dp,
                            top = 30.dp,
                            end = 16.dp
                        )
                        .background(Color.White)
                        .clickable(
                            interactionSource = interractionSource,
                            indication = null,
                            onClick = {
                                focusManager.clearFocus()
                            }
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    if (paymentType == "masterpass") {
                        // The factory runs when the view first enters composition, so
                        // validatePaymentTransaction runs once per creation of the view. The
                        // update block is empty, so later state changes leave the view untouched.
                        AndroidView(
                            factory = { context ->
                                LayoutInflater.from(context).inflate(R.layout.content_full_screen_masterpass_webview, null, false).apply {
                                    // Layout XML'den MPWebView view'ını bulun ve referansını alın
                                    val mpWebView = findViewById<MasterPassWebView>(R.id.mPWebView)!!

                                    // MasterPass MPWebView için işlem başlatın
                                    paymentViewModel.validatePaymentTransaction(mpWebView)

                                    // Maps page progress to loading events. A progress of 40 sends
                                    // UpdateLoadingState(true) and 100 sends
                                    // UpdateLoadingState(false), so every step below 100 repeats
                                    // the true event.
                                    mpWebView.webChromeClient = object : WebChromeClient() {
                                        override fun onProgressChanged(view: WebView, newProgress: Int) {
                                            super.onProgressChanged(view, newProgress)

                                            if (newProgress < 100) {
                                                paymentViewModel.updateUIEvent(CheckoutPaymentUIState.UpdateLoadingState(true))
                                            } else {
                                                paymentViewModel.updateUIEvent(CheckoutPaymentUIState.UpdateLoadingState(false))
                                            }
                                        }
                                    }

                                    // An SSL error on the MasterPass page cancels that load, and
                                    // the error argument is ignored.
                                    mpWebView.setSSLErrorCallback { handler, _ ->
                                        handler.cancel()
                                    }
                                }
                            },
                            modifier = Modifier.fillMaxSize(),
                            update = { view ->
                            }
                        )
                    }
                    else {
                        val html = uiState.paymentVerifyUser?.htmlContent
                        // A null paymentVerifyUser, a null htmlContent or an empty string all
                        // render nothing here. The non-null assertion below holds because this
                        // check excludes null.
                        if (html.isNullOrEmpty().not()){
                            LoadWebView(
                                content = html!!,
                                context = context,
                                onPaymentResult = { data ->
                                    paymentViewModel.finishPurchase(data)
                                },
                                isPayment = true,
                            )
                        }
                    }
                }
            }
        }
    }

    // This sits outside the loading branch, so the dialog can overlay either the purchase loading
    // content or the web page.
    if (uiState.isLoading) LoadingDialog()
}
