/*
 * Mutable holder for the four values sent before registration.
 */
package com.selroren.app.data

data class BeforeRegisterRequestData(
    var userId: String,
    var phoneNumber: String,
    var password: String,
    var lang: String
)
