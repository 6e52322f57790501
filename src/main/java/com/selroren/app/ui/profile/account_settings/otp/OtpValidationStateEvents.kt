/*
 * Sealed set of OTP screen events covering code input, countdown timer control, continuing and
 * clearing errors.
 */
package com.selroren.app.ui.profile.account_settings.otp

sealed class OtpValidationStateEvents {

    data object ResetTime : OtpValidationStateEvents()

    data object RestartTimeClicked : OtpValidationStateEvents()

    data object OnContinueClicked : OtpValidationStateEvents()

    data object ResetErrorState : OtpValidationStateEvents()

    /**
     * The Boolean lets one event both show and hide the time-out content.
     */
    data class ShowTimeOutContent(val value: Boolean) : OtpValidationStateEvents()

    data class UpdateOtp(val otp: String) : OtpValidationStateEvents()

    data class UpdateTime(val time: Int) : OtpValidationStateEvents()
}
