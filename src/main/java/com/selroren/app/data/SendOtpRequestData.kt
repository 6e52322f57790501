/*
 * Holds phoneNumber and lang as mutable strings that must both be supplied.
 */
package com.selroren.app.data

data class SendOtpRequestData(
    var phoneNumber: String,
    var lang: String
)
