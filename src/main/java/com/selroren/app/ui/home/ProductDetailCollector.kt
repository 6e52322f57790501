/*
 * Keeps isLoading in step with product detail states and stores the loaded product as
 * getSelectedProductDetail, which the add-to-cart path later reads.
 */
package com.selroren.app.ui.home

import com.selroren.app.data.product.ProductFullDetailsData
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

internal class ProductDetailCollector(
    private val viewModel: MainViewModel
) : FlowCollector<UIState<ProductFullDetailsData>> {
    override suspend fun emit(value: UIState<ProductFullDetailsData>) {
        // Runs for every state, so Success, Error and any other state all clear the loading flag.
        viewModel._uiState.value = viewModel._uiState.value.copy(
            isLoading = value is UIState.Loading
        )
        when (value) {
            is UIState.Success ->  {
                // Null data on success clears the selected product.
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    getSelectedProductDetail = value.data
                )
            }
            else -> Unit
        }
    }
}
