/*
 * Holds an OTP code and phone number as two required, mutable strings.
 */
package com.selroren.app.data

data class VerifyOtpRequestData(
    var otpCode: String,
    var phoneNumber: String
)
