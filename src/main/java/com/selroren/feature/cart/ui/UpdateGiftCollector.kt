/*
 * Handles the result of a gift update. Loading and Error update the shared UI flags. Success
 * copies the returned quantity into the gift model and then reloads the cart. Empty does nothing.
 */
package com.selroren.feature.cart.ui

import com.selroren.core.data.response.cart.UpdateGiftData
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateGiftCollector<T>(
    private val viewModel: CartScreenViewModel
) : FlowCollector<UIState<UpdateGiftData>> {
    override suspend fun emit(value: UIState<UpdateGiftData>) {
        when (val state = value) {
            is UIState.Loading -> {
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
                // A Success without data sets quantity to 0. Every other gift field is copied
                // unchanged from the current giftModel.
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    isLoading = false,
                    giftModel = viewModel._uiState.value.giftModel.copy(
                        quantity = state.data?.quantity ?: 0
                    )
                )
                viewModel.getCart()
            }

            is UIState.Empty -> {

            }
        }
    }
}
