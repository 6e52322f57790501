/*
 * Events from the forgot-password OTP screen: timeout-content visibility, timer updates and
 * resets, OTP text changes and continue clicks. Data classes carry a value, and data objects carry
 * none.
 */
package com.selroren.app.ui.user.forget_password

sealed class ForgetPasswordOtpStateEvents {
    data class ShowTimeOutContent(val value: Boolean) : ForgetPasswordOtpStateEvents()
    data class UpdateTime(val time: Int) : ForgetPasswordOtpStateEvents()
    data class UpdateOtp(val otp: String) : ForgetPasswordOtpStateEvents()
    data object RestartTimeClicked : ForgetPasswordOtpStateEvents()
    data object ResetTime : ForgetPasswordOtpStateEvents()
    data object OnContinueClicked : ForgetPasswordOtpStateEvents()
}
