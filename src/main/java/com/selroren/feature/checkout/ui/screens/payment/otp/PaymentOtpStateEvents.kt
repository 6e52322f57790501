/*
 * The sealed hierarchy lets a when over these events be exhaustive. Data classes carry payloads
 * such as the timer value, OTP text, OTP type with phone number, or flags, while data objects
 * signal actions without data.
 */
package com.selroren.feature.checkout.ui.screens.payment.otp

/**
 * Events that change the state of the payment OTP screen.
 */
sealed class PaymentOtpStateEvents {
	data class UpdateTime(val time: Int) : PaymentOtpStateEvents()
	data class UpdateOtp(val otp: String) : PaymentOtpStateEvents()
	/**
	 * otpInput is typed Any, so a handler has to check its runtime type before using it.
	 */
	data class UpdateMasterPassOtp(val otpInput: Any) : PaymentOtpStateEvents()
	data object OnContinueClicked : PaymentOtpStateEvents()
	data object RestartTimeClicked : PaymentOtpStateEvents()
	data class UpdateOtpTypeAndPhone(val otpType: String, val phoneNumber: String) : PaymentOtpStateEvents()
	data class ShowTimeOutContent(val value: Boolean) : PaymentOtpStateEvents()
	data object ResetTime : PaymentOtpStateEvents()
	data object OtpResetDone : PaymentOtpStateEvents()
	/**
	 * errorMessage defaults to null, so the popup can be toggled without supplying text.
	 */
	data class ChangeErrorPopUpState(val value: Boolean, val errorMessage: String? = null) :
		PaymentOtpStateEvents()
}
