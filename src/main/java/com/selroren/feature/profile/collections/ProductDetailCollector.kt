/*
 * Sets the loader from each product-detail state and, on success, stores the full details as
 * getSelectedProductDetail in the view model's UI state.
 */
package com.selroren.feature.profile.collections

import com.selroren.app.data.product.ProductFullDetailsData
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

class ProductDetailCollector(
    private val viewModel: CollectionViewModel
) : FlowCollector<UIState<ProductFullDetailsData>> {
    override suspend fun emit(value: UIState<ProductFullDetailsData>) {
        // This runs for every state, so both success and error clear loading before any data is
        // written.
        viewModel._uiState.value = viewModel._uiState.value.copy(
            loading = value is UIState.Loading
        )
        if (value is UIState.Success) {
            viewModel._uiState.value = viewModel._uiState.value.copy(
                getSelectedProductDetail = value.data
            )
        }
    }
}
