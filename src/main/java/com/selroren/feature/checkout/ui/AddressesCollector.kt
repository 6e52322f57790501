/*
 * Replaces the addresses list in the checkout UI state with a mutable copy of each emitted list
 * and leaves other fields unchanged.
 */
package com.selroren.feature.checkout.ui

import com.selroren.core.data.model.AddressData
import kotlinx.coroutines.flow.FlowCollector

internal class AddressesCollector(
    private val viewModel: CheckoutViewModel
) : FlowCollector<List<AddressData>> {
    override suspend fun emit(value: List<AddressData>) {
        viewModel._uiState.value = viewModel._uiState.value.copy(addresses = value.toMutableList())
    }
}
