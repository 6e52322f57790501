/*
 * Declares a single UI event, which carries an address and whether it is for delivery or billing.
 */
package com.selroren.feature.checkout.ui.screens.address.choose

import com.selroren.core.data.model.AddressData

sealed class CheckoutChoseAddressUIEvents {
    data class UpdateAddressCheckout(val addressType: AddressType,val addressData: AddressData): CheckoutChoseAddressUIEvents()
}
