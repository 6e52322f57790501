/*
 * Completes the two-item add started by AddToCartCollector by handling the states of the
 * bottom-variant request. A success raises the cart count, tracks the bottom product and ends
 * loading with a popup listing both current products. An error shows the generic message instead.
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

class AddToCartResultCollector(
    private val vm: BikiniCombineViewModel
) : FlowCollector<UIState<AdToCartResponse>> {
    override suspend fun emit(state: UIState<AdToCartResponse>) = when (state) {
        is UIState.Loading -> vm._uiState.update { it.copy(isLoading = true) }
        is UIState.Success -> {
            // The bottom product id is stored by the calling collector, so only the count and
            // tracking happen here.
            CartCountManager.plusCartCount()
            val entry = state.data?.entry
            vm._uiState.value.currentBottomProduct?.let { product ->
                product.productFullDetailsData?.let {
                    UserActionTrackingManager.instance?.trackAddToCart(
                        it,
                        1,
                        entry?.quantity ?: 1,
                        null,
                        entry?.product?.baseProduct ?: "",
                        null
                    )
                }
            }
            // listOfNotNull drops a product that is null, so the popup can list a single item.
            vm._uiState.update {
                it.copy(
                    isLoading = false,
                    showAddedCartProductPopup = listOfNotNull(vm._uiState.value.currentTopProduct, vm._uiState.value.currentBottomProduct)
                )
            }
        }

        is UIState.Error -> {
            vm._uiState.update {
                it.copy(
                    errorMessage = AppContextProvider.getContext().getString(R.string.something_went_wrong_try_again_later),
                    isLoading = false,
                )
            }
        }

        else -> Unit
    }
}
