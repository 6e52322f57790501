/*
 * Applies the states of a cart deletion request to the cart screen's UI state.
 */
package com.selroren.feature.cart.ui

import com.selroren.app.data.product.ProductFullDetailsData
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteCartCollector(private val viewModel: CartScreenViewModel) :
    FlowCollector<UIState<*>> {
    override suspend fun emit(state: UIState<*>) {
        when (state) {
            is UIState.Loading -> {
                viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = true)
            }

            is UIState.Success -> {
                // Tracking runs before getCart, so it reports the products still held in the UI
                // state from the last load, each with its productPiece. A null userActionTracker
                // skips tracking.
                viewModel._uiState.value.cartData.products.forEach { product ->
                    viewModel.userActionTracker?.trackRemoveFromCart(
                        ProductFullDetailsData(product),
                        product.productPiece
                    )
                }
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    isLoading = false
                )
                // isLoading is cleared first, and a Loading state from the reload can set it
                // again.
                viewModel.getCart()
            }

            is UIState.Error -> {
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    isLoading = false,
                    errorMessage = state.exception?.localizedMessage,
                    isError = true
                )
            }

            is UIState.Empty -> Unit
        }
    }
}
