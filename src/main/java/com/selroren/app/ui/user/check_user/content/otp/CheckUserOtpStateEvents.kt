/*
 * Defines the closed set of clicks, timer changes and code edits that drive the OTP check screen's
 * state; the data events carry the new time, timeout flag or entered code.
 */
package com.selroren.app.ui.user.check_user.content.otp

sealed class CheckUserOtpStateEvents {
    object IWillLoginWithPasswordClicked : CheckUserOtpStateEvents()
    object OnContinueClicked : CheckUserOtpStateEvents()
    object RestartTimeClicked : CheckUserOtpStateEvents()
    object ResetTime : CheckUserOtpStateEvents()
    data class UpdateTime(val time: Int) : CheckUserOtpStateEvents()
    data class ShowTimeOutContent(val value: Boolean) : CheckUserOtpStateEvents()
    data class UpdateOtp(val otp: String) : CheckUserOtpStateEvents()
}
