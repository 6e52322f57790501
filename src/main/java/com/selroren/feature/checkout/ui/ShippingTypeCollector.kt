/*
 * Maps the states of a shipping-type request onto a CheckoutViewModel through its internal flows.
 * Loading shows the bottom progress bar. Error hides it and puts the exception into the checkout
 * data. Success hides it and, for the standard type only, reloads the delivery step.
 */
package com.selroren.feature.checkout.ui

import com.selroren.core.data.response.common.JustIsSuccessResponse
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ShippingTypeCollector(
    private val viewModel: CheckoutViewModel,
    private val shippingType: String,
) : FlowCollector<UIState<JustIsSuccessResponse>> {

    override suspend fun emit(value: UIState<JustIsSuccessResponse>) {
        when (value) {
            is UIState.Loading -> viewModel._uiState.update {
                it.copy(
                    isProgressBarViewForBottom = true,
                )
            }
            is UIState.Error -> {
                // emit replaces the whole checkout state, loaded data included, with the error.
                viewModel._checkoutData.emit(
                    UIState.Error(exception = value.exception),
                )
                viewModel._uiState.update {
                    it.copy(
                        isProgressBarViewForBottom = false,
                    )
                }
            }
            is UIState.Success -> {
                viewModel._uiState.update {
                    it.copy(
                        isProgressBarViewForBottom = false,
                    )
                }
                // This text equals ShippingType.STANDARD's value. A click-and-collect success
                // hides the bar but does not reload.
                if (shippingType == "Standard") {
                    viewModel.updateUIEvents(CheckoutStateEvents.GetCheckoutInitial)
                }
            }
            else -> Unit
        }
    }
}
