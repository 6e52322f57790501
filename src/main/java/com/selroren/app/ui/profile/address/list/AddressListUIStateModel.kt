/*
 * Screen state holding the address list and a loadUI flag, defaulting to empty and false.
 */
package com.selroren.app.ui.profile.address.list

import com.selroren.core.data.model.AddressData

data class AddressListUIStateModel(
    val addresses: MutableList<AddressData> = mutableListOf(),
    val loadUI: Boolean = false
)
