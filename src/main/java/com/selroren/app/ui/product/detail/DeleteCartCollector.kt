/*
 * Follows a cart deletion and, once it succeeds, starts the view model's add-to-cart flow, so the
 * delete runs as the step before adding.
 */
package com.selroren.app.ui.product.detail

import com.selroren.core.ui.base.UIState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class DeleteCartCollector(private val source: ProductDetailViewModel) :
    FlowCollector<UIState<Any?>> {
    override suspend fun emit(value: UIState<Any?>) {
        if (value is UIState.Loading) {
            source._uiState.update { it.copy(isLoading = true) }
        } else if (value is UIState.Success) {
            // The isLoading flag set during loading is not cleared in this branch.
            source.addToCartClicked()
        } else if (value is UIState.Error) {
            // A failure ends loading and raises the screen's error popup.
            source._uiState.update {
                it.copy(
                    isLoading = false,
                    showErrorPopUp = true,
                )
            }
        }
    }
}
