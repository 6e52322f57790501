/*
 * Customer data for validation and OTP sending; only uid and password are optional, defaulting to
 * null.
 */
package com.selroren.core.data.request

data class ValidateCustomerAndSendOtpRequestData(
    val uid: String? = null,
    val firstName: String,
    val lastName: String,
    val gender: String,
    val birthDate: String,
    val phoneNumber: String,
    val password: String? = null,
    val kvkkCheck: Boolean,
    val etkCheck: Boolean
)
