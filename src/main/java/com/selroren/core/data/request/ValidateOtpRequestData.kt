/*
 * Pairs an OTP code with a phone number; both are required but mutable.
 */
package com.selroren.core.data.request

data class ValidateOtpRequestData(
    var otpCode: String,
    var phoneNumber: String
)
