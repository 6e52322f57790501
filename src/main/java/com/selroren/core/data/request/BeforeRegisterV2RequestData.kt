/*
 * Mutable registration payload with the uid, phone, password, names and birth date, all as
 * Strings.
 */
package com.selroren.core.data.request

data class BeforeRegisterV2RequestData(
    var uid: String,
    var phone: String,
    var password: String,
    var firstName: String,
    var lastName: String,
    var birthDate: String
)
