/*
 * Tracks a delivery-mode request for the checkout view model, mirroring Loading and Error into
 * _checkoutData and switching showLoadingContent in _uiState on for Loading and off for Success;
 * Empty does nothing.
 */
package com.selroren.feature.checkout.ui

import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class DeliveryModeCollector(
    private val viewModel: CheckoutViewModel
) : FlowCollector<UIState<*>> {
    override suspend fun emit(value: UIState<*>) {
        when (value) {
            is UIState.Empty -> {}
            is UIState.Error -> {
                // Unlike the other collectors, this one wraps the exception as the cause of a new
                // Throwable before publishing it.
                viewModel._checkoutData.emit(UIState.Error(Throwable(value.exception)))
            }
            is UIState.Loading -> {
                viewModel._checkoutData.emit(UIState.Loading())
                // update applies the copy atomically on the state flow, so concurrent changes to
                // other fields are kept.
                viewModel._uiState.update {
                    it.copy(
                        showLoadingContent = true
                    )
                }
            }
            is UIState.Success -> {
                // Success only triggers a DELIVERY reload and clears showLoadingContent. The payload
                // itself is not used.
                viewModel.getDataFromRemote(ScreenType.DELIVERY)
                viewModel._uiState.update {
                    it.copy(
                        showLoadingContent = false
                    )
                }
            }
        }
    }
}
