/*
 * Pushes each emitted address list into the checkout view model's UI state as the shipping address
 * options.
 */
package com.selroren.feature.checkout.ui

import com.selroren.core.data.model.AddressData
import kotlinx.coroutines.flow.FlowCollector

internal class AddressesAndDefaultCollector(
    private val viewModel: CheckoutViewModel
) : FlowCollector<List<AddressData>> {
    override suspend fun emit(value: List<AddressData>) {
        // The first address becomes the selection, and an empty list sets it to null.
        viewModel._uiState.value = viewModel._uiState.value.copy(
            shippingAddresses = value.toMutableList(),
            shippingAddress = if (value.isNotEmpty()) value[0] else null
        )
    }
}
