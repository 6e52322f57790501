/*
 * Shipping types whose text value updateShippingType sends: standard delivery or store pickup.
 */
package com.selroren.feature.checkout.ui

enum class ShippingType(val value: String) {
    STANDARD("Standard"),
    CLICK_AND_COLLECT("ClickAndCollect"),
}
