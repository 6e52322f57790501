/*
 * Mutable data holder grouping userId, phoneNumber, password and lang strings.
 */
package com.selroren.app.data.auth

data class BeforeRegisterRequestData(var userId: String, var phoneNumber: String, var password:String, var lang:String)
