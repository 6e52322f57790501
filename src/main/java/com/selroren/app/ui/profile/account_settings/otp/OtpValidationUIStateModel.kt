/*
 * Immutable snapshot of the OTP screen: a countdown value starting at 120, the entered code, a
 * timeout flag, the screen type, and loading, success and error fields.
 */
package com.selroren.app.ui.profile.account_settings.otp

data class OtpValidationUIStateModel(
    val time: Int = 120,
    val otp: String = "",
    val otpError: String? = null,
    val showTimeOutContent: Boolean = false,
    val otpScreenType: OtpValidationType = OtpValidationType.MAIL,
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val errorMessage: String? = null
)
