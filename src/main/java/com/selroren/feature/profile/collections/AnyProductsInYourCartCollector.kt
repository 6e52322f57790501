package com.selroren.feature.profile.collections

import com.selroren.core.data.ui_model.cart.CartUIModel
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/** True when the first cart entry holds a product; an error counts as an empty cart. */
class AnyProductsInYourCartCollector(
    private val viewModel: CollectionViewModel,
) : FlowCollector<UIState<CartUIModel>> {
    override suspend fun emit(value: UIState<CartUIModel>) {
        when (value) {
            is UIState.Success -> viewModel._uiState.update {
                it.copy(anyProductsInYourCart = value.data?.cartResponse?.entries?.firstOrNull()?.product != null)
            }
            is UIState.Error -> viewModel._uiState.update { it.copy(anyProductsInYourCart = false) }
            else -> Unit
        }
    }
}
