/*
 * Applies the result of fetching the shared carts text to _uiState. Loading sets the flag, and
 * Error stores the localized message with isError. Success writes the text and clears loading.
 * Empty leaves everything unchanged, including a loading flag set earlier.
 */
package com.selroren.feature.cart.ui

import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SharedCartsCollector<T>(
    private val viewModel: CartScreenViewModel
) : FlowCollector<UIState<String>> {
    override suspend fun emit(value: UIState<String>) {
        when (val state = value) {
            is UIState.Loading -> {
                // Only isLoading changes here, so an error flag and message from an earlier
                // request stay set.
                viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = true)
            }

            is UIState.Error -> {
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    isLoading = false,
                    errorMessage = state.exception?.localizedMessage,
                    isError = true
                )
            }

            is UIState.Success -> {
                // state.data is stored as is, even when null, replacing any earlier sharedCartsText.
                viewModel._uiState.update {
                    it.copy(
                        isLoading = false,
                        sharedCartsText = state.data
                    )
                }
            }

            is UIState.Empty -> {

            }
        }
    }
}
