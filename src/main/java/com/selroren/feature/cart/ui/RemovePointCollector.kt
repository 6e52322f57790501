/*
 * Tracks the request that removes applied points in _pointsUIState. Loading clears any earlier
 * error while setting the flag, and Error stores the message. Success resets selectedPointAmount
 * to 0 and reloads the cart. Empty leaves the state as it is.
 */
package com.selroren.feature.cart.ui

import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

internal class RemovePointCollector<T>(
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
                // Zero marks no selection: the cart refresh collector in this package treats any
                // non-positive amount as unset and substitutes multiplesOfPoint.
                viewModel._pointsUIState.value = viewModel._pointsUIState.value.copy(
                    isLoading = false,
                    errorMessage = null,
                    isError = false,
                    selectedPointAmount = 0
                )
                viewModel.getCart()
            }

            is UIState.Empty -> {

            }
        }
    }
}
