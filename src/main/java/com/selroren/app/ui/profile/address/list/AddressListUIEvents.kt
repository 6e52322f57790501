/*
 * Sealed set of address-list UI events; its single event carries one address.
 */
package com.selroren.app.ui.profile.address.list

import com.selroren.core.data.model.AddressData

sealed class AddressListUIEvents {

    data class UpdateListAddressCheckout(val addressData: AddressData)
        : AddressListUIEvents()

}
