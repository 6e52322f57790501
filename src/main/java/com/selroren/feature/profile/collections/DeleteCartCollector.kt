/*
 * Success hands the stored size to addToCartClicked, so the add starts only once the delete has
 * finished; this collector never resets loading on success.
 */
package com.selroren.feature.profile.collections

import com.selroren.core.data.product.listing.ProductSizeData
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/** After the cart is emptied, the selected size is added; a failure ends loading with the message. */
internal class DeleteCartCollector(
    private val viewModel: CollectionViewModel,
    private val selectedSize: ProductSizeData,
) : FlowCollector<UIState<Any?>> {
    override suspend fun emit(value: UIState<Any?>) {
        when (value) {
            is UIState.Loading -> viewModel._uiState.update { it.copy(loading = true) }
            is UIState.Success -> viewModel.addToCartClicked(selectedSize)
            is UIState.Error -> viewModel._uiState.update {
                // An error ends the chain here, so the size is never added.
                it.copy(loading = false, errorPopupMessage = value.exception?.localizedMessage)
            }
            else -> Unit
        }
    }
}
