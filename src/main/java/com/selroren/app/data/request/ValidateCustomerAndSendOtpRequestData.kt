/*
 * Holds customer details plus two boolean flags; every field is required, non-null and has no
 * default.
 */
package com.selroren.app.data.request

data class ValidateCustomerAndSendOtpRequestData(
    val firstName: String,
    val lastName: String,
    val gender: String,
    val birthDate: String,
    val phoneNumber: String,
    val kvkkCheck: Boolean,
    val etkCheck: Boolean
)
