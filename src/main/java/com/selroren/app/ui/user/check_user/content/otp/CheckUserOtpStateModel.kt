/*
 * Immutable OTP screen state: the entered code, a countdown that starts at 120 of 120 from
 * construction time, a timeout flag and optional error text.
 */
package com.selroren.app.ui.user.check_user.content.otp

data class CheckUserOtpStateModel(
    val otp: String = "",
    val totalDuration: Int = 120,
    val time: Int = 120,
    val startTimeMillis: Long = System.currentTimeMillis(),
    val showTimeOutContent: Boolean = false,
    val otpError: String? = null,
)
