/*
 * Sets whether the cart holds any product from a cart fetch, and clears the loading flag once that
 * fetch succeeds or fails. Loading emissions change nothing.
 */
package com.selroren.app.ui.product.detail

import com.selroren.core.data.ui_model.cart.CartUIModel
import com.selroren.core.ui.base.UIState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class AnyProductsInCartCollector(private val source: ProductDetailViewModel) :
    FlowCollector<UIState<CartUIModel>> {
    override suspend fun emit(value: UIState<CartUIModel>) {
        if (value is UIState.Success) {
            // Only the first entry is checked: a null body, an empty entry list or a first entry
            // with no product all count as an empty cart.
            val entry = value.data?.cartResponse?.entries?.getOrNull(0)
            source._uiState.update {
                it.copy(
                    isLoading = false,
                    anyProductsInYourCart = entry?.product != null,
                )
            }
        } else if (value is UIState.Error) {
            source._uiState.update {
                it.copy(
                    isLoading = false,
                    anyProductsInYourCart = false,
                )
            }
        }
    }
}
