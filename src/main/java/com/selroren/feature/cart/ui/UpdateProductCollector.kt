/*
 * Reacts to each state from a cart quantity update. Loading marks the cart screen busy, success
 * records the add or remove for analytics and then reloads the cart, and an error stores the
 * message on the screen state. It writes straight into the view model's _uiState, so its updates
 * land in the order the states are emitted.
 */
package com.selroren.feature.cart.ui

import com.selroren.app.data.product.ProductFullDetailsData
import com.selroren.app.data.product.ProductListItemData
import com.selroren.core.ui.base.UIState
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class UpdateProductCollector<T>(
    private val viewModel: CartScreenViewModel,
    private val quantity: Int,
    private val previousQuantity: Int,
    private val currentProduct: ProductListItemData?,
    private val productId: String
) : FlowCollector<UIState<*>> {

    override suspend fun emit(value: UIState<*>) {
        when (value) {
            is UIState.Loading -> {
                viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = true)
            }
            is UIState.Success<*> -> {
                // The sign of the difference picks the tracker call. For example, quantity 3 after
                // 1 gives 2, tracked as an add of 2 with total 3; 1 after 4 gives -3, tracked as a
                // removal of 3; equal values track nothing but still reload.
                val quantityChange = quantity - previousQuantity
                // Nothing is tracked when currentProduct or userActionTracker is null, but the
                // cart reload below still runs.
                currentProduct?.let { product ->
                    if (quantityChange > 0) {
                        // When the product has no productCode, the productId given to the
                        // collector is reported instead.
                        viewModel.userActionTracker?.trackAddToCart(
                            productData = ProductFullDetailsData(product),
                            addQuantity = quantityChange,
                            totalQuantity = quantity,
                            blockId = null,
                            productCode = product.productCode ?: productId,
                            blockType = null
                        )
                    } else if (quantityChange < 0) {
                        viewModel.userActionTracker?.trackRemoveFromCart(
                            ProductFullDetailsData(product),
                            amount = abs(quantityChange)
                        )
                    }
                }
                delay(100)
                viewModel.getCart()
            }
            is UIState.Error -> {
                // The error message is null when the exception is null, yet isError is still set.
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    isLoading = false,
                    errorMessage = value.exception?.localizedMessage,
                    isError = true
                )
            }

            is UIState.Empty -> {}
        }
    }
}
