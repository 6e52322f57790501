/*
 * Renders the one-time-code login step and runs its expiry countdown. It reads two flows from
 * CheckUserViewModel: otpState holds the code, the timer inputs and the timeout flag, and uiState
 * holds the error and pop-up flags. Every user action goes back to the model as an event, so this
 * screen holds no login rules of its own. A LaunchedEffect keyed on otpState.startTimeMillis works
 * out the remaining seconds from the wall clock once a second and, at zero, asks the model to
 * switch to timeout content. The form and the timeout content are each wrapped in
 * AnimatedVisibility with opposite conditions on showTimeOutContent, so only one of them is shown
 * at a time.
 */
package com.selroren.app.ui.user.check_user.content.login_send_otp_screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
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
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.app.ui.user.check_user.CheckUserUIState
import com.selroren.app.ui.user.check_user.CheckUserViewModel
import com.selroren.app.ui.user.check_user.content.otp.CheckUserOtpStateEvents
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.CustomLottieView
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.text.CustomBasicPasswordTextField
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.utils.noRippleClick
import kotlinx.coroutines.delay

@Composable
fun LoginSendOtpScreen(
    model: CheckUserViewModel
) {
    val context = LocalContext.current
    val otpState by model.otpState.collectAsStateWithLifecycle()
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val focusManager = LocalFocusManager.current
    val focusRequester = FocusRequester()
    // Remembered across recompositions, so the code field asks for focus once rather than on every
    // layout pass.
    val hasRequestedFocus = remember { mutableStateOf(false) }

    // This runs on every recomposition while otpError stays true, so focus, and with it the soft
    // keyboard, is dropped again each time the screen redraws.
    if (uiState.otpError) {
        focusManager.clearFocus()
    }

    // Keyed on startTimeMillis, so a new start time resets the shown value to totalDuration before
    // the relaunched effect starts counting.
    val timer = remember(otpState.startTimeMillis) { mutableStateOf(otpState.totalDuration) }

    // Restarts the countdown whenever a new start time is set
    LaunchedEffect(otpState.startTimeMillis) {
        while (true) {
            // Elapsed time comes from the wall clock rather than from counting loop passes, so
            // slow ticks cannot make the timer drift. Example: if totalDuration is 120 and the
            // start was 125,400 ms ago, elapsed is 125 and newTime is -5, which is clamped to 0.
            val elapsedSeconds = ((System.currentTimeMillis() - otpState.startTimeMillis) / 1000).toInt()
            val newTime = (otpState.totalDuration - elapsedSeconds).coerceAtLeast(0)

            // Integer division can give the same second on two passes in a row, so the model only
            // gets UpdateTime when the shown value really changes.
            if (newTime != timer.value) {
                timer.value = newTime
                model.updateOtpEvents(CheckUserOtpStateEvents.UpdateTime(newTime))
            }

            // At zero the loop posts the timeout once and stops. It only runs again when
            // startTimeMillis changes, which cancels this effect and launches a new one.
            if (newTime == 0) {
                model.updateOtpEvents(CheckUserOtpStateEvents.ShowTimeOutContent(true))
                break
            }

            delay(1000L) // Wait 1 second
        }
    }

    // A tap anywhere on the screen, with no ripple, clears focus, which hides the keyboard.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .noRippleClick {
                focusManager.clearFocus()
            },
        Arrangement.Top,
        Alignment.CenterHorizontally
    ) {

        // The timeout block below uses the negated condition, so the form and the timeout content
        // swap with an animation.
        AnimatedVisibility(!otpState.showTimeOutContent) {
            // Form Content //
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                Arrangement.Top,
                Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(10.dp))
                CustomLottieView(R.raw.phone_shield, Modifier.size(44.dp))
                Spacer(modifier = Modifier.height(10.dp))
                // If the model knows the destination number, the paragraph formats it in;
                // otherwise a generic title is shown. The `?: ""` only satisfies the nullable
                // type, because null and empty are already ruled out here.
                Text(
                    modifier = Modifier.fillMaxWidth(0.8f),
                    text = if (!model.getWhichPhoneNumberCodeWasSendTo().isNullOrEmpty())
                        stringResource(
                            R.string.login_sms_validation_screen_info_paragraph,
                            model.getWhichPhoneNumberCodeWasSendTo() ?: ""
                        )
                    else stringResource(R.string.register_otp_screen_title),
                    textAlign = TextAlign.Center,
                    style = CustomTextStyle.regularNavyBlueMedium
                )
                Spacer(modifier = Modifier.height(10.dp))
                // Remaining seconds are split into zero-padded minutes and seconds. Example: 125
                // becomes "02" and "05".
                Text(
                    text = stringResource(
                        R.string.register_otp_remaining_text,
                        "%02d".format(timer.value / 60),
                        "%02d".format(timer.value % 60)
                    ),
                    style = CustomTextStyle.regularPinkMedium
                )
                Spacer(modifier = Modifier.height(20.dp))
                // Positional arguments in order: a modifier that asks for focus on first layout, a
                // starred label, the current code, a change callback, a keyboard Done callback,
                // keyboard options, the error flag and 6.
                CustomBasicPasswordTextField(
                    Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .onGloballyPositioned {
                            // Request focus only on the first layout pass
                            if (!hasRequestedFocus.value) {
                                focusRequester.requestFocus()
                                // The guard means the flag is always false here, so this toggle
                                // always sets it to true.
                                hasRequestedFocus.value = !hasRequestedFocus.value
                            }
                        }
                        .padding(16.dp),
                    stringResource(R.string.login_code) + "*",
                    otpState.otp,
                    {
                        // Each keystroke goes to the model; the field shows only what comes back
                        // in otpState.otp.
                        model.updateOtpEvents(CheckUserOtpStateEvents.UpdateOtp(it))
                    },
                    {
                        focusManager.clearFocus()
                        // The keyboard Done action submits the same way as the Continue button
                        // below.
                        model.updateOtpEvents(CheckUserOtpStateEvents.OnContinueClicked)
                    },
                    KeyboardOptions(
                        keyboardType = KeyboardType.Decimal,
                        imeAction = ImeAction.Done
                    ),
                    otpState.otpError,
                    6
                )
                // Continue Button
                CustomSelrorenButton(
                    outlined = false,
                    text = stringResource(R.string.login_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    onClick = {
                        focusManager.clearFocus()
                        model.updateOtpEvents(CheckUserOtpStateEvents.OnContinueClicked)
                    }
                )
                Spacer(modifier = Modifier.height(30.dp))
                CustomSelrorenButton(
                    outlined = true,
                    text = stringResource(R.string.i_will_login_with_password),
                    modifier = Modifier.fillMaxWidth(0.55f),
                    onClick = {
                        focusManager.clearFocus()
                        model.updateOtpEvents(CheckUserOtpStateEvents.IWillLoginWithPasswordClicked)
                    }
                )
            }
        }
        AnimatedVisibility(otpState.showTimeOutContent) {
            // Time out Content //
            Column(
                modifier = Modifier.fillMaxWidth(),
                Arrangement.spacedBy(16.dp, Alignment.Top),
                Alignment.CenterHorizontally
            ) {
                // Phone Number
                val phoneNumber = model.getWhichPhoneNumberCodeWasSendTo() ?: ""
                // Falls back to an empty line when the model has no number.
                Text(text = phoneNumber, style = CustomTextStyle.regularNavyBlueMedium)
                Image(
                    painter = painterResource(R.drawable.icon_heart_broke),
                    contentDescription = null,
                    modifier = Modifier.size(44.dp)
                )
                // Time out Title
                Text(
                    text = stringResource(R.string.the_access_code_has_expired),
                    style = CustomTextStyle.regularNavyBlueMedium
                )
                // Resend only sends RestartTimeClicked. The countdown restarts only if the model
                // then sets a new startTimeMillis, which relaunches the effect above.
                CustomSelrorenButton(
                    outlined = false,
                    text = stringResource(R.string.common_resend),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    onClick = {
                        model.updateOtpEvents(CheckUserOtpStateEvents.RestartTimeClicked)
                    }
                )
                // This block uses the same password-login action as the form, so the user can
                // leave the code flow whether or not the code has expired.
                CustomSelrorenButton(
                    outlined = true,
                    text = stringResource(R.string.i_will_login_with_password),
                    modifier = Modifier.fillMaxWidth(0.55f),
                    onClick = {
                        focusManager.clearFocus()
                        model.updateOtpEvents(CheckUserOtpStateEvents.IWillLoginWithPasswordClicked)
                    }
                )
            }
        }
    }

    // The pop-up content comes from popUpType. Its first callback reports PopUpShown to the model,
    // which is expected to clear showPopUp; the third callback does nothing.
    if (uiState.showPopUp) {
        // *getPopUpModel* returns the UI model for the respective pop-up type.
        uiState.popUpType.getPopUpModel(context).also { popUpModel ->

            CustomPopUp(
                { model.updateUIEvents(CheckUserUIState.PopUpShown) },
                popUpModel,
                {}
            )
        }
    }

}

@Composable
fun LoginSendOtpScreenPreview() {
}
