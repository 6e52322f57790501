/*
 * Turns each add-to-cart request state into changes on the view model's UI state and on the
 * app-wide cart managers. Loading and Error only switch the loading flag. Success adds one to the
 * cart count, sends a tracking event and records the product code against the current cart id. It
 * then takes one of two paths depending on isCartWidgetAddToCartFlow. The product is read from
 * getSelectedProductDetail in the current UI state, not from the response, so it must already be
 * stored there before this runs.
 */
package com.selroren.app.ui.home

import com.selroren.app.managers.ProductCodesInCartManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.managers.UserActionTrackingManager
import com.selroren.app.managers.cart.CartWidgetAddToCartNotifier
import com.selroren.app.utils.CartCountManager
import com.selroren.core.data.model.AdToCartResponse
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class AddToCartCollector(
    private val viewModel: MainViewModel
) : FlowCollector<UIState<AdToCartResponse>> {
    override suspend fun emit(value: UIState<AdToCartResponse>) {
        when (value) {
            is UIState.Loading -> {
                viewModel._uiState.update {
                    it.copy(isLoading = true)
                }
            }
            is UIState.Success -> {
                // The new count comes from the count held in the UI state plus one, not from the
                // response; a state count of 3 publishes 4, whatever quantity the server reports.
                val cartCount = viewModel._uiState.value.cartCount
                CartCountManager.setCartCount(cartCount + 1)
                val entry = value.data?.entry
                val product = viewModel._uiState.value.getSelectedProductDetail
                if (product != null) {
                    // getInstance may return null, and then tracking is skipped; the quantity
                    // falls back to 1 and the base product to an empty string when the response
                    // entry lacks them.
                    UserActionTrackingManager.getInstance()?.trackAddToCart(
                        product,
                        1,
                        entry?.quantity ?: 1,
                        null,
                        entry?.product?.baseProduct ?: "",
                        null
                    )
                }
                // With no selected product the code is recorded as an empty string.
                ProductCodesInCartManager.getInstance().addProductCode(
                    UserAccountManager.getCartId(),
                    viewModel._uiState.value.getSelectedProductDetail?.code ?: ""
                )
                // The cart widget path clears its own flag and keeps isHomeAddToCartSuccess false,
                // so the home screen's success reaction does not fire and the next add goes down
                // the home path.
                if (viewModel._uiState.value.isCartWidgetAddToCartFlow) {
                    CartWidgetAddToCartNotifier.notifyProductAdded(
                        viewModel._uiState.value.getSelectedProductDetail?.code ?: ""
                    )
                    viewModel._uiState.update {
                        it.copy(
                            isCartWidgetAddToCartFlow = false,
                            isLoading = false,
                            isHomeAddToCartSuccess = false,
                            isHomeAddToCartError = false
                        )
                    }
                } else {
                    viewModel._uiState.update {
                        it.copy(
                            isLoading = false,
                            isHomeAddToCartSuccess = true,
                            isHomeAddToCartError = false
                        )
                    }
                }
            }
            is UIState.Error -> {
                // An error only stops the spinner; no error message is set here.
                viewModel._uiState.update {
                    it.copy(isLoading = false)
                }
            }
            else -> Unit
        }
    }
}
