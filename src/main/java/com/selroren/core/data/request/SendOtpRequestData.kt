/*
 * Holds a mutable phone number and lang value for sending an OTP.
 */
package com.selroren.core.data.request

data class SendOtpRequestData(
    var phoneNumber: String,
    var lang: String,
)
