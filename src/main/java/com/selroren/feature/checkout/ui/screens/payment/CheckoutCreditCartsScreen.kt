/*
 * Shows the checkout saved-cards screen and turns flags in the payment view model's state into
 * one-time navigation calls. The state is collected with lifecycle awareness, and the current
 * back-stack route is tracked beside it. Three flags drive navigation: one sends an OTP request,
 * one goes back and then reports completion, and one opens the payment screen. The masterpass user
 * status decides whether the body is empty, calls the fallback, or shows the card list. A loading
 * dialog is layered on top while the state says it is loading.
 */
package com.selroren.feature.checkout.ui.screens.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState

import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.data.ui_model.checkout.masterpass.MASTERPASS_USER_TYPE
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.feature.checkout.ui.screens.payment.content.credit_card.CreditCardsContent

@Composable
fun CheckoutCreditCartsScreen(
    controller: NavController,
    model: CheckoutPaymentViewModel,
    onBackClick: () -> Unit,
    onFallbackToPayment: () -> Unit,
    onSendOtp: (String, String) -> Unit,
    onOpenPaymentScreen: () -> Unit
) {
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val navBackStackEntry by controller.currentBackStackEntryAsState()

    // The effect is keyed on both the flag and the route, so it runs again when either changes.
    // The route check stops a second OTP request once the OTP destination is on top. For example,
    // with showOtpScreen true on "checkout_screen_credit_cards", onSendOtp fires; after navigation
    // the route matches the OTP template and nothing is sent.
    LaunchedEffect(uiState.showOtpScreen, navBackStackEntry?.destination?.route) {
        if (uiState.showOtpScreen && navBackStackEntry?.destination?.route != "payment_otp_screen/{otpType}/{phoneNumber}") {
            // The `!!` throws NullPointerException if the stored account has no phone number.
            val phoneNumber = UserAccountManager.getInstance().getUserAccount().userPhoneNumber!!

            onSendOtp(
                "masterpass",
                phoneNumber
            )
        }
    }

    // This check runs during composition rather than in an effect. The route check keeps
    // onBackClick from repeating once this destination has left the top. The completion event is
    // sent right after the back call.
    if (uiState.hideCreditCardsScreen && navBackStackEntry?.destination?.route == "checkout_screen_credit_cards") {
        onBackClick()
        model.updateUIEvent(CheckoutPaymentUIState.HideCreditCardsScreenCompleted)
    }

    // Keyed only on the flag, so onOpenPaymentScreen fires once each time the flag changes to
    // true, not on every recomposition.
    LaunchedEffect(uiState.openPaymentScreen) {
        if (uiState.openPaymentScreen) {
            onOpenPaymentScreen()
        }
    }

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
            horizontalAlignment = Alignment.Start,
        ) {
            TopBarView(
                model = TopBarComponentUIModel(stringResource(R.string.my_cards), true),
                onBack = onBackClick
            )
            Separator()

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Both the null status and HAVE_MASTERPASS_BUT_NOT_LINKED_TO_CLIENT render an
                // empty scroll area. Only a linked masterpass user gets the card list.
                when (uiState.masterPassUserStatus) {
                    null -> {}
                    MASTERPASS_USER_TYPE.CANNOT_USE_MASTERPASS,
                    MASTERPASS_USER_TYPE.NOT_MASTERPASS_USER_OR_HAVE_NO_CREDIT_CARDS -> {
                        // Runs once when the status enters this branch, not on each recomposition.
                        LaunchedEffect(uiState.masterPassUserStatus) {
                            onFallbackToPayment()
                        }
                    }

                    MASTERPASS_USER_TYPE.HAVE_MASTERPASS_BUT_NOT_LINKED_TO_CLIENT -> {}

                    MASTERPASS_USER_TYPE.HAVE_MASTERPASS_AND_LINKED_TO_CLIENT -> {
                        CreditCardsContent(uiState, model, onFallbackToPayment)
                    }
                }
            }
        }
    }

    // It is composed after the Box, so the dialog appears over the screen content.
    if(uiState.isLoading)
        LoadingDialog()
}
