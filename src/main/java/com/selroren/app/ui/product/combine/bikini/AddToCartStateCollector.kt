/*
 * Turns the add-to-cart request's UIState stream into changes on the view model's shared _uiState.
 * Loading raises the loading flag, and errors set a generic localized message. Success bumps the
 * global cart count, records a tracking event for the current bottom product and puts that product
 * in the cart list; any other state is ignored.
 */
package com.selroren.app.ui.product.combine.bikini

import com.selroren.app.managers.UserActionTrackingManager
import com.selroren.app.utils.CartCountManager
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.data.model.AdToCartResponse
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class AddToCartStateCollector(
    private val viewModel: BikiniCombineViewModel,
) : FlowCollector<UIState<AdToCartResponse>> {

    override suspend fun emit(state: UIState<AdToCartResponse>) {
        when (state) {
            is UIState.Success -> {
                // Called once per Success emission, whatever quantity the response reports.
                CartCountManager.plusCartCount()
                // The response may carry no entry; tracking then falls back to quantity 1 and an
                // empty base product string.
                val entry = state.data?.entry
                // Tracking runs only when the current bottom product has full details loaded; the
                // state update below happens either way.
                viewModel._uiState.value.currentBottomProduct
                    ?.productFullDetailsData
                    ?.let { product ->
                        UserActionTrackingManager.instance?.trackAddToCart(
                            product,
                            1,
                            entry?.quantity ?: 1,
                            null,
                            entry?.product?.baseProduct.orEmpty(),
                            null,
                        )
                    }
                // cartItemList is replaced, not appended to, so after each success it holds just
                // the current bottom product, which may be null.
                viewModel._uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        cartItemList = listOf(viewModel._uiState.value.currentBottomProduct),
                    )
                }
            }
            is UIState.Error -> {
                viewModel._uiState.update { state ->
                    state.copy(
                        errorMessage = AppContextProvider.context.getString(R.string.something_went_wrong_try_again_later),
                        isLoading = false,
                    )
                }
            }
            is UIState.Loading -> {
                viewModel._uiState.update { state ->
                    state.copy(
                        isLoading = true
                    )
                }
            }
            else -> Unit
        }
    }
}
