/*
 * Turns each state of a product-action flow into a listing update and a callback. Success and
 * error re-emit the last successful listing state with a tag and then notify the caller, loading
 * routes a loading state, and empty is ignored.
 */
package com.selroren.app.ui.product.listing

import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedSizeToCartErrorCollector(
    private val model: ProductListingViewModel,
    private val isError: (String) -> Unit,
    private val isSuccessAddToCart: () -> Unit,
) : FlowCollector<UIState<ProductActionSuccessType>> {
    override suspend fun emit(value: UIState<ProductActionSuccessType>) {
        when (value) {
            is UIState.Success -> {
                model._uiState.routeLastSuccess(model.successPlpUIState, "product_alert_stock")
                isSuccessAddToCart()
            }
            is UIState.Error -> {
                // Only the first reported error's message is used; a null list, an empty list or a
                // null message falls back to the fixed message below.
                val msg = value.errors?.firstOrNull()?.message
                model._uiState.routeLastSuccess(model.successPlpUIState, "product_listing")
                isError(msg ?: "Bir hata meydana geldi. Lütfen tekrar deneyin.")
            }
            is UIState.Loading -> model._uiState.routeLoading(model.successPlpUIState)
            is UIState.Empty -> {}
        }
    }
}
