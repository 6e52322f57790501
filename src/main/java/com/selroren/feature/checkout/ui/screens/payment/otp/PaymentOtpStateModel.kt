/*
 * Holds the payment OTP screen's state in read-only fields, so each change makes a new instance,
 * for example through copy.
 */
package com.selroren.feature.checkout.ui.screens.payment.otp

/**
 * The defaults describe a fresh screen: time starts at 120, the input is empty, there is no error
 * or popup, and otpType is "masterpass".
 */
data class PaymentOtpStateModel(
    val time: Int = 120,
    val otpInput: String = "",
    val otpMasterPass: Any? = null,
    val otpError: String? = null,
    val showTimeOutContent: Boolean = false,
    val otpType: String = "masterpass",
    val phoneNumber:String = "",
    val showErrorPopUp: Boolean = false,
    val resetOtpScreen:Boolean = false
)
