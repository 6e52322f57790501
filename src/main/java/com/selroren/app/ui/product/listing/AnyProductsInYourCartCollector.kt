/*
 * Turns cart load results into the view model's products-in-cart flag; loading and other states
 * leave the flag as it was.
 */
package com.selroren.app.ui.product.listing

import com.selroren.core.data.ui_model.cart.CartUIModel
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

class AnyProductsInYourCartCollector(
    private val viewModel: ProductListingViewModel
) : FlowCollector<UIState<CartUIModel>> {
    override suspend fun emit(value: UIState<CartUIModel>) {
        when (value) {
            is UIState.Success -> {
                // Only the first entry is checked, so an empty or missing entry list, or a first
                // entry with no product, gives false.
                viewModel._anyProductsInYourCart.value = value.data?.cartResponse?.entries?.firstOrNull()?.product != null
            }
            is UIState.Error -> {
                viewModel._anyProductsInYourCart.value = false
            }
            else -> Unit
        }
    }
}
