/*
 * Shows the one-time-code step of the password reset flow, driven entirely by the view model's
 * otpState and uiState flows. A countdown is derived locally from otpState.startTimeMillis and
 * otpState.totalDuration, and each change in the remaining seconds is reported back to the model
 * as an UpdateTime event. When the countdown reaches zero, the model is asked to show the timeout
 * content. The otpState.showTimeOutContent flag then swaps between the code entry panel and the
 * resend panel. User input, confirm and resend actions all leave the screen only as
 * ForgetPasswordOtpStateEvents passed to updateOtpEvents.
 */
package com.selroren.app.ui.user.forget_password

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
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
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.CustomLottieView
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.custom.view.text.CustomBasicPasswordTextField
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.utils.noRippleClick
import kotlinx.coroutines.delay
import kotlin.ranges.coerceAtLeast

@Composable
fun ForgetPasswordOtpScreen(
    model: ForgetPasswordViewModel
) {
    // Both flows are collected with lifecycle awareness, so updates stop while the screen's
    // lifecycle is below the started state.
    val otpState by model.otpState.collectAsStateWithLifecycle()
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val focusManager = LocalFocusManager.current
    val focusRequester = FocusRequester()
    var hasFocused by remember { mutableStateOf(false) }

    // This runs on every recomposition while isError is true, so focus keeps being cleared for as
    // long as the error state stays set.
    if (uiState.isError) {
        focusManager.clearFocus()
    }

    // Keyed on startTimeMillis, so a new start time from the model throws away the old value and
    // begins again from totalDuration.
    val timerRemainingTimeInSeconds = remember(otpState.startTimeMillis) {
        mutableStateOf(otpState.totalDuration)
    }

    // Counts down once per second from the OTP start time until the timeout content is shown
    LaunchedEffect(otpState.startTimeMillis) {
        while (true) {
            // Integer division drops partial seconds; a start 2,999 ms ago gives 2 elapsed
            // seconds.
            val elapsedInSeconds =
                ((System.currentTimeMillis() - otpState.startTimeMillis) / 1000).toInt()
            // The clamp keeps the value from going negative if the loop wakes late; totalDuration
            // 180 with 185 elapsed gives 0, not -5.
            val remaining =
                (otpState.totalDuration - elapsedInSeconds).coerceAtLeast(0)

            // Only actual changes are written and sent, so a wake-up within the same second does
            // not repeat the UpdateTime event.
            if (remaining != timerRemainingTimeInSeconds.value) {
                timerRemainingTimeInSeconds.value = remaining
                model.updateOtpEvents(ForgetPasswordOtpStateEvents.UpdateTime(remaining))
            }

            // Breaking ends this effect for good; counting starts again only when startTimeMillis
            // changes and relaunches the effect.
            if (remaining == 0) {
                model.updateOtpEvents(ForgetPasswordOtpStateEvents.ShowTimeOutContent(true))
                break
            }

            delay(1000L)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .noRippleClick {
                // Tapping anywhere on the background drops focus from the code field.
                focusManager.clearFocus()
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The entry panel and the timeout panel use opposite values of the same flag, so exactly
        // one of them is visible once the animations settle.
        AnimatedVisibility(visible = !otpState.showTimeOutContent) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.padding(10.dp))
                CustomLottieView(
                    rawRes = R.raw.phone_shield,
                    modifier = Modifier
                        .size(44.dp)
                )
                Spacer(modifier = Modifier.padding(10.dp))
                Text(
                    text = stringResource(R.string.register_otp_screen_title),
                    style = CustomTextStyle.regularNavyBlueMedium
                )
                // The remaining seconds are split into zero-padded minutes and seconds; 125
                // seconds becomes "02" and "05".
                val minute = String.format("%02d", timerRemainingTimeInSeconds.value / 60)
                val seconds = String.format("%02d", timerRemainingTimeInSeconds.value % 60)
                Spacer(modifier = Modifier.padding(10.dp))
                Text(
                    text = stringResource(id = R.string.register_otp_remaining_text, minute, seconds),
                    style = CustomTextStyle.regularPinkMedium
                )
                Spacer(modifier = Modifier.padding(20.dp))
                // The field receives the current code from otpState.otp through label and sends
                // every edit back as UpdateOtp, so the text shown is whatever the model stores.
                // Input is capped at 6 characters.
                CustomBasicPasswordTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .onGloballyPositioned { _ ->
                            // Request focus only the first time the field is laid out
                            if (!hasFocused) {
                                focusRequester.requestFocus()
                                // Flipping the flag from false to true means later layout passes
                                // no longer request focus again.
                                hasFocused = !hasFocused
                            }
                        }
                        .padding(16.dp),
                    text = stringResource(R.string.master_pass_credit_cart_sms_verification_code),
                    label = otpState.otp,
                    onValueChange = {
                        model.updateOtpEvents(
                            ForgetPasswordOtpStateEvents.UpdateOtp(
                                it
                            )
                        )
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Decimal,
                        imeAction = ImeAction.Done
                    ),
                    maxLength = 6,
                    errorText = otpState.otpError,
                    onDone = {
                        focusManager.clearFocus()
                        model.updateOtpEvents(ForgetPasswordOtpStateEvents.OnContinueClicked)
                    }
                )
                // The confirm button follows the same path as the keyboard Done action: it clears
                // focus, then sends OnContinueClicked.
                CustomSelrorenButton(
                    false,
                    text = stringResource(R.string.common_confirm),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    onClick = {
                        focusManager.clearFocus()
                        model.updateOtpEvents(ForgetPasswordOtpStateEvents.OnContinueClicked)
                    }
                )
            }
        }
        // The timeout panel is shown once the model has applied ShowTimeOutContent(true) from the
        // countdown loop.
        AnimatedVisibility(visible = otpState.showTimeOutContent) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Image(
                    painterResource(R.drawable.icon_heart_broke),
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
                // Resend only sends RestartTimeClicked. The countdown above restarts only if the
                // model then publishes a new startTimeMillis.
                CustomSelrorenButton(
                    false,
                    text = stringResource(id = R.string.common_resend),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    onClick = {
                        model.updateOtpEvents(
                            ForgetPasswordOtpStateEvents.RestartTimeClicked
                        )
                    }
                )
            }
        }
    }
}
