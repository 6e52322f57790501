/*
 * Handles the result of removing a coupon. Loading sets the loading flag and Error records the
 * message. Success clears isDiscountCodeApplied and then asks the view model to reload the cart.
 * Empty does nothing.
 */
package com.selroren.feature.cart.ui

import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

internal class RemoveCouponCollector<T>(
    private val viewModel: CartScreenViewModel
) : FlowCollector<UIState<*>> {
    override suspend fun emit(value: UIState<*>) {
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
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    isLoading = false,
                    isDiscountCodeApplied = false
                )
                // A reload is requested only on Success, so a failed removal leaves the held cart
                // as it was.
                viewModel.getCart()
            }

            is UIState.Empty -> {

            }
        }
    }
}
