/*
 * Immutable delivery screen state with the addresses to show, empty by default.
 */
package com.selroren.feature.checkout.ui.screens.delivery

import com.selroren.core.data.model.AddressData

data class CheckoutDeliveryUIStateModel(
    val addresses: List<AddressData> = listOf()
)
