/*
 * Pairs an OTP code with a phone number; both are required and mutable.
 */
package com.selroren.app.data

data class ValidateOtpRequestData(
    var otpCode: String,
    var phoneNumber: String,
)
