/*
 * Renders the payment step of checkout and keeps two view models in step: CheckoutPaymentViewModel
 * holds payment-side state such as cards, consent, popups and verification results, while
 * CheckoutViewModel holds the overall checkout, including payment type, installments, cart data
 * and the 3D Secure flag. A chain of LaunchedEffects copies values from one view model's state
 * into the other whenever their keys change. The step indicator and the sticky button both check
 * the input here (card present, consent ticked, phone length) and then send StartPayment to
 * whichever view model handles the selected type. OTP, 3D Secure and order-success navigation
 * follow state flags, with effect keys or remembered booleans making each one open a single time.
 * Popups are driven by local flags or by view-model fields.
 */
package com.selroren.feature.checkout.ui.screens.payment

import android.webkit.WebView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.selroren.app.data.payment.PaymentModesData
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.utils.SelrorenConsentTypes
import com.selroren.app.utils.ScreenRoutes
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.data.ui_model.checkout.masterpass.MASTERPASS_USER_TYPE
import com.selroren.core.data.ui_model.checkout.masterpass.VERIFY_USER_TYPE
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.filter.ItemCheckbox
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.text.HighlightedText
import com.selroren.core.ui.custom.view.text.Highlight
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.theme.TextColorNavyBlue
import com.selroren.core.ui.theme.TransparentGrayBackgroundColor
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.utils.isAppInstalled
import com.selroren.feature.checkout.ui.CheckoutStateEvents
import com.selroren.feature.checkout.ui.CheckoutViewModel
import com.selroren.feature.checkout.ui.components.CheckoutStepIndicator
import com.selroren.feature.checkout.ui.components.CheckoutStepIndicatorNavigationType
import com.selroren.feature.checkout.ui.components.CheckoutStickyButton
import com.selroren.feature.checkout.ui.components.PaymentModeTypeWorldPay
import com.selroren.feature.checkout.ui.components.PurchaseLoadingContent
import com.selroren.feature.checkout.ui.screens.payment.content.PaymentContent
import com.selroren.feature.checkout.ui.screens.payment.hepsipay.hepsiPayPaymentCompletedButtonClicked
import com.selroren.feature.checkout.ui.screens.payment.otp.PaymentOtpStateEvents
import com.selroren.feature.cart.ui.content.summary.CartSummaryContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The screen moves to other destinations only through the callback parameters. controller is used
 * just to watch the current back stack entry so the OTP route can be compared.
 */
@Composable
fun CheckoutPaymentScreen(
    controller: NavController,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    viewModel: CheckoutPaymentViewModel,
    mainCheckoutViewModel: CheckoutViewModel,
    onCreditCardsNavigate: () -> Unit,
    onAddCreditCardNavigate: () -> Unit,
    openPaymentOtpScreen: (otpType: String, mobileNumber: String) -> Unit,
    openSecure3dScreen: (paymentType: String) -> Unit,
    onOrderSuccess: () -> Unit,
    onConsentClick: (route: String) -> Unit,
    onProductClick: (productId: String) -> Unit
) {
    val context = LocalContext.current
    // Both states are read through .value at the moment they are used. Click lambdas and effect
    // bodies therefore see the latest state when they run, not a snapshot taken when they were
    // created.
    val paymentUIState = viewModel.uiState.collectAsStateWithLifecycle()
    val mainUiState = mainCheckoutViewModel.uiState.collectAsStateWithLifecycle()
    // Resolved here in composition because the highlight click lambdas below need these titles and
    // cannot call stringResource themselves. Each title is used as the link text and again as the
    // consent detail title.
    val displayContractOfSaleAgreementOptionText =
        stringResource(R.string.checkout_purchase_terms_agreement_title)
    val displaySalesAgreementOptionText =
        stringResource(R.string.checkout_contract_of_sale_title)
    // Held as state so the OTP effect below runs again whenever the destination changes.
    val currentBackStackEntry by controller.currentBackStackEntryAsState()
    // Local mirror of the download-app popup flag. It is set from the view-model flag by the first
    // effect and from the deeplink effect, and it is cleared locally on dismiss.
    var worldPayOrYapiKrediDownloadPopup by remember { mutableStateOf(false) }
    // Receives the WebView created inside PaymentContent. The sticky button later passes it to
    // hepsiPayPaymentCompletedButtonClicked.
    val hepsiPayWebView = remember { mutableStateOf<WebView?>(null) }
    // Readiness flag that PaymentContent writes. While it is false, the HEPSI_PAY branch of the
    // sticky button only shows the generic error popup.
    val hepsiPayPaymentReady =
        remember { mutableStateOf(false) }

    // Copies the value only when the view-model flag itself changes. A true set locally by the
    // deeplink effect therefore stays until it is dismissed or the flag changes.
    LaunchedEffect(paymentUIState.value.showWorldPayOrYapiKrediDownloadPopup) {
        worldPayOrYapiKrediDownloadPopup = paymentUIState.value.showWorldPayOrYapiKrediDownloadPopup
    }
    // Runs once each time the screen enters composition and clears flags left from an earlier
    // visit. For example, resetting showOtpScreen to false stops the OTP effect below from
    // reopening the OTP screen on return.
    LaunchedEffect(Unit) {
        viewModel.updateUIEvent(CheckoutPaymentUIState.ResetOpenPaymentScreenValue)
        viewModel.updateUIEvent(CheckoutPaymentUIState.UpdateOtpScreenState(false))
        viewModel.updateUIEvent(CheckoutPaymentUIState.ResetOtpSuccessState)
        viewModel.updateUIEvent(CheckoutPaymentUIState.ResetMasterPassVerifyStatus)

        // Also resets the OTP timer, so a new OTP screen starts counting from the beginning.
        viewModel.updateOtpEvents(PaymentOtpStateEvents.ResetTime)
    }
    LaunchedEffect(Unit) {
        // Each emission of cardPointUseSuccess goes to a RefreshCheckoutCollector built around the
        // main view model. Collection is cancelled when the screen leaves composition.
        viewModel.cardPointUseSuccess.collect(RefreshCheckoutCollector(mainCheckoutViewModel))
    }
    LaunchedEffect(
        paymentUIState.value.creditCardUIModel
    ) {
        // copy keeps every other field of checkoutPaymentUIModel. Only the card model is replaced,
        // so the empty-card checks further down, which read the main view model's copy, see the
        // latest card.
        mainCheckoutViewModel.updateUIEvents(
            CheckoutStateEvents.UpdatePaymentUIModel(
                mainUiState.value.checkoutPaymentUIModel.copy(
                    creditCardUIModel = paymentUIState.value.creditCardUIModel
                )
            )
        )
    }
    // Keyed on single card fields instead of whole objects, so card points are fetched again when
    // the selected card or any typed number, expiry or CVV changes. When creditCardUIModel is
    // null, nothing is fetched.
    LaunchedEffect(
        paymentUIState.value.selectedCreditCard?.maskedPan,
        paymentUIState.value.selectedCreditCard?.name,
        paymentUIState.value.creditCardUIModel?.number,
        paymentUIState.value.creditCardUIModel?.exprirationDate,
        paymentUIState.value.creditCardUIModel?.cvv
    ) {
        if (paymentUIState.value.creditCardUIModel != null) {
            viewModel.updateUIEvent(CheckoutPaymentUIState.FetchCardPointInfo)
        }
    }

    var shouldNavigateOnSuccess by remember { mutableStateOf(true) }
    // When showOtpScreen turns true, the OTP screen opens with type "masterpass" and the account
    // phone number. The flag is then reset to false, which runs this effect once more, and on that
    // run the if is skipped.
    LaunchedEffect(key1 = paymentUIState.value.showOtpScreen) {
        if (paymentUIState.value.showOtpScreen) {
            shouldNavigateOnSuccess = false
            openPaymentOtpScreen(
                "masterpass",
                UserAccountManager.getInstance().getUserAccount().getUserPhoneNumber()
            )
        }
        viewModel.updateUIEvent(CheckoutPaymentUIState.UpdateOtpScreenState(false))
    }

    // This effect and the two after it copy the main view model's 3D Secure flag, payment provider
    // and selected payment mode into the payment view model each time they change.
    LaunchedEffect(
        key1 = mainUiState.value.checkoutPaymentUIModel.is3DSecure
    ) {
        viewModel.updateUIEvent(CheckoutPaymentUIState.SetPaymentIs3DSecure(mainUiState.value.checkoutPaymentUIModel.is3DSecure))
    }

    LaunchedEffect(
        key1 = mainUiState.value.data.paymentProvider
    ) {
        viewModel.updateUIEvent(
            CheckoutPaymentUIState.UpdatePaymentProvider(
                mainUiState.value.data.paymentProvider
            )
        )
    }
    LaunchedEffect(
        key1 = mainUiState.value.paymentType
    ) {
        viewModel.updateUIEvent(CheckoutPaymentUIState.UpdateSelectPaymentMode(mainUiState.value.paymentType))

    }
    // The count sent is the base count plus the extra count, for example 6 + 3 = 9. A missing
    // extra count adds 0, and with no selected installment the count sent is null.
    LaunchedEffect(
        key1 = mainUiState.value.selectedInstallment
    ) {
        viewModel.updateUIEvent(
            CheckoutPaymentUIState.SetInstallmentCount(
                mainUiState.value.selectedInstallment?.let {
                    it.installmentCount + (mainUiState.value.selectedInstallment?.extraInstallmentCount ?: 0)
                }
            )
        )
    }
    // Keyed on the combined flag, so onOrderSuccess runs once each time either view model's
    // success flag becomes true, not on every recomposition.
    val masterPassVerificationSuccess =
        mainUiState.value.openCheckoutOrderSuccess || paymentUIState.value.openCheckoutOrderSuccess
    LaunchedEffect(masterPassVerificationSuccess) {
        if (masterPassVerificationSuccess) {
            onOrderSuccess()
        }
    }
    // Keyed on the flag and the route, so the OTP screen is opened once rather than on each
    // recomposition, and the route check stops it once the OTP destination is current. The string
    // must match the OTP route pattern exactly as it is registered in the navigation graph.
    LaunchedEffect(mainUiState.value.showOtpScreen, currentBackStackEntry?.destination?.route) {
        // Only the main view model's flag leads here. It opens the OTP screen with type "selroren"
        // and the pay-at-door phone number rather than the account number.
        if (mainUiState.value.showOtpScreen) {
            if (currentBackStackEntry?.destination?.route != "payment_otp_screen/{otpType}/{phoneNumber}") {
                openPaymentOtpScreen(
                    "selroren",
                    mainUiState.value.checkoutPaymentUIModel.payAtDoorPhoneNumber
                )
            }
        }
    }

    var showCartSummary by remember { mutableStateOf(false) }
    // showErrorPopup alone controls whether the validation popup is visible. The consent and
    // empty-card flags only choose its message, and showPhoneNumberError is also passed to
    // PaymentContent to mark the phone field.
    var showErrorPopup by remember { mutableStateOf(false) }
    var showPhoneNumberError by remember { mutableStateOf(false) }
    var showConsentCheckBoxError by remember { mutableStateOf(false) }
    var showEmptyCreditCardError by remember { mutableStateOf(false) }

    // firstLoadUI is a nullable Boolean, hence the comparison with true. On first load, when the
    // saved cart has no payment mode, the payment type defaults to "creditCard".
    LaunchedEffect(key1 = mainUiState.value.firstLoadUI) {
        if (mainUiState.value.firstLoadUI == true) {
            val savedCartData = mainUiState.value.data.mainData.savedCartData
            if (savedCartData?.paymentMode == null) {
                mainCheckoutViewModel.updateUIEvents(
                    CheckoutStateEvents.UpdatePaymentTypeToString("creditCard")
                )
            }
        }
    }

    // The effect is keyed on this derived Boolean and not on the link strings. It runs again only
    // when the pair switches between having a link and having none, not when one non-empty link is
    // replaced by another.
    val hasMobileDeeplink = !paymentUIState.value.mobileBankingDeeplink.isNullOrEmpty() ||
        !paymentUIState.value.worldMobileDeeplink.isNullOrEmpty()
    LaunchedEffect(hasMobileDeeplink) {
        val mobileBankingDeeplink =
            paymentUIState.value.mobileBankingDeeplink
        val worldMobileDeeplink =
            paymentUIState.value.worldMobileDeeplink

        if (!mobileBankingDeeplink.isNullOrEmpty() || !worldMobileDeeplink.isNullOrEmpty()) {
            withContext(Dispatchers.Main) {
                worldPayOrYapiKrediDownloadPopup = true
            }
        }
    }

    // On dismiss the local flag is cleared first, then the view model is told, so the mirror
    // effect above does not see a stale true.
    if (worldPayOrYapiKrediDownloadPopup) {
        CustomPopUp(
            onDismiss = {
                worldPayOrYapiKrediDownloadPopup = false

                viewModel.updateUIEvent(CheckoutPaymentUIState.DismissWorldPayOrYapiKrediDownloadPopup)
            },
            model = CustomPopUpComponentUIModel(
                title = stringResource(R.string.download_an_app),
                description = stringResource(R.string.download_an_app_content),
                firstButtonText = stringResource(R.string.common_ok)
            )
        )
    }
    // Opened by the sticky button's summary action. The callback always closes the summary and
    // forwards a product code to onProductClick only when one was chosen.
    if (showCartSummary) {
        val savedCartData = mainUiState.value.data.mainData.savedCartData
        CartSummaryContent(
            Modifier,
            { _, code ->
                showCartSummary = false
                // A null code means the summary closed without a product being chosen.
                if (code != null) {
                    onProductClick(code)
                }
            },
            savedCartData?.cartSummary,
            mainUiState.value.data.mainData.savedCartData?.entries?.map { it.product } ?: emptyList(),
            false
        )
    }

    // This condition and the one on the form below are exact opposites, so either the purchase
    // loading content or the form is visible, never both. Loading shows while either view model's
    // flag is set.
    AnimatedVisibility(visible = mainUiState.value.showLoadingContent || paymentUIState.value.showLoadingContent) {
        PurchaseLoadingContent(
            pay = if (mainUiState.value.paymentType?.type == PaymentModesData.Type.WORLD_PAY) {
                if (isAppInstalled(context, "com.ykb.avm")) PaymentModeTypeWorldPay.WORLD_PAY
                else PaymentModeTypeWorldPay.YAPI_KREDI
            } else null,
            onCancel = { viewModel.updateUIEvent(CheckoutPaymentUIState.HideLoadingContent) }
        )
    }

    AnimatedVisibility(visible = !mainUiState.value.showLoadingContent && !paymentUIState.value.showLoadingContent) {
        // The Box stacks the scrolling form under the bottom panel, which is aligned to the bottom
        // edge. The 200.dp spacer at the end of the form lets the last fields scroll clear of that
        // panel.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 16.dp)
        ) {
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .background(Color.White)
            ) {
                TopBarView(
                    model = TopBarComponentUIModel(
                        title = stringResource(R.string.secure_payment),
                        shouldShowBackIcon = true,
                        endIconImage = painterResource(R.drawable.img_secure_payment)
                    ), onBack = onBackClick
                )
                Separator()
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .background(TransparentGrayBackgroundColor)
                ) {
                    // Step 2 is the current step, so tapping PAYMENT does nothing and DELIVERY
                    // goes back. For APPROVE, any type other than CREDIT_CARD and WORLD_PAY goes
                    // through the pay-at-door checks below.
                    CheckoutStepIndicator(
                        stepIndex = 2,
                        onNavigationTypeSelected = {
                            when (it) {
                                CheckoutStepIndicatorNavigationType.DELIVERY -> {
                                    onBackClick()
                                }


                                CheckoutStepIndicatorNavigationType.PAYMENT -> {}

                                CheckoutStepIndicatorNavigationType.APPROVE -> {

                                    // Checks run in order and stop at the first failure. With no
                                    // card and consent unticked, only the empty-card flag is set,
                                    // so the popup shows the empty-card message.
                                    if (mainUiState.value.paymentType?.type == PaymentModesData.Type.CREDIT_CARD) {
                                        if (mainUiState.value.checkoutPaymentUIModel.creditCardUIModel == null) {
                                            showErrorPopup = true
                                            showEmptyCreditCardError = true
                                            return@CheckoutStepIndicator
                                        } else if (!paymentUIState.value.isConsentCheckBoxAccepted) {
                                            showErrorPopup = true
                                            showConsentCheckBoxError = true
                                            return@CheckoutStepIndicator
                                        }

                                        // Card and WORLD_PAY payments start in the payment view
                                        // model. Only pay-at-door payments are started through the
                                        // main view model.
                                        viewModel.updateUIEvent(CheckoutPaymentUIState.StartPayment)
                                    } else if (mainUiState.value.paymentType?.type == PaymentModesData.Type.WORLD_PAY) {
                                        if (!paymentUIState.value.isConsentCheckBoxAccepted) {
                                            showErrorPopup = true
                                            showConsentCheckBoxError = true
                                            return@CheckoutStepIndicator
                                        }

                                        viewModel.updateUIEvent(CheckoutPaymentUIState.StartPayment)
                                        // pay at door
                                    } else if (mainUiState.value.checkoutPaymentUIModel.payAtDoorPhoneNumber.length < 10) {
                                        showPhoneNumberError = true
                                        showErrorPopup = true
                                        return@CheckoutStepIndicator
                                    } else if (!paymentUIState.value.isConsentCheckBoxAccepted) {
                                        // Once the phone number passes the length check, its field
                                        // error is cleared even though consent still fails.
                                        showPhoneNumberError = false
                                        showErrorPopup = true
                                        showConsentCheckBoxError = true
                                        return@CheckoutStepIndicator
                                    } else {
                                        mainCheckoutViewModel.updateUIEvents(CheckoutStateEvents.StartPayment)
                                    }
                                }
                            }
                        }
                    )
                    // "afet" is the disaster-area delivery mode
                    val isAddressDelivery = mainUiState.value.data.deliveryStore == null &&
                        !mainUiState.value.selectedDeliveryModeCode.equals("afet", ignoreCase = true)
                    // hasCards is true only when the card list is non-null and not empty. The
                    // HEPSI_PAY WebView and readiness holders are passed down here so
                    // PaymentContent can fill them.
                    PaymentContent(
                        mainUiState.value,
                        mainCheckoutViewModel,
                        viewModel,
                        { onCreditCardsNavigate() },
                        { onAddCreditCardNavigate() },
                        onConsentClick,
                        showPhoneNumberError,
                        isAddressDelivery,
                        !paymentUIState.value.creditCards.isNullOrEmpty(),
                        hepsiPayWebView,
                        hepsiPayPaymentReady,
                        onOrderSuccess,
                        { message ->
                            viewModel.updateUIEvent(CheckoutPaymentUIState.ServiceErrorPopup(message))
                        }
                    )
                    Spacer(modifier = Modifier.height(200.dp))
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .align(Alignment.BottomCenter)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically


                ) {
                    // Sends the inverse of the current value. The checkbox shows the view model's
                    // state, so it changes only after the view model applies the event.
                    ItemCheckbox(
                        checked = paymentUIState.value.isConsentCheckBoxAccepted,
                        onClick = {
                            viewModel.updateUIEvent(
                                CheckoutPaymentUIState.OnConsentCheckBoxClick(
                                    !paymentUIState.value.isConsentCheckBoxAccepted
                                )
                            )
                        }
                    )
                    // Each highlighted title opens a consent detail route built from its consent
                    // type and that same title.
                    HighlightedText(
                        stringResource(R.string.checkout_terms_and_sales_consents_full_text),
                        listOf(
                            Highlight(displayContractOfSaleAgreementOptionText, "todo fill here") {
                                onConsentClick(
                                    ScreenRoutes.checkoutConsentDetailRoute(
                                        SelrorenConsentTypes.PRE_INFORMATION_FORM.type,
                                        displayContractOfSaleAgreementOptionText
                                    )
                                )
                            },
                            Highlight(displaySalesAgreementOptionText, "todo fill here") {
                                onConsentClick(
                                    ScreenRoutes.checkoutConsentDetailRoute(
                                        SelrorenConsentTypes.DISTANCE_SALES_AGREEMENT.type,
                                        displaySalesAgreementOptionText
                                    )
                                )
                            }
                        ),
                        Modifier,
                        SpanStyle(
                            color = TextColorNavyBlue,
                            fontSize = 11.sp,
                            fontFamily = Type.workSansRegular,
                            textDecoration = TextDecoration.Underline
                        ),
                        TextStyle(
                            color = TextColorNavyBlue,
                            fontSize = 11.sp,
                            fontFamily = Type.workSansRegular
                        )
                    )
                }
                Separator()
                val totalPrice =
                    mainUiState.value.data.mainData.savedCartData!!.totalPrice!!.formattedValue!!
                // The summary action opens the cart summary. The main action repeats the step
                // indicator's checks and adds a HEPSI_PAY branch.
                CheckoutStickyButton(
                    Modifier.background(Color.White),
                    stringResource(R.string.confirm_order),
                    { showCartSummary = true },
                    totalPrice,
                    {
                        if (mainUiState.value.paymentType?.type == PaymentModesData.Type.CREDIT_CARD) {
                            if (mainUiState.value.checkoutPaymentUIModel.creditCardUIModel == null) {
                                showErrorPopup = true
                                showEmptyCreditCardError = true
                                return@CheckoutStickyButton
                            } else if (!paymentUIState.value.isConsentCheckBoxAccepted) {
                                showErrorPopup = true
                                showConsentCheckBoxError = true
                                return@CheckoutStickyButton
                            }

                            viewModel.updateUIEvent(CheckoutPaymentUIState.StartPayment)
                        } else if (mainUiState.value.paymentType?.type == PaymentModesData.Type.WORLD_PAY) {
                            if (!paymentUIState.value.isConsentCheckBoxAccepted) {
                                showErrorPopup = true
                                showConsentCheckBoxError = true
                                return@CheckoutStickyButton
                            }

                            viewModel.updateUIEvent(CheckoutPaymentUIState.StartPayment)
                        } else if (mainUiState.value.paymentType?.type == PaymentModesData.Type.HEPSI_PAY) {
                            if (!paymentUIState.value.isConsentCheckBoxAccepted) {
                                showErrorPopup = true
                                showConsentCheckBoxError = true
                                return@CheckoutStickyButton
                            }
                            if (hepsiPayPaymentReady.value) {
                                hepsiPayWebView.value?.let { hepsiPayPaymentCompletedButtonClicked(it) }
                            } else {
                                showErrorPopup = true
                            }
                            // pay at door
                        } else if (mainUiState.value.checkoutPaymentUIModel.payAtDoorPhoneNumber.length < 10) {
                            showPhoneNumberError = true
                            showErrorPopup = true
                            return@CheckoutStickyButton
                        } else if (!paymentUIState.value.isConsentCheckBoxAccepted) {
                            showPhoneNumberError = false
                            showErrorPopup = true
                            showConsentCheckBoxError = true
                            return@CheckoutStickyButton
                        } else {
                            mainCheckoutViewModel.updateUIEvents(CheckoutStateEvents.StartPayment)
                        }
                    }
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }

    // Message priority is consent, then empty card, then the generic text. The phone error uses
    // the generic text.
    if (showErrorPopup) {
        val errorMessage = if (showConsentCheckBoxError) {
            stringResource(R.string.checkout_consents_checkbox_error)
        } else if (showEmptyCreditCardError) {
            stringResource(R.string.checkout_empty_credit_card_error)
        } else {
            stringResource(R.string.common_check_information_text)
        }
        // Dismiss clears the popup and both message flags. showPhoneNumberError stays as it is, so
        // the phone field keeps its error mark.
        CustomPopUp(
            onDismiss = {
                showErrorPopup = false
                showConsentCheckBoxError = false
                showEmptyCreditCardError = false
            },
            model = CustomPopUpComponentUIModel(
                title = stringResource(R.string.common_multiple_error_title),
                description = errorMessage,
                firstButtonText = stringResource(R.string.common_ok)
            )
        )
    }
    // Shown while the view model holds a non-empty service message. A null or empty message shows
    // nothing, and dismissing asks the view model to hide it.
    if ((paymentUIState.value.serviceErrorMessage?.isNotEmpty() == true)) {
        CustomPopUp(
            onDismiss = {
                viewModel.updateUIEvent(CheckoutPaymentUIState.HideServiceErrorPopUp)
            },
            model = CustomPopUpComponentUIModel(
                title = stringResource(R.string.common_error_title),
                description = paymentUIState.value.serviceErrorMessage ?: "",
                firstButtonText = stringResource(R.string.common_ok)
            )
        )
    }
    if (paymentUIState.value.internalErrorMessage?.isNotEmpty() == true) {
        CustomPopUp(
            onDismiss = {
                viewModel.updateUIEvent(CheckoutPaymentUIState.HideInternalErrorPopUp)
            },
            model = CustomPopUpComponentUIModel(
                title = stringResource(R.string.common_error_title),
                description = paymentUIState.value.internalErrorMessage ?: "",
                firstButtonText = stringResource(R.string.common_ok)
            )
        )
    }
    // key(openPopup) makes CustomPopUp be created again whenever the popup type changes, so
    // nothing remembered inside one popup carries into the next. Dismiss and the secondary action
    // both close it.
    paymentUIState.value.paymentPopupType?.let { openPopup ->
        key(openPopup) {
            CustomPopUp(
                onDismiss = {
                    viewModel.updateUIEvent(CheckoutPaymentUIState.ClosePopup)
                },
                model = openPopup.getPopUpModel(context),
                onSecondaryClick = {
                    viewModel.updateUIEvent(CheckoutPaymentUIState.ClosePopup)
                }
            )
        }
    }
    // A blocking dialog is shown while any of the three loading flags is set, separate from the
    // purchase loading content above.
    if (paymentUIState.value.isLoading || mainUiState.value.loading || paymentUIState.value.isCardPointLoading) {
        LoadingDialog()
    }
    // These guards are needed because the code below runs in the composition body, which executes
    // again on every recomposition. Once a guard turns false it stays false for this composition,
    // and both 3D Secure cases share the second guard.
    var shouldOpenMasterPassOtp by remember { mutableStateOf(true) }
    var shouldOpen3DPaymentScreen by remember { mutableStateOf(true) }
    // Verification results lead to navigation only while the process type is PURCHASE.
    if (paymentUIState.value.proccessType == PAYMENT_PROCCESS_TYPE.PURCHASE) {
        // The four user-verification types open the OTP screen with type "masterpass" and the
        // account phone number. The two continue types open the 3D Secure screen for their payment
        // type, and any other or null type does nothing.
        when (paymentUIState.value.paymentVerifyUser?.userType) {
            VERIFY_USER_TYPE.CART_BANK_VERIFICATION,
            VERIFY_USER_TYPE.CLIENT_VERIFICATION_FOR_MASTERPASS,
            VERIFY_USER_TYPE.PHONE_VERIFICATION_FOR_MASTERPASS,
            VERIFY_USER_TYPE.M_PIN_VERIFICATION -> {
                if (shouldOpenMasterPassOtp) {
                    shouldOpenMasterPassOtp = false
                    openPaymentOtpScreen(
                        "masterpass",
                        UserAccountManager.getInstance().getUserAccount().getUserPhoneNumber()
                    )
                }
            }

            VERIFY_USER_TYPE.CONTINUE_TO_3D_PAYMENT_SCREEN_FOR_MASTERPASS -> {
                if (shouldOpen3DPaymentScreen) {
                    shouldOpen3DPaymentScreen = false
                    openSecure3dScreen("masterpass")
                }
            }

            VERIFY_USER_TYPE.CONTINUE_TO_3D_PAYMENT_SCREEN_FOR_SELROREN -> {
                if (shouldOpen3DPaymentScreen) {
                    shouldOpen3DPaymentScreen = false
                    openSecure3dScreen("selroren")
                }
            }

            else -> {

            }
        }
    }


    // Shown while the account status is HAVE_MASTERPASS_BUT_NOT_LINKED_TO_CLIENT. The primary
    // action and dismiss both close the link prompt, and the secondary action calls
    // linkCardToClient on the view model.
    if (paymentUIState.value.masterPassUserStatus == MASTERPASS_USER_TYPE.HAVE_MASTERPASS_BUT_NOT_LINKED_TO_CLIENT) {
        CustomPopUp(
            onPrimaryClick = {
                viewModel.updateUIEvent(CheckoutPaymentUIState.CloseMasterPassLinkToCart)
            },
            model = PaymentPopupType.HaveMasterPassAccount.getPopUpModel(
                context = context
            ),
            onSecondaryClick = {
                viewModel.linkCardToClient()
            },
            onDismiss = {
                viewModel.updateUIEvent(CheckoutPaymentUIState.CloseMasterPassLinkToCart)
            }
        )
    }
}
