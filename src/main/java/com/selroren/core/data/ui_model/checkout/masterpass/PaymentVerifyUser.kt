/*
 * Turns a MasterPass service response code into the next verification step, wrapped with a message
 * or HTML content.
 */
package com.selroren.core.data.ui_model.checkout.masterpass

import pelriren.masterpass.response.ServiceResult

class PaymentVerifyUser(val result: ServiceResult? = null, private val htmlContent: String? = null) {
    fun getVerifyUserType(): PaymentVerifyUserData? {
        // A null result or an unlisted code returns null, so callers must handle the no-step case.
        return when (result?.responseCode) {
            "5001" -> {
                // The MasterPass codes carry responseDesc as the message and never HTML.
                PaymentVerifyUserData(VERIFY_USER_TYPE.CART_BANK_VERIFICATION, result?.responseDesc, null)
            }
            "5007" -> {
                PaymentVerifyUserData(VERIFY_USER_TYPE.CLIENT_VERIFICATION_FOR_MASTERPASS, result?.responseDesc, null)
            }
            "5008" ->
                PaymentVerifyUserData(VERIFY_USER_TYPE.PHONE_VERIFICATION_FOR_MASTERPASS, result?.responseDesc, null)
            "5010" -> {
                PaymentVerifyUserData(VERIFY_USER_TYPE.CONTINUE_TO_3D_PAYMENT_SCREEN_FOR_MASTERPASS, result?.responseDesc, null)
            }
            "5015" -> {// mPin gerekli
                PaymentVerifyUserData(VERIFY_USER_TYPE.M_PIN_VERIFICATION, result?.responseDesc, null)
            }
            "0000" -> {
                // Only code 0000 forwards the constructor's htmlContent, leaving the message null.
                PaymentVerifyUserData(VERIFY_USER_TYPE.CONTINUE_TO_3D_PAYMENT_SCREEN_FOR_SELROREN, null, htmlContent)
            }
            else -> null
        }
    }
}
