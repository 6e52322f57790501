/*
 * Shows the one-time-code step of a user check: a countdown with a code field and confirm button,
 * which gives way to a time-out panel with a resend button when the countdown reaches zero. State
 * comes from CheckUserViewModel through otpState and uiState. Typing, confirming, resending and
 * each countdown tick all go back to the model through updateOtpEvents as CheckUserOtpStateEvents
 * values. The countdown is keyed on otpState.startTimeMillis, so a changed start time resets the
 * shown time and restarts the loop.
 */
package com.selroren.app.ui.user.check_user.content.otp

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.app.ui.user.check_user.CheckUserViewModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.custom.view.text.CustomBasicPasswordTextField
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.utils.noRippleClick
import kotlinx.coroutines.delay

@Composable
fun UserLoginOtpScreen(
    model: CheckUserViewModel,
) {
    val otpState = model.otpState.collectAsStateWithLifecycle()
    val uiState = model.uiState.collectAsStateWithLifecycle()
    val focusManager = LocalFocusManager.current
    val focusRequester = FocusRequester()
    // Makes sure focus is requested only on the field's first layout pass, not on every later
    // pass.
    val focusRequested = remember { mutableStateOf(false) }
    // Keyed on startTimeMillis, so a new start time resets this to the full totalDuration before
    // the first tick runs.
    val remainingTime = remember(otpState.value.startTimeMillis) {
        mutableStateOf(otpState.value.totalDuration)
    }

    // A change of startTimeMillis cancels the running loop and starts a new one.
    LaunchedEffect(key1 = otpState.value.startTimeMillis) {
        while (true) {
            val currentTime = System.currentTimeMillis()
            // Elapsed time is taken from the wall clock, and integer division drops the partial
            // second. For example, 90,500 ms since start gives 90 s, and a totalDuration of 120
            // leaves 30. coerceAtLeast(0) stops the value going negative when more than the full
            // duration has passed.
            val elapsedSeconds =
                ((currentTime - otpState.value.startTimeMillis) / 1000).toInt()
            val newRemainingTime =
                (otpState.value.totalDuration - elapsedSeconds).coerceAtLeast(0)

            // UpdateTime is sent only when the whole-second value changes. On the first pass at 0
            // s elapsed, the value still equals totalDuration, so nothing is sent.
            if (newRemainingTime != remainingTime.value) {
                remainingTime.value = newRemainingTime
                model.updateOtpEvents(
                    CheckUserOtpStateEvents.UpdateTime(
                        remainingTime.value
                    )
                )
            }

            // At zero, ShowTimeOutContent(true) is sent once and the loop exits; it runs again
            // only after startTimeMillis changes.
            if (newRemainingTime == 0) {
                model.updateOtpEvents(CheckUserOtpStateEvents.ShowTimeOutContent(true))
                break
            }
            // Each pass recomputes from the clock, so any lateness in this delay does not add up
            // over the countdown.
            delay(1000)
        }
    }

    // Runs during composition whenever uiState reports an OTP error, dropping focus from the field
    // and with it the keyboard.
    if (uiState.value.otpError) {
        focusManager.clearFocus()
    }

    // Tapping anywhere outside the controls clears focus, without a ripple.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .noRippleClick { focusManager.clearFocus() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This panel and the time-out panel below use opposite conditions, so apart from during
        // the animation only one of them is shown.
        AnimatedVisibility(visible = !otpState.value.showTimeOutContent) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.register_otp_screen_title),
                    style = CustomTextStyle.regularNavyBlueMedium,
                )
                // Splits the seconds into zero-padded minutes and seconds; for example, 125 gives
                // "02" and "05".
                Text(
                    text = stringResource(
                        R.string.register_otp_remaining_text,
                        "%02d".format(remainingTime.value / 60),
                        "%02d".format(remainingTime.value % 60)
                    ),
                    style = CustomTextStyle.regularPinkMedium,
                )
                // Input is capped at 6 characters on a decimal keyboard. The error shown here
                // comes from otpState.otpError, not from the uiState flag checked above.
                CustomBasicPasswordTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .onGloballyPositioned { coordinates ->
                            if (!focusRequested.value) {
                                // Requesting focus only after the field is positioned ensures the
                                // requester is attached when it is called.
                                focusRequester.requestFocus()
                                focusRequested.value = true
                            }
                        }
                        .padding(16.dp),
                    text = stringResource(R.string.login_code) + "*",
                    label = otpState.value.otp,
                    onValueChange = {
                        model.updateOtpEvents(CheckUserOtpStateEvents.UpdateOtp(it))
                    },
                    onDone = {
                        focusManager.clearFocus()
                        model.updateOtpEvents(CheckUserOtpStateEvents.OnContinueClicked)
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Decimal,
                        imeAction = ImeAction.Done
                    ),
                    errorText = otpState.value.otpError,
                    maxLength = 6,
                )
                // Sends the same OnContinueClicked event as the keyboard's Done action, after
                // clearing focus.
                CustomSelrorenButton(
                    false,
                    text = stringResource(R.string.common_confirm),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                ) {
                    focusManager.clearFocus()
                    model.updateOtpEvents(CheckUserOtpStateEvents.OnContinueClicked)
                }
            }
        }

        AnimatedVisibility(visible = otpState.value.showTimeOutContent) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.icon_heart_broke),
                    contentDescription = null,
                    modifier = Modifier.size(44.dp)
                )
                Text(
                    text = stringResource(R.string.register_otp_time_out_content_title),
                    style = CustomTextStyle.regularNavyBlueMedium,
                )
                Text(
                    text = stringResource(R.string.register_otp_time_out_content_description),
                    style = CustomTextStyle.regularLightGreySmall
                )
                CustomSelrorenButton(
                    false,
                    text = stringResource(R.string.common_resend),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                ) {
                    // Only sends RestartTimeClicked. The countdown restarts only if the model then
                    // changes startTimeMillis.
                    model.updateOtpEvents(CheckUserOtpStateEvents.RestartTimeClicked)
                }
            }
        }
    }
}
