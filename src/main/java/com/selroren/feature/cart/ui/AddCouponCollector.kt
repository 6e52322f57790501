/*
 * Turns each state of a discount-code request into changes to the cart screen's UI state held by
 * CartScreenViewModel. Loading shows progress, Success marks the code as applied, notifies the
 * discount channel and reloads the cart, Error records the message, and Empty does nothing.
 */
package com.selroren.feature.cart.ui

import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

internal class AddCouponCollector(
    private val viewModel: CartScreenViewModel,
    private val discountCode: String?,
) : FlowCollector<UIState<*>> {
    override suspend fun emit(state: UIState<*>) {
        when (state) {
            is UIState.Loading -> {
                viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = true)
            }

            is UIState.Success -> {
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    isLoading = false,
                    isDiscountCodeApplied = true
                )
                // Success is sent before the reload. getCart later overwrites isDiscountCodeApplied with
                // the cart's own isDiscountApplied.
                viewModel._discountChannel.send(UIState.Success(null))
                viewModel.getCart()
            }

            is UIState.Error -> {
                // The code the user typed is kept on error when given; a null discountCode leaves
                // the screen's current code in place.
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    isLoading = false,
                    errorMessage = state.exception?.localizedMessage,
                    isError = true,
                    discountCode = discountCode ?: viewModel._uiState.value.discountCode
                )
            }

            is UIState.Empty -> Unit
        }
    }
}
