/*
 * Relays each billing-address update state to the action stream. Only on success does it go on to
 * refresh checkout data.
 */
package com.selroren.feature.checkout.ui.screens.address.new_address

import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateBillingAddressCollector(
    private val viewModel: CheckoutNewAddressViewModel,
) : FlowCollector<UIState<*>> {
    override suspend fun emit(value: UIState<*>) {
        viewModel._actionState.emit(value)
        if (value is UIState.Success<*>) {
            viewModel.updateCheckoutData()
        }
    }
}
