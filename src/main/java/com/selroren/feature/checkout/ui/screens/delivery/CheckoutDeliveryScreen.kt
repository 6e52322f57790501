/*
 * Renders the delivery step of checkout. It reads its state from the shared CheckoutViewModel and
 * changes that state only by sending CheckoutStateEvents to it. Flags such as
 * showDeliveryValidationError and navigateToPaymentFromDelivery work as one-shot signals: a
 * LaunchedEffect reacts when one turns true, does the UI side of it, then sends the matching
 * Consume event. The delivery type chooses the body: address editing for DEFAULT_DELIVERY, or, for
 * PICK_UP_BY_STORE, one of three views picked by the nullable isCCEnabled. Address and store
 * actions leave through the caller's navigation lambdas, and a sticky bottom button either
 * continues to payment or switches back to address delivery.
 */
package com.selroren.feature.checkout.ui.screens.delivery

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import com.selroren.feature.cart.ui.content.summary.CartSummaryContent
import com.selroren.feature.checkout.ui.CheckoutDeliveryType
import com.selroren.feature.checkout.ui.CheckoutStateEvents
import com.selroren.feature.checkout.ui.CheckoutViewModel
import com.selroren.feature.checkout.ui.components.CheckoutStepIndicator
import com.selroren.feature.checkout.ui.components.CheckoutStepIndicatorNavigationType
import com.selroren.feature.checkout.ui.components.CheckoutStickyButton
import com.selroren.feature.checkout.ui.screens.delivery.content.address.AddressContent
import com.selroren.feature.checkout.ui.screens.delivery.content.address.DeliveryOptionContent
import com.selroren.feature.checkout.ui.screens.delivery.content.stores.PickByStoreContent
import com.selroren.feature.init.AppInitManager

@Composable
fun CheckoutDeliveryScreen(
    modifier: Modifier = Modifier,
    viewModel: CheckoutDeliveryViewModel = hiltViewModel(),
    mainCheckoutViewModel: CheckoutViewModel,
    onBackClicked: () -> Unit,
    onAddAddressClicked: (String, String, Boolean) -> Unit,
    onUpdateAddressClicked: (String, String, Boolean) -> Unit,
    onAddBillingAddressClicked: (String, String, Boolean) -> Unit,
    onContinueClicked: (Boolean) -> Unit,
    onChooseClicked: () -> Unit,
    renderProductDetail: (String) -> Unit
) {
    val uiStateDelivery by viewModel.uiState.collectAsStateWithLifecycle()
    // Local copy of the view model's validation flag, so the popup stays open after the flag is
    // consumed and closes only when the user dismisses it.
    var showError by remember { mutableStateOf(false) }
    val mainUiState by mainCheckoutViewModel.uiState.collectAsStateWithLifecycle()
    // Whether the cart summary overlay is open. It is set by the sticky button's onClick and
    // cleared by the summary's own action callback.
    var isCartSummaryShown by remember { mutableStateOf(false) }
    val context = LocalContext.current

    if (showError) {
        // The wording follows the current delivery type. DEFAULT_DELIVERY reports an empty
        // address, and every other type, which here means store pickup, gets a general prompt to
        // check the information.
        val validationMessage = when (mainUiState.deliveryType) {
            CheckoutDeliveryType.DEFAULT_DELIVERY -> stringResource(R.string.checkout_empty_address_error)
            else -> stringResource(R.string.common_check_information_text)
        }
        CustomPopUp(
            onDismiss = { showError = false },
            model = CustomPopUpComponentUIModel(
                title = stringResource(id = R.string.common_multiple_error_title),
                description = validationMessage,
                firstButtonText = stringResource(R.string.common_ok)
            )
        )
    }
    // The blocking loader follows only the shared checkout state's loading flag.
    if (mainUiState.loading) { LoadingDialog() }

    // The constant key makes this run once each time the screen enters composition, not on every
    // recomposition. It requests the initial checkout data and hides the bottom bar only when the
    // hosting context implements MainActivityActions.
    LaunchedEffect(key1 = true) {
        mainCheckoutViewModel.updateUIEvents(CheckoutStateEvents.GetCheckoutInitial)
        (context as? MainActivityActions)?.hideBottomBar()
    }
    // The effect restarts whenever the flag changes value but acts only when it is true. It copies
    // the flag into showError and at once sends the consume event, so the signal is handled a
    // single time.
    LaunchedEffect(key1 = mainUiState.showDeliveryValidationError) {
        if (mainUiState.showDeliveryValidationError) {
            showError = true
            mainCheckoutViewModel.updateUIEvents(CheckoutStateEvents.ConsumeDeliveryValidationError)
        }
    }
    // Same one-shot pattern as the validation flag. The caller navigates first, receiving whether
    // MasterPass is enabled, then the reservation update and the consume event are sent, in that
    // order.
    LaunchedEffect(key1 = mainUiState.navigateToPaymentFromDelivery) {
        if (mainUiState.navigateToPaymentFromDelivery) {
            onContinueClicked.invoke(mainUiState.data.isMasterPassEnabled)
            mainCheckoutViewModel.updateUIEvents(CheckoutStateEvents.ReservationUpdate)
            mainCheckoutViewModel.updateUIEvents(CheckoutStateEvents.ConsumeDeliveryNavigation)
        }
    }
    if (isCartSummaryShown) {
        // Closing the summary always hides it, and a non-null productCode opens that product's
        // detail. The first value is CartSummaryContent's discount-row flag, which stays false
        // here because the discount ticket is not shown.
        CartSummaryContent(
            onAction = { navigateBack, productCode ->
                isCartSummaryShown = false
                if (navigateBack) { onBackClicked() }
                productCode?.let { renderProductDetail(it) }
            },
            summary = mainUiState.data.mainData.savedCartData.cartSummary,
            products = mainUiState.data.mainData.savedCartData?.entries?.map { it.product } ?: listOf()
        )
    }

    // The Box stacks the sticky button over the scrolling column and aligns it to the bottom edge,
    // instead of placing it after the column in the layout.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 16.dp, bottom = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The caller's modifier is applied to this inner column, not to the outer Box.
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TopBarView(
                model = TopBarComponentUIModel(
                    title = stringResource(R.string.secure_payment),
                    shouldShowBackIcon = true,
                    endIconImage = painterResource(R.drawable.img_secure_payment)
                ),
                onBack = onBackClicked
            )
            Separator()
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .background(transparentGrayBackgroundColor),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Step 1 is this delivery step. Only PAYMENT does anything: it sends the same
                // event as the sticky button, so going forward from the indicator passes through
                // the same validation and navigation flags. APPROVE and DELIVERY are ignored.
                CheckoutStepIndicator(stepIndex = 1, onNavigationTypeSelected = {
                    when (it) {
                        CheckoutStepIndicatorNavigationType.APPROVE -> {}
                        CheckoutStepIndicatorNavigationType.DELIVERY -> {}
                        CheckoutStepIndicatorNavigationType.PAYMENT -> {
                            mainCheckoutViewModel.updateUIEvents(CheckoutStateEvents.ContinueToPaymentFromDelivery)
                        }
                    }
                })
                // The option to pick up from a store is shown according to the
                // pickupInStoreEnabled flag read from the AppInitManager singleton.
                DeliveryOptionContent(
                    selectedType = mainUiState.deliveryType,
                    onChangeSelected = {
                        mainCheckoutViewModel.updateUIEvents(CheckoutStateEvents.ChangeDeliveryType(it))
                    },
                    showPickFromStoreButton = AppInitManager.getInstance().pickupInStoreEnabled
                )
                AnimatedVisibility(visible = mainUiState.deliveryType == CheckoutDeliveryType.DEFAULT_DELIVERY) {
                    // With no saved delivery address, the guest's address is shown instead.
                    AddressContent(
                        deliveryAddress = mainUiState.data.deliveryAddressData ?: mainUiState.guestDeliveryAddress,
                        billingAddress = mainUiState.data.billingAddressData,
                        isBillingAddressSame = mainUiState.isBillingBoxChecked,
                        onChangeBillingAddressSame = { isChecked ->
                            val isDifferentBillingAddress = if (isChecked) {
                                // Only when the box is being checked are the two addresses
                                // compared by id. For example, delivery "A" with billing "B" gives
                                // true, and two null ids count as equal and give false.
                                mainUiState.data.deliveryAddressData?.id != mainUiState.data.billingAddressData?.id
                            } else {
                                // Unchecking never reports a different billing address. The
                                // delivery id is sent as "" when no saved delivery address exists.
                                false
                            }
                            mainCheckoutViewModel.updateUIEvents(CheckoutStateEvents.UpdateBillingBoxCheckedState(isChecked, isDifferentBillingAddress, mainUiState.data.deliveryAddressData?.id ?: ""))
                        },
                        pickFromStoreState = mainUiState.data.deliveryAddressData == null,
                        navigationToCitySelection = { addressId, addressType ->
                            onUpdateAddressClicked(addressId, addressType, mainUiState.isBillingBoxChecked)
                        },
                        navigationToPickFromStore = { addressId, addressType ->
                            onAddBillingAddressClicked(addressId, addressType, mainUiState.isBillingBoxChecked)
                        },
                        onButtonClicked = { addressId, addressType ->
                            onAddAddressClicked(addressId, addressType, mainUiState.isBillingBoxChecked)
                        },
                        deliveryModes = mainUiState.deliveryModesUIModel,
                        onChangedSelectedSameDay = {
                            mainCheckoutViewModel.updateUIEvents(CheckoutStateEvents.UpdateDeliveryMode(it))
                        },
                        onProductsNotAvailableForSameDay = renderProductDetail
                    )
                }
                // isCCEnabled is read as three states, and each of these three blocks shows for
                // exactly one of them. true shows the store form, false shows the unavailable
                // notice, and null shows a loader while the answer is unknown.
                AnimatedVisibility(visible = mainUiState.deliveryType == CheckoutDeliveryType.PICK_UP_BY_STORE && mainUiState.isCCEnabled == true) {
                    // The store form falls back to the guest address when there is no billing
                    // address. Each of its address callbacks forwards the current billing-checkbox
                    // value as the third argument.
                    PickByStoreContent(
                        data = mainUiState.data.billingAddressData ?: mainUiState.guestDeliveryAddress,
                        onAddNew = onChooseClicked,
                        onDeliveryNew = { addressId, addressType ->
                            onUpdateAddressClicked(addressId, addressType, mainUiState.isBillingBoxChecked)
                        },
                        onBillingNew = { addressId, addressType ->
                            onAddBillingAddressClicked(addressId, addressType, mainUiState.isBillingBoxChecked)
                        },
                        onBillingSelected = { addressId, addressType ->
                            onAddAddressClicked(addressId, addressType, mainUiState.isBillingBoxChecked)
                        },
                        name = mainUiState.deliveryPersonName,
                        onNameChange = { mainCheckoutViewModel.updateUIEvents(CheckoutStateEvents.UpdateDeliveryPersonName(it)) },
                        phone = mainUiState.deliveryPersonSurname,
                        onPhoneChange = { mainCheckoutViewModel.updateUIEvents(CheckoutStateEvents.UpdateDeliveryPersonSurname(it)) },
                        model = mainUiState.data.deliveryStore,
                        warning = mainUiState.data.ccDeliveryMessage
                    )
                }
                AnimatedVisibility(visible = mainUiState.deliveryType == CheckoutDeliveryType.PICK_UP_BY_STORE && mainUiState.isCCEnabled == false) {
                    pickByStoreUnavailableContent()
                }
                AnimatedVisibility(visible = mainUiState.deliveryType == CheckoutDeliveryType.PICK_UP_BY_STORE && mainUiState.isCCEnabled == null) {
                    loadingViewContent()
                }
                // Extra space at the end of the scroll lets the last section scroll clear of the
                // sticky button that overlaps the bottom of the Box.
                Spacer(Modifier.height(100.dp))
            }
        }
        // The label switches to continuing with home delivery exactly in the case where
        // onButtonClick below changes the delivery type instead of going to payment.
        CheckoutStickyButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(Color.White),
            buttonText = if (mainUiState.deliveryType == CheckoutDeliveryType.PICK_UP_BY_STORE && mainUiState.isCCEnabled == false) stringResource(R.string.continue_with_get_it_to_my_address) else stringResource(R.string.go_to_payment),
            onClick = {
                isCartSummaryShown = true
            },
            onButtonClick = {
                when (mainUiState.deliveryType) {
                    // The view model decides whether to raise the validation error or the payment
                    // navigation flag, and the effects above react to whichever it sets.
                    CheckoutDeliveryType.DEFAULT_DELIVERY -> mainCheckoutViewModel.updateUIEvents(CheckoutStateEvents.ContinueToPaymentFromDelivery)
                    // Store pickup with CC enabled continues like home delivery.
                    CheckoutDeliveryType.PICK_UP_BY_STORE -> {
                        if (mainUiState.isCCEnabled == true) {
                            mainCheckoutViewModel.updateUIEvents(CheckoutStateEvents.ContinueToPaymentFromDelivery)
                        } else if (mainUiState.isCCEnabled != null) {
                            mainCheckoutViewModel.updateUIEvents(CheckoutStateEvents.ChangeDeliveryType(CheckoutDeliveryType.DEFAULT_DELIVERY))
                        }
                    }
                }
            },
            amountText = mainUiState.data.mainData.savedCartData.totalPrice.formattedValue,
        )
    }
}
