/*
 * Names the verification steps PaymentVerifyUser can return, one per handled response code.
 */
package com.selroren.core.data.ui_model.checkout.masterpass

enum class VERIFY_USER_TYPE {
    CART_BANK_VERIFICATION,
    CLIENT_VERIFICATION_FOR_MASTERPASS,
    PHONE_VERIFICATION_FOR_MASTERPASS,
    CONTINUE_TO_3D_PAYMENT_SCREEN_FOR_MASTERPASS,
    CONTINUE_TO_3D_PAYMENT_SCREEN_FOR_SELROREN,
    M_PIN_VERIFICATION
}
