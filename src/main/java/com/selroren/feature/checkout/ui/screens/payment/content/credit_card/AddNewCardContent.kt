/*
 * Renders the checkout form for entering a new credit card and connects it to
 * CheckoutPaymentViewModel. The form reads the collected uiState and sends every field edit back
 * to the view model as a CheckoutPaymentUIState event. LaunchedEffect blocks watch state flags and
 * move the user on to the OTP screen, the 3D secure screen or the payment screen. When
 * masterPassEnabled is true, the card number and CVV use CustomMasterPassEditText and an optional
 * save-card section appears; otherwise they use plain text fields with display masks. The submit
 * button calls verifyCardInformation, then posts one of two start events or shows a local
 * validation pop-up.
 */
package com.selroren.feature.checkout.ui.screens.payment.content.credit_card

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.data.ui_model.checkout.masterpass.VERIFY_USER_TYPE
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.custom.view.filter.ItemCheckbox
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.payment.masterpass.CustomMasterPassEditText
import com.selroren.core.ui.custom.view.payment.masterpass.MASTERPASS_EDITTEXT_TYPE
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.text.CustomBasicTextFieldForNewCard
import com.selroren.core.ui.custom.view.text.CustomBasicTextField
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.utils.PhoneVisualTransformation
import com.selroren.core.ui.utils.noRippleClick
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentUIState
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentViewModel

/**
 * The caller owns navigation through onBack, openPaymentOtpScreen, openSecure3d and
 * onPaymentScreenOpened. installmentAmount is not used in this body except to be handed back,
 * unchanged, through onInstallmentAmountChanged.
 */
@Composable
fun AddNewCardContent(
    viewModel: CheckoutPaymentViewModel,
    onBack : () -> Unit,
    openPaymentOtpScreen: (paymentMethodId: String, otpTophone: String) -> Unit,
    openSecure3d: (String) -> Unit,
    onPaymentScreenOpened: () -> Unit,
    installmentAmount: Double?,
    onInstallmentAmountChanged: (Double?) -> Unit,
){
    // Collecting with the lifecycle stops updates while the screen is below STARTED, and each new
    // state recomposes the whole form.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // This is local UI state, not view model state: the submit button sets it when verification
    // fails, and dismissing the validation pop-up clears it.
    var showValidationError by remember { mutableStateOf(false) }

    // Keyed on Unit, so it runs once each time this composable enters composition and tells the
    // view model that the new-card form is open.
    LaunchedEffect(Unit) {
        viewModel.updateUIEvent(CheckoutPaymentUIState.OpenedNewCreditCard)
    }

    // This runs on first composition and on every change of showOtpScreen, whether the flag is
    // true or false.
    LaunchedEffect(uiState.showOtpScreen) {
        if (uiState.showOtpScreen){
            // The phone number is read from the UserAccountManager singleton at the moment of
            // navigation, not from uiState.
            openPaymentOtpScreen(
                "masterpass",
                UserAccountManager.getInstance().userAccount.userPhoneNumber
            )
        }
        // Resetting the flag consumes the one-shot request. The key then changes to false and the
        // effect runs again, but only the reset happens, so the OTP screen opens once per true.
        viewModel.updateUIEvent(CheckoutPaymentUIState.UpdateOtpScreenState(false))
    }

    // Keyed on the flag, so navigation runs once each time the flag becomes true.
    LaunchedEffect(uiState.openPaymentScreen) {
        if (uiState.openPaymentScreen){
            onPaymentScreenOpened()
        }
    }

    // Whether the user chose to store the card with MasterPass. It only matters when
    // masterPassEnabled is true, because the submit button combines the two.
    var saveCard by remember { mutableStateOf(false) }
    // A one-shot guard. onGloballyPositioned fires on every layout pass, so without it the owner
    // name field would take focus back on each layout.
    var isCardOwnerNamePositioned by remember { mutableStateOf(false) }
    // Set by the record name field's first layout and reset when saveCard is turned off. This
    // makes the effect key go false to true again each time the box is re-checked.
    var isCardNameTextFieldLoaded by remember { mutableStateOf(false) }

    // Used to drop focus, and so close the keyboard, on taps on empty space and before submitting.
    val focusManager = LocalFocusManager.current

    // Five focus targets for the field chain. The owner name moves to the card number, then
    // expiry, then CVV, then the record name. recordNameFocusRequester belongs to the record name
    // field, which is composed only while saveCard is true.
    val (cardOwnerNameFocusRequester,recordNameFocusRequester,cardNoMasterpassFocusRequester,cvvMasterpassFocusRequester,expirationDateMasterpassFocusRequester) = FocusRequester.createRefs()
    // Focus the record name field once it has been laid out
    LaunchedEffect(isCardNameTextFieldLoaded) {
        // The record name field only exists while saveCard is true, so focus is requested only
        // after its layout callback has proved it is attached.
        if (isCardNameTextFieldLoaded){
            recordNameFocusRequester.requestFocus()
        }
    }

    // The Box holds the form. The loading dialog and pop-ups below are emitted after it in the
    // same composable.
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // The 100dp bottom padding keeps the last controls clear of the bottom edge.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(top = 16.dp, bottom = 100.dp)
        ) {
            TopBarView(
                TopBarComponentUIModel(
                    stringResource(id = R.string.enter_card_information),
                    true,
                    null,
                ),
                {
                    // The view model is told to hide the cards screen before the caller's onBack
                    // runs, so state is updated ahead of navigation.
                    viewModel.updateUIEvent(CheckoutPaymentUIState.HideCreditCardsScreenCompleted)
                    onBack()
                }
            )
            // A tap on any empty part of the scrolling form clears focus. noRippleClick keeps that
            // tap invisible.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .noRippleClick {
                        focusManager.clearFocus()
                    }
                    .verticalScroll(rememberScrollState())
                    .background(Color.White)
                    .padding(horizontal = 16.dp)
                    .padding(top = 8.dp),
            ) {
                Spacer(modifier = Modifier.height(10.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    CustomSelrorenButton(
                        outlined = true,
                        text = stringResource(id = R.string.checkout_installment_cards_button_text),
                        textSizeOutlined = 12.sp,
                        modifier = Modifier.wrapContentWidth()
                    ) {
                        // The callback receives the same installmentAmount this composable was
                        // given; nothing here changes it.
                        onInstallmentAmountChanged.invoke(installmentAmount)
                    }
                }
                Spacer(modifier = Modifier.height(10.dp))
                //Card Owner name
                CustomBasicTextFieldForNewCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(cardOwnerNameFocusRequester)
                        .onGloballyPositioned {
                            // The first layout moves focus to the owner name, and flipping the
                            // flag to true blocks later layouts from doing it again.
                            if (!isCardOwnerNamePositioned) {
                                cardOwnerNameFocusRequester.requestFocus()
                                isCardOwnerNamePositioned = !isCardOwnerNamePositioned
                            }
                        },
                    text = stringResource(id = R.string.checkout_payment_details_card_owner_name_hint) + "*",
                    label = uiState.cardOwnerName,
                    onValueChange = {
                        viewModel.updateUIEvent(
                            CheckoutPaymentUIState.SetCreditCardOwnerName(
                                it
                            )
                        )
                    },
                    onDone = {
                        cardNoMasterpassFocusRequester.requestFocus()
                    },
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Sentences,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    ),
                    maxLength = 80,
                    errorText = uiState.cardOwnerNameError,
                )
                Spacer(modifier = Modifier.height(10.dp))
                //Credit card no
                if (uiState.masterPassEnabled == true) {
                    // In MasterPass mode the number is reported with SetCreditCardNo, not
                    // SetCreditCardNoText, so the view model keeps the two kinds of input apart.
                    // Both kinds show cardNumberError.
                    CustomMasterPassEditText(
                        Modifier
                            .fillMaxWidth()
                            .focusRequester(cardNoMasterpassFocusRequester),
                        textLabelInput = stringResource(id = R.string.card_no) + "*",
                        type = MASTERPASS_EDITTEXT_TYPE.CARD_NO,
                        onValueChange = {
                            viewModel.updateUIEvent(CheckoutPaymentUIState.SetCreditCardNo(it))
                        },
                        errorText = uiState.cardNumberError
                    )
                } else {
                    // The XXXX pattern is applied through visualTransformation, which in Compose
                    // changes only what is shown. cardNumberText keeps the raw typed text, up to
                    // 19 characters.
                    CustomBasicTextFieldForNewCard(
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(cardNoMasterpassFocusRequester),
                        text = stringResource(id = R.string.card_no) + "*",
                        label = uiState.cardNumberText ?: "",
                        onValueChange = {
                            viewModel.updateUIEvent(CheckoutPaymentUIState.SetCreditCardNoText(it))
                        },
                        onDone = {
                            expirationDateMasterpassFocusRequester.requestFocus()
                        },
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Sentences,
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Next
                        ),
                        maxLength = 19,
                        errorText = uiState.cardNumberError,
                        visualTransformation = PhoneVisualTransformation("XXXX XXXX XXXX XXXX", 'X'),
                    )
                }
                Spacer(modifier = Modifier.height(10.dp))
                // Expiry and CVV share the row with equal weight, 16dp apart.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The 12dp top padding is added only in MasterPass mode, when the neighbour in
                    // this row is CustomMasterPassEditText.
                    CustomBasicTextFieldForNewCard(
                        modifier = Modifier
                            .weight(1f)
                            .padding(top = if (uiState.masterPassEnabled == true) 12.dp else 0.dp)
                            .focusRequester(expirationDateMasterpassFocusRequester),
                        text = stringResource(id = R.string.checkout_payment_details_expiration_date_hint) + "*",
                        label = uiState.cardExpirationDate,
                        onValueChange = {
                            viewModel.updateUIEvent(
                                CheckoutPaymentUIState.SetCreditCardExpirationDate(
                                    it
                                )
                            )
                        },
                        onDone = {
                            cvvMasterpassFocusRequester.requestFocus()
                        },
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Sentences,
                            keyboardType = KeyboardType.Decimal,
                            imeAction = ImeAction.Next
                        ),
                        maxLength = 4,
                        errorText = uiState.cardExpirationDateError,
                        visualTransformation = PhoneVisualTransformation("XX/XX", 'X'),
                        contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 0.dp, bottom = 0.dp),
                    )
                    if (uiState.masterPassEnabled == true) {
                        // In MasterPass mode the CVV is sent with SetCreditCardCVV rather than
                        // SetCreditCardCVVText, and its error comes from cardCvvError.
                        CustomMasterPassEditText(
                            Modifier
                                .weight(1f)
                                .focusRequester(cvvMasterpassFocusRequester),
                            textLabelInput = "CVV*",
                            type = MASTERPASS_EDITTEXT_TYPE.CVV,
                            onValueChange = {
                                viewModel.updateUIEvent(CheckoutPaymentUIState.SetCreditCardCVV(it))
                            },
                            errorText = uiState.cardCvvError
                        )
                    } else {
                        CustomBasicTextFieldForNewCard(
                            modifier = Modifier
                                .weight(1f)
                                .focusRequester(cvvMasterpassFocusRequester),
                            text = "CVV*",
                            label = uiState.cardCVVText ?: "",
                            onValueChange = {
                                viewModel.updateUIEvent(CheckoutPaymentUIState.SetCreditCardCVVText(it))
                            },
                            onDone = {
                                if (uiState.masterPassEnabled != true || !saveCard){
                                    // Clearing focus closes the keyboard after the CVV when focus
                                    // does not move on to the record name field.
                                    focusManager.clearFocus()
                                } else {
                                    recordNameFocusRequester.requestFocus()
                                }
                            },
                            keyboardOptions = KeyboardOptions(
                                capitalization = KeyboardCapitalization.Sentences,
                                keyboardType = KeyboardType.Decimal,
                                imeAction = ImeAction.Next
                            ),
                            maxLength = 4,
                            errorText = uiState.cardCvvError,
                        )
                    }
                }

                // The save-card section is shown only when masterPassEnabled is exactly true, so
                // null counts as off. Hiding it does not reset saveCard, but submit ignores
                // saveCard unless MasterPass is enabled.
                AnimatedVisibility(visible = uiState.masterPassEnabled == true) {
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        shape = RoundedCornerShape(5.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = Color(0xFFFEFAF5),
                        ),
                        border = BorderStroke(
                            width = 1.dp,
                            color = Color(0xFFFAEDD4),
                        )
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(16.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ){
                                Text(
                                    text = stringResource(id = R.string.checkout_save_my_card_optional),
                                    style = CustomTextStyle.regularNavyBlueMedium,
                                )
                                Spacer(modifier = Modifier.weight(1f))
                                Image(
                                    modifier = Modifier.height(18.dp),
                                    painter = painterResource(id = R.drawable.pin_enter_sms_mpass),
                                    contentDescription = null,
                                )
                            }
                            Spacer(modifier = Modifier.height(16.dp))
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(16.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .noRippleClick {
                                        // A tap anywhere in the row toggles the choice. Clearing
                                        // isCardNameTextFieldLoaded when unchecking lets the next
                                        // check move focus to the record name again.
                                        saveCard = !saveCard
                                        if (!saveCard){
                                            isCardNameTextFieldLoaded = false
                                        }
                                    }
                            ) {
                                // The checkbox repeats the row's toggle logic, so tapping either
                                // one gives the same result.
                                ItemCheckbox(
                                    checked = saveCard,
                                    onClick = {
                                        saveCard = !saveCard

                                        if (!saveCard){
                                            isCardNameTextFieldLoaded = false
                                        }
                                    }
                                )
                                Text(
                                    text = stringResource(id = R.string.i_confirm_that_my_card_information_will_be_stored_with_the_masterpass_infrastructure),
                                    style = CustomTextStyle.regularNavyBlueMedium,
                                )
                            }
                            // The record name field is composed only while saveCard is true, so
                            // recordNameFocusRequester can receive focus only then.
                            AnimatedVisibility(visible = saveCard) {
                                Column {
                                    Spacer(modifier = Modifier.height(16.dp))
                                    CustomBasicTextField(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .focusRequester(recordNameFocusRequester)
                                            .onGloballyPositioned {
                                                // This sets true on every layout pass, but the focus
                                                // effect only fires when the value actually changes
                                                // from false to true.
                                                isCardNameTextFieldLoaded = true
                                            },
                                        text = stringResource(id = R.string.record_name) + "*",
                                        label = uiState.cardRecordName,
                                        onValueChange = {
                                            viewModel.updateUIEvent(
                                                CheckoutPaymentUIState.SetCreditCardRecordName(
                                                    it
                                                )
                                            )
                                        },
                                        onDone = {},
                                        keyboardOptions = KeyboardOptions(
                                            keyboardType = KeyboardType.Text,
                                            capitalization = KeyboardCapitalization.Sentences,
                                            imeAction = ImeAction.Next
                                        ),
                                        maxLength = 50,
                                        errorText = uiState.cardAliasError,
                                    )
                                }
                            }
                        }
                    }
                }

                Spacer(modifier = Modifier.height(16.dp))
                //Button
                CustomSelrorenButton(
                    modifier = Modifier
                        .fillMaxWidth(),
                    outlined = false,
                    text = stringResource(id = R.string.master_pass_credit_cart_sms_verification_approve),
                ) {
                    // Focus is cleared first so the keyboard is down before validation runs and
                    // any pop-up appears.
                    focusManager.clearFocus()

                    // The argument is true only when both saveCard and MasterPass are on. For
                    // example, saveCard true with masterPassEnabled null passes false.
                    val isValid = viewModel.verifyCardInformation(saveCard && uiState.masterPassEnabled == true)
                    if (isValid){
                        // The same combined condition picks the flow. A MasterPass save starts
                        // StartedMasterPassNewCreditCard, and every other valid case starts
                        // StartedNewCreditCard.
                        if (saveCard && uiState.masterPassEnabled == true){
                            viewModel.updateUIEvent(CheckoutPaymentUIState.StartedMasterPassNewCreditCard)
                        } else {
                            viewModel.updateUIEvent(CheckoutPaymentUIState.StartedNewCreditCard)
                        }
                    } else {
                        // Validation failure is shown only through this local flag. The per-field
                        // messages come from uiState error fields set by the view model.
                        showValidationError = true
                    }
                }
            }
        }
    }

    // The loading dialog is drawn over the form for as long as isLoading stays true.
    if (uiState.isLoading) {
        LoadingDialog()
    }

    // React to the verification step requested for the new card
    LaunchedEffect(uiState.paymentVerifyUser?.userType) {
        // Keyed on userType, so it fires only when the type changes. The same type arriving twice
        // in a row does not fire again, and null falls to the else branch.
        when (uiState.paymentVerifyUser?.userType) {
            VERIFY_USER_TYPE.CART_BANK_VERIFICATION,
            VERIFY_USER_TYPE.CLIENT_VERIFICATION_FOR_MASTERPASS,
            VERIFY_USER_TYPE.PHONE_VERIFICATION_FOR_MASTERPASS,
            VERIFY_USER_TYPE.M_PIN_VERIFICATION -> {
                // All four verification types open the OTP screen indirectly: setting
                // showOtpScreen triggers the effect above, which navigates and then resets the
                // flag.
                viewModel.updateUIEvent(CheckoutPaymentUIState.UpdateOtpScreenState(true))
            }
            VERIFY_USER_TYPE.CONTINUE_TO_3D_PAYMENT_SCREEN_FOR_MASTERPASS -> {
                // The string tells the 3D secure screen which provider started the flow:
                // "masterpass" here, "selroren" below.
                openSecure3d("masterpass")
            }
            VERIFY_USER_TYPE.CONTINUE_TO_3D_PAYMENT_SCREEN_FOR_SELROREN -> {
                openSecure3d("selroren")
            }
            else -> {}
        }
    }

    //Service Error pop up
    if (!uiState.serviceErrorMessage.isNullOrEmpty()) {
        // The pop-up appears only for a non-empty message, and dismissing it sends
        // HideServiceErrorPopUp. The elvis fallback only satisfies the nullable type, since null
        // was already excluded.
        CustomPopUp(
            {
                viewModel.updateUIEvent(CheckoutPaymentUIState.HideServiceErrorPopUp)
            },
            CustomPopUpComponentUIModel(
                stringResource(id = R.string.common_error_title),
                uiState.serviceErrorMessage ?: "",
                stringResource(id = R.string.common_ok),
            )
        )
    }

    //Internal Error Dialog
    if (!uiState.internalErrorMessage.isNullOrEmpty()) {
        // This follows the same pattern for internal errors, cleared through
        // HideInternalErrorPopUp.
        CustomPopUp(
            {
                viewModel.updateUIEvent(CheckoutPaymentUIState.HideInternalErrorPopUp)
            },
            CustomPopUpComponentUIModel(
                stringResource(id = R.string.common_error_title),
                uiState.internalErrorMessage ?: "",
                stringResource(id = R.string.common_ok),
            )
        )
    }

    // Validation error pop up
    if (showValidationError) {
        // Dismissing resets the local flag only. The view model is not told, and the field errors
        // in uiState remain.
        CustomPopUp(
            {
                showValidationError = false
            },
            CustomPopUpComponentUIModel(
                stringResource(id = R.string.common_multiple_error_title),
                stringResource(id = R.string.common_check_information_text),
                stringResource(id = R.string.common_ok),
            )
        )
    }
}
