/*
 * Sealed set of events for the registration OTP screen, so a `when` over them must handle every
 * case.
 */
package com.selroren.app.ui.user.register.screens.otp

sealed class UserRegisterOtpStateEvents {
    data object OnContinueClicked : UserRegisterOtpStateEvents()
    data object RestartTimeClicked : UserRegisterOtpStateEvents()
    /**
     * Each tick carries a whole new time value.
     */
    data class UpdateTime(val time: Int) : UserRegisterOtpStateEvents()
    data class ShowTimeOutContent(val value: Boolean) : UserRegisterOtpStateEvents()
    data class UpdateOtp(val otp: String) : UserRegisterOtpStateEvents()
    data object ResetTime : UserRegisterOtpStateEvents()
}
