/*
 * Holds the addresses offered for choosing and the address type the choice is for, defaulting to
 * an empty list and DELIVER.
 */
package com.selroren.feature.checkout.ui.screens.address.choose

import com.selroren.core.data.model.AddressData
import java.util.ArrayList

data class ChooseAddressUIStateModel(
    val addresses: List<AddressData> = ArrayList(),
    val addressType: AddressType = AddressType.DELIVER
)
