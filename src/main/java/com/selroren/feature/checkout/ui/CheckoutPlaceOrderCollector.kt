/*
 * Maps place-order results onto the checkout view model. An error is forwarded and clears the
 * loading flag, and loading sets that flag. A success marks the order as placed once the order
 * number is stored.
 */
package com.selroren.feature.checkout.ui

import com.selroren.app.managers.CheckoutManager
import com.selroren.app.utils.CartCountManager
import com.selroren.core.data.model.CartResponse
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

internal class CheckoutPlaceOrderCollector(
    private val viewModel: CheckoutViewModel
) : FlowCollector<UIState<CartResponse.Cart?>> {
    override suspend fun emit(value: UIState<CartResponse.Cart?>) {
        when (value) {
            is UIState.Error -> {
                viewModel._checkoutData.emit(UIState.Error(value.exception, value.errors))
                viewModel._uiState.value = viewModel._uiState.value.copy(placeOrderLoading = false)
            }
            is UIState.Success -> {
                // Re-emits the data already held in the checkout state as a fresh success.
                viewModel._checkoutData.emit(UIState.Success(viewModel._checkoutData.value.getSuccessData()))
                // Tracking, the cart count reset and the placed-order state change run only inside
                // this callback, after the order code is handed to CheckoutManager.
                CheckoutManager.getInstance().setOrderNo(value.data?.code) {
                    viewModel.updateUIEvents(CheckoutStateEvents.CheckoutSuccessSendTracking)
                    CartCountManager.setCartCount(0)
                    viewModel._uiState.value =
                        viewModel._uiState.value.copy(isOrderPlacedSuccessState = true, placeOrderLoading = false)
                }
            }
            is UIState.Loading -> viewModel._uiState.value =
                viewModel._uiState.value.copy(placeOrderLoading = true)
            else -> {}
        }
    }
}
