/*
 * Turns the states of a new-address save into action-flow states. Empty, Error and Loading are
 * rebuilt and forwarded. Success is not forwarded; it attaches the saved address id as the
 * delivery or billing address.
 */
package com.selroren.feature.checkout.ui.screens.address.new_address

import com.selroren.core.data.model.AddressData
import com.selroren.core.ui.base.UIState
import com.selroren.feature.checkout.ui.screens.address.choose.AddressType
import kotlinx.coroutines.flow.FlowCollector

internal class AddNewAddressCollector(
    private val viewModel: CheckoutNewAddressViewModel
) : FlowCollector<UIState<AddressData?>> {
    override suspend fun emit(state: UIState<AddressData?>) {
        when (state) {
            is UIState.Empty -> viewModel._actionState.emit(UIState.Empty())
            is UIState.Error -> viewModel._actionState.emit(UIState.Error(state.exception))
            is UIState.Loading -> viewModel._actionState.emit(UIState.Loading())
            is UIState.Success -> {
                // The type is read when Success arrives, so a type change made during the save
                // wins.
                val addressType = viewModel._uiState.value.addressType

                when (addressType) {
                    AddressType.DELIVER -> {
                        // A null address or a null id skips the update silently.
                        state.data?.id?.let { id ->
                            viewModel.updateDeliveryAddress(id)
                        }
                    }
                    AddressType.BILLING -> {
                        state.data?.id?.let { id ->
                            viewModel.updateBillingAddress(id)
                        }
                    }
                }
            }
        }
    }
}
