/*
 * Forwards every state of an address update to the action stream, then refreshes checkout data
 * once the update succeeds.
 */
package com.selroren.feature.checkout.ui.screens.address.new_address

import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateAddressCollector(
    private val viewModel: CheckoutNewAddressViewModel,
) : FlowCollector<UIState<Any>> {
    override suspend fun emit(value: UIState<Any>) {
        viewModel._actionState.emit(value)
        if (value is UIState.Success<*>) {
            viewModel.updateCheckoutData()
        }
    }
}
