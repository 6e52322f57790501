/*
 * Handles the result of setting the cart's delivery address: Error and Loading are mirrored to
 * _checkoutData, while Success resets the delivery type to default, reloads delivery data and then
 * requests delivery modes.
 */
package com.selroren.feature.checkout.ui

import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

class CartDeliveryAddressCollector(
    private val viewModel: CheckoutViewModel
) : FlowCollector<UIState<*>> {
    override suspend fun emit(value: UIState<*>) {
        when (value) {
            is UIState.Empty -> {}
            is UIState.Error -> {
                viewModel._checkoutData.emit(
                    UIState.Error(
                        value.exception
                    )
                )
            }
            is UIState.Loading -> {
                viewModel._checkoutData.emit(UIState.Loading())
            }
            is UIState.Success -> {
                // This writes _uiState.value directly, replacing the state with a copy in which
                // only deliveryType changes, before the two requests below are made.
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    deliveryType = CheckoutDeliveryType.DEFAULT_DELIVERY
                )
                viewModel.getDataFromRemote(ScreenType.DELIVERY)
                viewModel.updateUIEvents(CheckoutStateEvents.GetDeliveryModes)
            }
        }
    }
}
