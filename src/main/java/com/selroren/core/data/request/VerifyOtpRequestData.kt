package com.selroren.core.data.request

/**
 * Both fields are mutable vars, so an instance can be reused after its code or number changes.
 */
data class VerifyOtpRequestData( // OTP verification request
    var otpCode: String,
    var phoneNumber: String
)
