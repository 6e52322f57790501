package com.selroren.core.ui.custom.view.payment.masterpass

/**
 * Picks which of the three layout inputs is shown and styled.
 */
enum class MASTERPASS_EDITTEXT_TYPE {
    CARD_NO,      // Kart No
    CVV,
    SMS_PIN       // SMS Şifresi
}
