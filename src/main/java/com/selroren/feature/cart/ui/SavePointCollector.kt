/*
 * Reflects the request that saves selected points in _pointsUIState. Loading clears old errors and
 * sets the flag, and Error stores the message. Success sets openCartsScreen and reloads the cart.
 * Empty changes nothing.
 */
package com.selroren.feature.cart.ui

import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

internal class SavePointCollector<T>(
    private val viewModel: CartScreenViewModel
) : FlowCollector<UIState<Unit>> {
    override suspend fun emit(value: UIState<Unit>) {
        when (val state = value) {
            is UIState.Loading -> {
                viewModel._pointsUIState.value = viewModel._pointsUIState.value.copy(
                    isLoading = true,
                    errorMessage = null,
                    isError = false
                )
            }

            is UIState.Error -> {
                viewModel._pointsUIState.value = viewModel._pointsUIState.value.copy(
                    isLoading = false,
                    errorMessage = state.exception?.localizedMessage,
                    isError = true
                )
            }

            is UIState.Success -> {
                // Unlike the point removal collector, this keeps selectedPointAmount.
                // openCartsScreen is set to true and never reset in this collector, so clearing it
                // falls to whatever reads it.
                viewModel._pointsUIState.value = viewModel._pointsUIState.value.copy(
                    errorMessage = null,
                    isError = false,
                    openCartsScreen = true,
                    isLoading = false
                )
                viewModel.getCart()
            }

            is UIState.Empty -> {

            }
        }
    }
}
