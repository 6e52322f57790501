/*
 * Shows a one-time-code entry screen whose state all comes from OtpValidationViewModel, and sends
 * each user action back to it as an OtpValidationStateEvents value. The screen reads the view
 * model's uiState flow and chooses what to show from it: a loading dialog, a success or error
 * popup, the code form with a countdown, or the time-out content with a resend button. A
 * LaunchedEffect drives the countdown by feeding decremented times back into the model, and
 * showTimeOutContent swaps the form for the time-out content. Dismissing the success popup calls
 * startLoginActivity, which logs the user out and relaunches the app's entry activity on a fresh
 * task.
 */
package com.selroren.app.ui.profile.account_settings.otp

import android.content.Context
import android.content.Intent

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.selroren.app.managers.UserAccountManager
import com.selroren.app.ui.profile.utils.formatPhoneNumberForUI
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.custom.view.text.CustomBasicPasswordTextField
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.utils.noRippleClick

import kotlinx.coroutines.delay

/**
 * Renders the whole screen from the model's state; onBackClick is wired only to the top bar's back
 * icon, and the view model defaults to a Hilt-provided instance.
 */
@Composable
fun OtpValidationScreen(
    modifier: Modifier = Modifier,
    model: OtpValidationViewModel = hiltViewModel(),
    onBackClick: () -> Unit
) {
    // Collected with lifecycle awareness, so each read of uiState.value below recomposes the
    // screen when that state changes while the owner is active.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    val focusManager = LocalFocusManager.current
    val focusRequester = FocusRequester()
    // Remembered so the one-time focus request below is not repeated after recomposition or
    // relayout.
    val hasRequestFocusInitially = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Read straight from the account singleton on each composition; a missing account or number
    // gives an empty string, which is still passed to the phone formatter.
    val phoneNumber = UserAccountManager.getInstance().userAccount?.userPhoneNumber.orEmpty()

    // The loading dialog is drawn over the content rather than replacing it, so the form stays
    // composed underneath.
    if (uiState.value.isLoading) {
        LoadingDialog()
    }

    if (uiState.value.isSuccess) {
        val successDialog = CustomPopUpComponentUIModel(
            title = stringResource(R.string.shop_the_look_add_to_card_success_title),
            description = stringResource(R.string.change_email_success_message),
            firstButtonText = stringResource(id = R.string.common_ok)
        )
        // The dismiss lambda is remembered per context, so it is not rebuilt on each
        // recomposition.
        CustomPopUp(
            onDismiss = remember(context) {
                { startLoginActivity(context) }
            },
            model = successDialog
        )
    }

    // The popup stays on screen for as long as errorMessage is non-null; its text comes from the
    // model, not from resources.
    uiState.value.errorMessage?.let {
        val errorPopUp = CustomPopUpComponentUIModel(
            title = stringResource(R.string.common_multiple_error_title),
            description = it,
            firstButtonText = stringResource(R.string.common_ok)
        )
        CustomPopUp(
            onDismiss = remember(model) {
                {
                    // Dismissal is the only path on this screen that asks the model to reset the
                    // error state.
                    model.updateUIEvents(OtpValidationStateEvents.ResetErrorState)
                }
            },
            model = errorPopUp)
    }

    // Counts the remaining time down once per second and shows the time-out content when it reaches zero
    LaunchedEffect(uiState.value.time) {
        // The effect is keyed on time, so each UpdateTime changes the key, cancels this run and
        // starts a new one; in practice each run waits one second, sends one decrement and is then
        // replaced. The loop condition rereads the live state rather than the captured key.
        while (uiState.value.time > 0) {
            delay(1000)
            model.updateUIEvents(OtpValidationStateEvents.UpdateTime(uiState.value.time - 1))
        }
        // Reached at once when a run starts with time already zero, as after the decrement from 1
        // to 0 restarts the effect; a negative time skips both the loop and this branch.
        if (uiState.value.time == 0) {
            model.updateUIEvents(OtpValidationStateEvents.ShowTimeOutContent(true))
        }
    }

    // Tapping anywhere outside the inputs clears focus, which also closes the soft keyboard, with
    // no ripple shown.
    Column(
        modifier = modifier
            .fillMaxSize()
            .noRippleClick(
                onClick = remember(focusManager) { { focusManager.clearFocus() } }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val topBarData = TopBarComponentUIModel(
            title = stringResource(id = R.string.user_register_otp_title),
            shouldShowBackIcon = true
        )
        Spacer(modifier = Modifier.height(16.dp))
        TopBarView(topBarData, onBack = onBackClick)
        Separator()
        // This block and the one below use opposite conditions, so the form and the time-out
        // content replace each other, both animating during the switch.
        AnimatedVisibility(visible = !uiState.value.showTimeOutContent) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(
                        id = R.string.new_registration_sms_validation_screen_info_paragraph,
                        formatPhoneNumberForUI(phoneNumber)
                    ),
                    style = CustomTextStyle.regularNavyBlueMedium,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 30.dp)
                )
                // Splits the seconds into minutes and seconds, each padded to two digits: time 125
                // gives "02" and "05", time 9 gives "00" and "09".
                Text(
                    text = stringResource(
                        id = R.string.register_otp_remaining_text,
                        String.format("%02d", uiState.value.time / 60),
                        String.format("%02d", uiState.value.time % 60)
                    ),
                    style = CustomTextStyle.regularPinkMedium,
                )
                // Input is limited to 6 characters on a decimal keyboard; the current code is
                // shown through label and any validation message through errorText, both taken
                // from the model.
                CustomBasicPasswordTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        // Requests focus for the code field only once, on first layout
                        .onGloballyPositioned(remember(focusRequester) {
                            {
                                // onGloballyPositioned runs on every layout pass, so without this
                                // flag each relayout would pull focus back to the field.
                                if (!hasRequestFocusInitially.value) {
                                    focusRequester.requestFocus()
                                    // Flips false to true, so after the first call this branch
                                    // does not run again for as long as the remembered state
                                    // lives.
                                    hasRequestFocusInitially.value = !hasRequestFocusInitially.value
                                }
                            }
                        })
                        .padding(16.dp),
                    text = stringResource(R.string.master_pass_credit_cart_sms_verification_code),
                    label = uiState.value.otp,
                    onValueChange = remember(model) {
                        {
                            // Every keystroke goes to the model, and the field shows only what the
                            // model then stores in otp.
                            model.updateUIEvents(OtpValidationStateEvents.UpdateOtp(it))
                        }
                    },
                    onDone = remember(focusManager, model) {
                        {
                            // Clearing focus before submitting closes the keyboard; the keyboard's
                            // Done action and the confirm button below send the same
                            // OnContinueClicked event.
                            focusManager.clearFocus()
                            model.updateUIEvents(OtpValidationStateEvents.OnContinueClicked)
                        }
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Decimal,
                        imeAction = ImeAction.Done
                    ),
                    errorText = uiState.value.otpError,
                    maxLength = 6
                )
                CustomSelrorenButton(
                    text = stringResource(id = R.string.common_confirm),
                    outlined = false,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    onClick =  remember(focusManager, model) {
                        {
                            focusManager.clearFocus()
                            model.updateUIEvents(OtpValidationStateEvents.OnContinueClicked)
                        }
                    }
                )
            }
        }
        AnimatedVisibility(
            visible = uiState.value.showTimeOutContent
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.icon_heart_broke),
                    contentDescription = null,
                    modifier = Modifier.size(44.dp)
                )
                Text(
                    text = stringResource(R.string.register_otp_time_out_content_title),
                    style = CustomTextStyle.regularNavyBlueMedium
                )
                Text(
                    text = stringResource(R.string.register_otp_time_out_content_description),
                    style = CustomTextStyle.regularLightGreySmall
                )
                CustomSelrorenButton(
                    text = stringResource(id = R.string.common_resend),
                    outlined = false,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    onClick =  remember(model) {
                        {
                            // Resend only signals the model; because the countdown effect is keyed
                            // on time, it runs again only once the model changes time.
                            model.updateUIEvents(OtpValidationStateEvents.RestartTimeClicked)
                        }
                    }
                )
                Spacer(modifier = Modifier.height(100.dp))
            }
        }
    }
}

/**
 * Logs the user out, then restarts the app from its launch activity; CLEAR_TASK together with
 * NEW_TASK clears the task the activity starts in, so back navigation cannot return to this
 * screen.
 */
fun startLoginActivity(context: Context) {
    UserAccountManager.getInstance().logOutUser()
    // getLaunchIntentForPackage returns null when the package has no launch activity; in that case
    // the user is still logged out, but nothing is started.
    context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(it)
    }
}
