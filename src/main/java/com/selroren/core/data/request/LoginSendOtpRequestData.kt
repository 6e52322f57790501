/*
 * Wraps the single phone number carried by a login OTP request.
 */
package com.selroren.core.data.request

data class LoginSendOtpRequestData(val phoneNumber: String)
