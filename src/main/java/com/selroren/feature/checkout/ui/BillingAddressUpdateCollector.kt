/*
 * Forwards a billing-address update to the checkout view model: Error and Loading go to
 * _checkoutData, Empty is dropped, and Success reloads the delivery data.
 */
package com.selroren.feature.checkout.ui

import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

class BillingAddressUpdateCollector(
    private val viewModel: CheckoutViewModel,
    private val onSuccess: () -> Unit
) : FlowCollector<UIState<*>> {
    override suspend fun emit(value: UIState<*>) {
        when (value) {
            is UIState.Empty -> {}
            is UIState.Error -> {
                viewModel._checkoutData.emit(UIState.Error(value.exception))
            }
            is UIState.Loading -> viewModel._checkoutData.emit(UIState.Loading())
            is UIState.Success -> {
                // onSuccess is passed on to the reload instead of being called here.
                viewModel.getDataFromRemote(ScreenType.DELIVERY, onSuccess)
            }
        }
    }
}
