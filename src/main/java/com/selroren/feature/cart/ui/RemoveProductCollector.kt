/*
 * Handles the result of removing the product identified by productId. Loading and Error update the
 * shared UI flags. Success reports the removal to the optional tracker and then asks the view
 * model to reload the cart. The product is looked up in the cart data still held in _uiState,
 * which is why tracking runs before getCart.
 */
package com.selroren.feature.cart.ui

import com.selroren.app.data.product.ProductFullDetailsData
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

internal class RemoveProductCollector<T>(
    private val viewModel: CartScreenViewModel,
    private val productId: String
) : FlowCollector<UIState<*>> {
    override suspend fun emit(value: UIState<*>) {
        when (val state = value) {
            is UIState.Loading -> {
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    isLoading = true
                )
            }

            is UIState.Error -> {
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    isLoading = false,
                    errorMessage = state.exception?.localizedMessage,
                    isError = true
                )
            }

            is UIState.Success -> {
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    isLoading = false
                )
                // If the product is not in the held cart, or no tracker is set, nothing is
                // tracked. Otherwise its productPiece is passed along with the product details.
                viewModel._uiState.value.cartData.products
                    .find { item -> item.productCode == productId }?.let { product ->
                        viewModel.userActionTracker?.let { tracker ->
                            tracker.trackRemoveFromCart(
                                ProductFullDetailsData(product),
                                product.productPiece
                            )
                        }
                    }
                viewModel.getCart()
            }

            is UIState.Empty -> {

            }
        }
    }
}
