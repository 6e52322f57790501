/*
 * Relays each delete-address request state to the view model's action flow, and refreshes checkout
 * data on success.
 */
package com.selroren.feature.checkout.ui.screens.address.new_address

import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteAddressCollector(
    private val viewModel: CheckoutNewAddressViewModel
) : FlowCollector<UIState<*>> {
    override suspend fun emit(value: UIState<*>) {
        viewModel._actionState.emit(value)

        // The refresh starts only after the state has been emitted.
        if (value is UIState.Success) {
            viewModel.updateCheckoutData()
        }
    }
}
