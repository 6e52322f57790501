/*
 * Shows a form for changing the account phone number, driven entirely by ChangePhoneViewModel's
 * uiState. Typing and submitting are sent back to the model as ChangePhoneUIEvents, and the state
 * flags it returns decide which overlays are drawn: a loading dialog, an error pop-up, a success
 * pop-up or a mail-link pop-up. Each overlay is checked on its own, so more than one can be
 * composed at a time. The success text takes the number from SharedPrefUtils under
 * lastUpdatePhoneNumber rather than from uiState, and dismissing it leaves through
 * startLoginActivity.
 */
package com.selroren.app.ui.profile.account_settings.change_phone

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.app.ui.profile.account_settings.otp.startLoginActivity
import com.selroren.app.ui.profile.utils.formatPhoneNumberForUI
import com.selroren.app.utils.SharedPrefUtils
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.text.CustomBasicTextField
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.utils.PhoneVisualTransformation
import com.selroren.core.ui.utils.dialHelp

@Composable
fun ChangePhoneScreen(
    modifier: Modifier = Modifier,
    model: ChangePhoneViewModel = hiltViewModel(),
    onBackClick: () -> Unit
) {

    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and each
    // new state recomposes every branch below.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val focusManager = LocalFocusManager.current
    val (focusRequesterForPhone) = FocusRequester.createRefs()
    val context = LocalContext.current

    // This flag is remembered because onGloballyPositioned fires on every layout pass, and focus
    // must be requested only the first time.
    var hasRequestedFocus by remember { mutableStateOf(false) }
    val sharedPrefs = SharedPrefUtils(context)
    // The preference is read again on every recomposition, so the success text shows whatever
    // number is stored when phoneChangeSuccess turns true.
    val lastUpdatedPhoneNumber = sharedPrefs.getString(SharedPrefUtils.lastUpdatePhoneNumber)

    if (uiState.isLoading) LoadingDialog()

    // The pop-up stays while errorMessage is non-null, and dismissing it sends ResetErrorState so
    // the model clears that message and the pop-up is not composed again.
    uiState.errorMessage?.let {
        CustomPopUp(
            model = CustomPopUpComponentUIModel(
                title = stringResource(R.string.common_multiple_error_title),
                description = it,
                firstButtonText = stringResource(R.string.common_ok)
            ),
            onDismiss = { model.updateUIEvents(ChangePhoneUIEvents.ResetErrorState) }
        )
    }

    // Dismissing the success pop-up sends no reset event to the model. It goes straight to the
    // login activity instead.
    if (uiState.phoneChangeSuccess) {
        CustomPopUp(
            model = CustomPopUpComponentUIModel(
                title = stringResource(R.string.shop_the_look_add_to_card_success_title),
                description = stringResource(
                    R.string.phone_number_changed_success_content,
                    formatPhoneNumberForUI(lastUpdatedPhoneNumber.orEmpty())
                ),
                firstButtonText = stringResource(R.string.common_ok)
            ),
            onDismiss = { startLoginActivity(context) }
        )
    }

    // onDismiss is empty, so dismissing outside the buttons does nothing. Only the primary button
    // sends ResetMailPopUpState, which is what removes this pop-up.
    if (uiState.showMailPopUp) {
        CustomPopUp(
            model = CustomPopUpComponentUIModel(
                title = stringResource(R.string.common_validate_link_sent),
                description = stringResource(R.string.check_your_mail),
                firstButtonText = stringResource(R.string.common_ok)
            ),
            onDismiss = {},
            onPrimaryClick = { model.updateUIEvents(ChangePhoneUIEvents.ResetMailPopUpState) }
        )
    }

    // Tapping any empty part of the screen clears focus from the phone field.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White)
            .clickable(
                onClick = { focusManager.clearFocus() },
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // The end icon calls dialHelp, and the back icon calls the caller's onBackClick.
        TopBarView(
            model = TopBarComponentUIModel(
                title = stringResource(R.string.change_phone_screen_title),
                shouldShowBackIcon = true,
                endIcon = ImageVector.vectorResource(R.drawable.ic_call_center)
            ),
            onBack = onBackClick,
            onAction = { dialHelp(context) }
        )
        Separator()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // label carries the entered value from uiState.phone, while text carries the field's
            // caption. maxLength is 10, which matches the ten X placeholders in the mask "0(XXX)
            // XXX XX XX". The leading 0, the brackets and the spaces are added only for display,
            // so they never count toward the length limit.
            CustomBasicTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequesterForPhone)
                    .onGloballyPositioned {
                        // Request focus once, only when the screen was not opened from a deeplink
                        if (!hasRequestedFocus && model.isDeeplink == false) {
                            focusRequesterForPhone.requestFocus()
                            // Because the guard requires the flag to be false, this toggle always
                            // sets it to true.
                            hasRequestedFocus = !hasRequestedFocus
                        }
                    },
                text = stringResource(R.string.user_profile_details_screen_new_phone),
                label = uiState.phone,
                onValueChange = { phone -> model.updateUIEvents(ChangePhoneUIEvents.UpdatePhone(phone)) },
                onDone = { model.updateUIEvents(ChangePhoneUIEvents.OnContinueClick) },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Decimal,
                    imeAction = ImeAction.Next
                ),
                maxLength = 10,
                errorText = uiState.phoneError,
                visualTransformation = PhoneVisualTransformation("0(XXX) XXX XX XX", 'X')
            )
            CustomSelrorenButton(
                outlined = false,
                text = stringResource(R.string.saved),
                modifier = Modifier,
                onClick = { model.updateUIEvents(ChangePhoneUIEvents.OnContinueClick) }
            )

            // This fixed 100dp gap sits below the button inside the padded column.
            Spacer(modifier = Modifier.height(100.dp))
        }
    }
}
