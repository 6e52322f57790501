/*
 * Shows a one-time code entry screen in checkout for two flows chosen by otpType, "selroren" and
 * "masterpass", and sends each user action as an event to one of two view models. State flows the
 * other way. The screen collects otpState and uiState from CheckoutPaymentViewModel and uiState
 * from CheckoutViewModel, and these drive the countdown, the visible content, navigation and the
 * error popups. LaunchedEffect blocks turn flags in that state into one-shot actions such as
 * opening the payment screen, closing, resetting or ticking the timer. The first effect seeds
 * otpType and phoneNumber into the payment view model, so later validation reads the phone number
 * from otpState rather than from the parameters.
 */
package com.selroren.feature.checkout.ui.screens.payment.otp

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.payment.masterpass.CustomMasterPassEditText
import com.selroren.core.ui.custom.view.payment.masterpass.MASTERPASS_EDITTEXT_TYPE
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.text.CustomBasicPasswordTextField
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.utils.BackInvokeHandler
import com.selroren.core.ui.utils.heightPercent
import com.selroren.feature.checkout.ui.CheckoutStateEvents
import com.selroren.feature.checkout.ui.CheckoutViewModel
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentUIState
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentViewModel
import kotlinx.coroutines.delay

@Composable
fun PaymentOtpScreen(
    paymentViewModel: CheckoutPaymentViewModel,
    checkoutViewModel: CheckoutViewModel,
    otpType: String?,
    phoneNumber: String?,
    onCloseClick: () -> Unit,
    openPaymentScreen: () -> Unit
) {
    // Runs once, on first composition. Both arguments go through toString(), so a null otpType or
    // phoneNumber is stored as the text "null" rather than as null. Loading is switched off here,
    // so the loading dialog stays hidden until isLoading is set again.
    LaunchedEffect(key1 = Unit, block = {
        paymentViewModel.updateOtpEvents(
            PaymentOtpStateEvents.UpdateOtpTypeAndPhone(
                otpType = otpType.toString(),
                phoneNumber = phoneNumber.toString()
            )
        )
        paymentViewModel.updateUIEvent(CheckoutPaymentUIState.UpdateLoadingState(false))
    })
    // All three are lifecycle-aware State reads. Any change in them recomposes this screen and can
    // restart the keyed effects below.
    val otpState = paymentViewModel.otpState.collectAsStateWithLifecycle()
    val uiModel = paymentViewModel.uiState.collectAsStateWithLifecycle()
    val mainUiState = checkoutViewModel.uiState.collectAsStateWithLifecycle()

    val focusManger = LocalFocusManager.current
    val focusRequester = FocusRequester()
    // Remembered across recompositions, so the automatic focus request in onSmsFieldPositioned
    // fires only once. This screen sets the flag to true and never resets it.
    val isFocused = remember {
        mutableStateOf(false)
    }
    // Remembered so the clickable column keeps one interaction source across recompositions.
    val source = remember {
        MutableInteractionSource()
    }

    fun clearFocusAction() {
        focusManger.clearFocus()
    }

    // Runs during composition, not inside an effect, so focus is cleared on every recomposition
    // while otpError holds text.
    if (!otpState.value.otpError.isNullOrEmpty()) clearFocusAction()

    // Keyed on the flag, so navigation runs once each time the flag becomes true.
    LaunchedEffect(key1 = uiModel.value.openPaymentScreen) {
        if (uiModel.value.openPaymentScreen) {
            openPaymentScreen.invoke()
        }
    }

    // Dismiss handler for the validation error popup, which is driven by otpValidationErrorMessage
    // in the checkout state.
    fun consumeOtpValidationError() {
        checkoutViewModel.updateUIEvents(CheckoutStateEvents.ConsumeOtpValidationError)
    }

    // Dismiss handler for the pay-at-door error popup, which only the "selroren" flow displays.
    fun dismissPayAtDoorOtpError() = checkoutViewModel.updateUIEvents(
        CheckoutStateEvents.DismissPayAtDoorOtpErrorPopup
    )

    // Shared by the system back handler and the top bar close icon. Both view models have their
    // OTP screen flag cleared before onCloseClick runs, so the state already says the screen is
    // hidden when the caller navigates away.
    fun hideOtpScreen() {
        checkoutViewModel.updateUIEvents(
            CheckoutStateEvents.UpdateOtpScreenState(
                false
            )
        )
        paymentViewModel.updateUIEvent(
            CheckoutPaymentUIState.UpdateOtpScreenState(
                false
            )
        )
        onCloseClick()
    }

    // Keyed on the checkout flag, so this also runs on first composition. For "selroren", if
    // showOtpScreen is already false at entry, the screen closes immediately.
    LaunchedEffect(key1 = mainUiState.value.showOtpScreen, block = {
        if (otpType == "selroren" && !mainUiState.value.showOtpScreen) onCloseClick()
    })

    // Called from onGloballyPositioned, which fires on each layout pass. The isFocused guard
    // limits the focus request to the first pass.
    fun onSmsFieldPositioned(coordinates: LayoutCoordinates) {
        if (!isFocused.value) {
            focusRequester.requestFocus()
            isFocused.value = !isFocused.value
        }
    }

    // Clears focus before sending the event, so the field is unfocused when the input is
    // submitted.
    fun onContinueClicked() {
        clearFocusAction()
        paymentViewModel.updateOtpEvents(PaymentOtpStateEvents.OnContinueClicked)
    }

    // For "selroren", input shorter than 6 characters opens the generic error popup instead of
    // calling the validation. "masterpass" sends the same event as the Continue action. Any other
    // otpType does nothing beyond clearing focus.
    fun onConfirmClicked() {
        clearFocusAction()
        if (otpType == "selroren") {
            if (otpState.value.otpInput.length < 6) {
                // For example, input "1234" has length 4 and opens this popup, while "123456" goes
                // on to validation. The "error" text is passed along with the flag, but the popup
                // below shows fixed strings and does not read it.
                paymentViewModel.updateOtpEvents(
                    PaymentOtpStateEvents.ChangeErrorPopUpState(true, "error")
                )
            } else {
                // The phone number is taken from otpState, which the first effect seeded from the
                // phoneNumber parameter.
                checkoutViewModel.updateUIEvents(
                    CheckoutStateEvents.PayAtDoorOtpValidate(
                        otp = otpState.value.otpInput,
                        phoneNumber = otpState.value.phoneNumber
                    )
                )
            }
        } else if (otpType == "masterpass") {
            paymentViewModel.updateOtpEvents(PaymentOtpStateEvents.OnContinueClicked)
        }
    }

    // Clears the popup flag and its message together.
    fun dismissErrorPopUp() {
        paymentViewModel.updateOtpEvents(
            PaymentOtpStateEvents.ChangeErrorPopUpState(false, null)
        )
    }

    // Sent by the resend button in the timeout content.
    fun restartTimeClicked() {
        paymentViewModel.updateOtpEvents(PaymentOtpStateEvents.RestartTimeClicked)
    }

    // Dismiss handlers for the service and internal error popups. Each popup is shown while its
    // message is non-empty.
    fun hideServiceErrorPopUp() {
        paymentViewModel.updateUIEvent(CheckoutPaymentUIState.HideServiceErrorPopUp)
    }

    fun hideInternalErrorPopUp() {
        paymentViewModel.updateUIEvent(CheckoutPaymentUIState.HideInternalErrorPopUp)
    }

    // Keyed on resetOtpScreen, so ResetTime is sent once each time the flag becomes true. A change
    // back to false relaunches the effect, but the effect then does nothing.
    LaunchedEffect(
        key1 = otpState.value.resetOtpScreen,
        block = {
            if (otpState.value.resetOtpScreen) {
                paymentViewModel.updateOtpEvents(PaymentOtpStateEvents.ResetTime)
            }
        }
    )

    // Only the masterpass flow navigates on otpSuccess. Like openPaymentScreen above, this runs once
    // each time the flag becomes true.
    LaunchedEffect(key1 = uiModel.value.otpSuccess) {
        if (otpType == "masterpass") {
            if (uiModel.value.otpSuccess) openPaymentScreen.invoke()
        }
    }

    // Counts the remaining time down once per second and shows the timeout content when it reaches zero
    LaunchedEffect(otpState.value.time) {
        if (otpState.value.time > 0) {
            while (otpState.value.time > 0) {
                delay(1000)
                // Once otpState reflects the new value, time (this effect's key) changes, so
                // Compose cancels this run and starts a new one, and each run makes about one
                // tick. For example, from 3 the runs send 2, 1 and 0. The run keyed on 0 skips the
                // loop and shows the timeout content.
                paymentViewModel.updateOtpEvents(PaymentOtpStateEvents.UpdateTime(otpState.value.time - 1))
            }
        }
        // Requires exactly zero. A negative time neither ticks nor shows the timeout content.
        if (otpState.value.time == 0) {
            paymentViewModel.updateOtpEvents(PaymentOtpStateEvents.ShowTimeOutContent(true))
        }
    }

    // Enabled unconditionally, so system back takes the same path as the close icon.
    BackInvokeHandler(true, ::hideOtpScreen)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 16.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
        ) {
            TopBarView(
                model = TopBarComponentUIModel(
                    title = stringResource(id = R.string.user_register_otp_title),
                    shouldShowBackIcon = false,
                    endIcon = ImageVector.vectorResource(id = com.selroren.core.resources.R.drawable.icons_close_remove_1)
                ),
                onAction = {
                    hideOtpScreen()
                }
            )
            Separator()
            // Tapping blank space anywhere in this scrollable column clears focus. The indication
            // is null, so the tap shows no ripple.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 16.dp, top = 30.dp, end = 16.dp)
                    .verticalScroll(rememberScrollState())
                    .background(Color.White)
                    .clickable(
                        interactionSource = source,
                        indication = null,
                    ) {
                        clearFocusAction()
                    }
            ) {
                // This block and the timeout block below depend on the same flag with opposite
                // values, so outside their transitions only one of them is visible.
                AnimatedVisibility(visible = !otpState.value.showTimeOutContent) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Visible only in the masterpass flow.
                        AnimatedVisibility(visible = otpType == "masterpass") {
                            Image(
                                imageVector = ImageVector.vectorResource(id = com.selroren.app.R.drawable.ic_pin_enter),
                                contentDescription = null,
                                modifier = Modifier.size(43.dp)
                            )
                        }
                        Text(
                            text = if (otpType == "masterpass") {
                                // In the masterpass flow, the verify-user message replaces the
                                // default title when it is non-null and its text is not empty.
                                // Every other flow always gets the default title.
                                if (uiModel.value.paymentVerifyUser?.message != null && uiModel.value.paymentVerifyUser?.message.toString().isNotEmpty())
                                    uiModel.value.paymentVerifyUser?.message.toString() else stringResource(
                                    id = R.string.register_otp_screen_title
                                )
                            } else stringResource(id = R.string.register_otp_screen_title),
                            textAlign = TextAlign.Center,
                            style = CustomTextStyle.regularNavyBlueMedium
                        )
                        // time counts seconds, ticked once per second by the countdown effect.
                        // Minutes and seconds are each padded to two digits, so 125 gives "02" and
                        // "05", and 9 gives "00" and "09".
                        Text(
                            text = stringResource(
                                id = R.string.register_otp_remaining_text,
                                String.format(
                                    "%02d",
                                    otpState.value.time / 60
                                ),
                                String.format("%02d", otpState.value.time % 60)
                            ),
                            style = CustomTextStyle.regularPinkMedium
                        )
                        if (otpType == "masterpass") {
                            // Like the SMS field, focus is requested only on the first positioning
                            // pass, through the isFocused guard.
                            CustomMasterPassEditText(
                                modifier = Modifier
                                    .focusRequester(focusRequester)
                                    .onGloballyPositioned { coordinates ->
                                        onSmsFieldPositioned(coordinates)
                                    },
                                textLabelInput = stringResource(id = R.string.master_pass_credit_cart_sms_verification_code),
                                type = MASTERPASS_EDITTEXT_TYPE.SMS_PIN,
                                onValueChange = { inputValue ->
                                    paymentViewModel.updateOtpEvents(
                                        PaymentOtpStateEvents.UpdateMasterPassOtp(
                                            inputValue
                                        )
                                    )
                                }
                            )
                        } else {
                            // maxLength 6 matches the 6-character check in onConfirmClicked. The IME
                            // Done action goes to onContinueClicked, which sends OnContinueClicked
                            // without that length check.
                            CustomBasicPasswordTextField(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .focusRequester(focusRequester)
                                    .onGloballyPositioned {
                                        onSmsFieldPositioned(it)
                                    },
                                text = stringResource(id = R.string.master_pass_credit_cart_sms_verification_code),
                                label = otpState.value.otpInput,
                                onValueChange = {
                                    paymentViewModel.updateOtpEvents(
                                        PaymentOtpStateEvents.UpdateOtp(
                                            it
                                        )
                                    )
                                },
                                maxLength = 6,
                                onDone = ::onContinueClicked,
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Decimal,
                                    imeAction = ImeAction.Done
                                ),
                                errorText = otpState.value.otpError
                            )
                        }
                        // Confirm goes through onConfirmClicked, which applies the 6-character
                        // check only for "selroren". The button's height comes from heightPercent
                        // with 0.06f and the current configuration.
                        CustomSelrorenButton(
                                  false,
                                  text = stringResource(id = com.selroren.core.resources.R.string.common_confirm),
                              modifier = Modifier
                                  .fillMaxWidth()
                                  .heightPercent(percent = 0.06f, LocalConfiguration.current),
                              onClick = ::onConfirmClicked
                        )
                    }
                }
                AnimatedVisibility(visible = otpState.value.showTimeOutContent) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(id = com.selroren.core.resources.R.drawable.icon_heart_broke),
                            contentDescription = null,
                            modifier = Modifier.size(44.dp)
                        )
                        Text(
                            text = stringResource(id = com.selroren.core.resources.R.string.register_otp_time_out_content_title),
                            style = CustomTextStyle.regularNavyBlueMedium
                        )
                        Text(
                            text = stringResource(id = com.selroren.core.resources.R.string.register_otp_time_out_content_description),
                            style = CustomTextStyle.regularLightGreySmall
                        )
                          // Resend sends RestartTimeClicked. The code entry content reappears only
                          // once showTimeOutContent becomes false.
                          CustomSelrorenButton(
                                                false,
                                                text = stringResource(id = com.selroren.core.resources.R.string.common_resend),
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .padding(horizontal = 16.dp),
                                                onClick = ::restartTimeClicked
                                            )
                    }
                }
            }
        }
    }
    // Opened from onConfirmClicked when "selroren" input is shorter than 6 characters. The popups
    // below are independent checks, so more than one can be drawn at once when several messages
    // are set, and each dismiss sends its own clearing event.
    if (otpState.value.showErrorPopUp) {
        CustomPopUp(
            onDismiss = ::dismissErrorPopUp, model = CustomPopUpComponentUIModel(
                title = stringResource(
                    id = com.selroren.core.resources.R.string.common_multiple_error_title
                ),
                description = stringResource(id = com.selroren.core.resources.R.string.common_check_information_text),
                firstButtonText = stringResource(id = com.selroren.core.resources.R.string.common_ok)
            )
        )
    }
    // Reads otpValidationErrorMessage from the checkout state rather than the payment state, and
    // is shown for any otpType.
    if (!mainUiState.value.otpValidationErrorMessage.isNullOrEmpty()) {
        CustomPopUp(
            onDismiss = ::consumeOtpValidationError,
            model = CustomPopUpComponentUIModel(
                title = stringResource(id = com.selroren.core.resources.R.string.common_error_title),
                description = mainUiState.value.otpValidationErrorMessage.orEmpty(),
                firstButtonText = stringResource(id = com.selroren.core.resources.R.string.common_ok)
            )
        )
    }
    // Shown while isLoading is true. The first effect sets it to false on entry.
    if (uiModel.value.isLoading) LoadingDialog()
    // The empty-string fallback in the description only satisfies the non-null type, because the
    // check above already requires text.
    if (!uiModel.value.serviceErrorMessage.isNullOrEmpty()) {
        CustomPopUp(
            onDismiss = ::hideServiceErrorPopUp, model = CustomPopUpComponentUIModel(
                title = stringResource(id = com.selroren.core.resources.R.string.common_error_title),
                description = uiModel.value.serviceErrorMessage ?: "",
                firstButtonText = stringResource(id = com.selroren.core.resources.R.string.common_ok)
            )
        )
    }
    if (!uiModel.value.internalErrorMessage.isNullOrEmpty()) {
        CustomPopUp(
            onDismiss = ::hideInternalErrorPopUp, model = CustomPopUpComponentUIModel(
                title = stringResource(id = com.selroren.core.resources.R.string.common_error_title),
                description = uiModel.value.internalErrorMessage ?: "",
                firstButtonText = stringResource(id = com.selroren.core.resources.R.string.common_ok)
            )
        )
    }
    // Limited to "selroren", so a pay-at-door error left in the checkout state never shows in the
    // masterpass flow.
    if (otpType == "selroren" && !mainUiState.value.payAtDoorOtpErrorMessage.isNullOrEmpty()) {
        CustomPopUp(
            onDismiss = ::dismissPayAtDoorOtpError,
            model = CustomPopUpComponentUIModel(
                title = stringResource(id = com.selroren.core.resources.R.string.common_error_title),
                description = mainUiState.value.payAtDoorOtpErrorMessage.orEmpty(),
                firstButtonText = stringResource(id = com.selroren.core.resources.R.string.common_ok)
            )
        )
    }
}
