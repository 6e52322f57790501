/*
 * Shows the registration OTP step and runs its countdown, while UserRegisterViewModel holds all of
 * the state. The screen reads otpState. Each user action and each clock tick goes back to
 * updateOtpEvents as a UserRegisterOtpStateEvents, so the view model owns the time, code, error
 * and time-out flag. A LaunchedEffect keyed on startTimeMillis recomputes the remaining seconds
 * once a second. At zero it raises the time-out flag, which swaps the code form for the resend
 * content.
 */
package com.selroren.app.ui.user.register.screens.otp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selroren.app.ui.user.register.UserRegisterViewModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.custom.view.text.CustomBasicPasswordTextField
import com.selroren.core.ui.theme.CustomTextStyle
import kotlinx.coroutines.delay

/**
 * Registration OTP step: the code field with a countdown from the view model's otp state; when
 * the time runs out the resend content replaces the field.
 */
@Composable
fun UserRegisterOtpScreen(viewModel: UserRegisterViewModel) {
    val otpState by viewModel.otpState.collectAsStateWithLifecycle()
    val focusManager = LocalFocusManager.current

    // Restarted whenever the start time changes (a resend); the remaining time comes from the clock.
    LaunchedEffect(otpState.startTimeMillis) {
        while (true) {
            // Elapsed time comes from the wall clock, not from counted ticks, so a late or
            // restarted loop still gets the right value. Integer division truncates: with
            // totalDuration 120 and a start 95 500 ms ago, elapsed is 95 and remaining is 25.
            val elapsed = ((System.currentTimeMillis() - otpState.startTimeMillis) / 1000).toInt()
            // coerceAtLeast holds remaining at 0 when the screen resumes after the deadline, so
            // the check below still matches and the loop stops.
            val remaining = (otpState.totalDuration - elapsed).coerceAtLeast(0)
            viewModel.updateOtpEvents(UserRegisterOtpStateEvents.UpdateTime(remaining))
            // The time-out flag is sent once and the loop ends. It only runs again when
            // startTimeMillis changes.
            if (remaining == 0) {
                viewModel.updateOtpEvents(UserRegisterOtpStateEvents.ShowTimeOutContent(true))
                break
            }
            delay(1000)
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The flag set at zero picks the content, so the form and the resend content never show
        // together.
        if (!otpState.showTimeOutContent) {
            Text(text = stringResource(R.string.register_otp_screen_title), style = CustomTextStyle.regularNavyBlueMedium)
            // Remaining seconds are split into zero-padded minutes and seconds, so 125 shows as 02
            // and 05.
            Text(
                text = stringResource(
                    R.string.register_otp_remaining_text,
                    "%02d".format(otpState.time / 60),
                    "%02d".format(otpState.time % 60)
                ),
                style = CustomTextStyle.regularPinkMedium
            )
            // The Done key and the confirm button both clear focus and then send
            // OnContinueClicked. Input is capped at six characters.
            CustomBasicPasswordTextField(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.login_code) + "*",
                label = otpState.otp,
                onValueChange = { viewModel.updateOtpEvents(UserRegisterOtpStateEvents.UpdateOtp(it)) },
                onDone = {
                    focusManager.clearFocus()
                    viewModel.updateOtpEvents(UserRegisterOtpStateEvents.OnContinueClicked)
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Done),
                errorText = otpState.otpError,
                maxLength = 6
            )
            CustomSelrorenButton(
                outlined = false,
                text = stringResource(R.string.common_confirm),
                modifier = Modifier.fillMaxWidth()
            ) {
                focusManager.clearFocus()
                viewModel.updateOtpEvents(UserRegisterOtpStateEvents.OnContinueClicked)
            }
        } else {
            Text(text = stringResource(R.string.register_otp_time_out_content_title), style = CustomTextStyle.regularNavyBlueMedium)
            Text(text = stringResource(R.string.register_otp_time_out_content_description), style = CustomTextStyle.regularLightGreySmall)
            CustomSelrorenButton(
                outlined = false,
                text = stringResource(R.string.common_resend),
                modifier = Modifier.fillMaxWidth()
            ) {
                // Only the event is sent here. The countdown restarts only if the view model sets
                // a new startTimeMillis.
                viewModel.updateOtpEvents(UserRegisterOtpStateEvents.RestartTimeClicked)
            }
        }
    }
}
