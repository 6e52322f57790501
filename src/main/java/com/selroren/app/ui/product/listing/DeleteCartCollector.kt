/*
 * Waits for a cart deletion to succeed, then asks the view model to add the chosen size to the
 * cart, passing the success and error callbacks through unchanged.
 */
package com.selroren.app.ui.product.listing

import com.selroren.core.data.product.listing.ProductSizeData
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

class DeleteCartCollector(
    private val viewModel: ProductListingViewModel,
    private val productSizeData: ProductSizeData,
    private val isSuccessAddToCart: () -> Unit,
    private val isError: (String) -> Unit
) : FlowCollector<UIState<*>> {
    override suspend fun emit(value: UIState<*>) {
        when (value) {
            is UIState.Loading, is UIState.Empty, is UIState.Error -> {}
            is UIState.Success -> {
                // Nothing is done on error, loading or empty results, so neither callback is
                // invoked from here when the delete fails.
                viewModel.selectedSizeToCart(productSizeData, isSuccessAddToCart, isError)
            }
        }
    }
}
