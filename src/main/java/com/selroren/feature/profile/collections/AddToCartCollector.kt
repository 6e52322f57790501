/*
 * Collects an add-to-cart result for the collection screen. Loading turns the spinner on, Success
 * records the product code against the current cart id and raises isAddedCart, and Error shows the
 * exception message.
 */
package com.selroren.feature.profile.collections

import com.selroren.app.managers.ProductCodesInCartManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.model.AdToCartResponse
import com.selroren.core.data.product.listing.ProductSizeData
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/** On success the product is recorded in the cart and the added-to-cart dialog shows. */
internal class AddToCartCollector(
    private val selectedSize: ProductSizeData,
    private val viewModel: CollectionViewModel,
) : FlowCollector<UIState<AdToCartResponse>> {
    override suspend fun emit(value: UIState<AdToCartResponse>) {
        when (value) {
            is UIState.Loading -> viewModel._uiState.update { it.copy(loading = true) }
            is UIState.Success -> {
                // Prefers the code of the product detail selected in the UI state, and falls back
                // to the chosen size's code when there is none.
                val productCode = viewModel._uiState.value.getSelectedProductDetail?.code ?: selectedSize.sizeCode
                // With no code at all, nothing is recorded, but isAddedCart is still set below.
                if (productCode != null) {
                    ProductCodesInCartManager.getInstance().addProductCode(UserAccountManager.getCartId(), productCode)
                }
                viewModel._uiState.update { it.copy(loading = false, isAddedCart = true) }
            }
            is UIState.Error -> viewModel._uiState.update {
                it.copy(loading = false, errorPopupMessage = value.exception?.localizedMessage)
            }
            else -> Unit
        }
    }
}
