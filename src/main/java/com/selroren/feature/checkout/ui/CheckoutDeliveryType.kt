/*
 * Lists the two checkout delivery choices, DEFAULT_DELIVERY and PICK_UP_BY_STORE.
 */
package com.selroren.feature.checkout.ui

enum class CheckoutDeliveryType {
    DEFAULT_DELIVERY,
    PICK_UP_BY_STORE
}
