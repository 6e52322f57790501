/*
 * Immutable checkout payment state: an optional card model, a nullable pay-at-door type (default
 * cash on delivery), a phone number and a 3D Secure flag.
 */
package com.selroren.core.data.ui_model.checkout

data class CheckoutPaymentUIModel(
    val creditCardUIModel: CreditCardUIModel? = null,
    val payAtDoorType: PAY_AT_DOOR_TYPE? = PAY_AT_DOOR_TYPE.CASH_ON_DELIVERY,
    val payAtDoorPhoneNumber: String = "",
    val is3DSecure: Boolean = false
) {
    enum class PAY_AT_DOOR_TYPE {
        CASH_ON_DELIVERY,
        CREDIT_CARD_ON_DELIVERY
    }
}
