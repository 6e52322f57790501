/*
 * Lists two payment mode constants, WORLD_PAY and YAPI_KREDI.
 */
package com.selroren.feature.checkout.ui.components

enum class PaymentModeTypeWorldPay{
    WORLD_PAY,
    YAPI_KREDI,
}
