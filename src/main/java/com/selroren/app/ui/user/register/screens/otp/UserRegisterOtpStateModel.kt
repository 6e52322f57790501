/*
 * Immutable OTP screen state; both time fields default to 120, and the start time defaults to
 * epoch milliseconds when the state is constructed.
 */
package com.selroren.app.ui.user.register.screens.otp

data class UserRegisterOtpStateModel(
    val totalDuration: Int = 120,
    val time: Int = 120,
    val startTimeMillis: Long = System.currentTimeMillis(),
    val otp: String = "",
    val otpError: String? = null,
    val showTimeOutContent: Boolean = false,
)
