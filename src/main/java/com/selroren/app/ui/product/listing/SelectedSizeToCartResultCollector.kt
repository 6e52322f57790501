/*
 * Applies the add-to-cart result for a chosen size to shared cart bookkeeping, the listing UI
 * state and tracking, in that order on success. On failure it restores the listing state and calls
 * the error callback.
 */
package com.selroren.app.ui.product.listing

import com.selroren.app.managers.ProductCodesInCartManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.managers.UserActionTrackingManager
import com.selroren.core.data.model.AdToCartResponse
import com.selroren.core.data.product.listing.ProductSizeData
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

// Collects the add-to-cart result for the size chosen from the listing.
internal class SelectedSizeToCartResultCollector(
    private val model: ProductListingViewModel,
    private val productSizeData: ProductSizeData,
    private val isSuccessAddToCart: () -> Unit,
    private val isError:(String) -> Unit
): FlowCollector<UIState<AdToCartResponse>> {
    override suspend fun emit(value: UIState<AdToCartResponse>) {
        when(value) {
            is UIState.Success -> {
                // The recorded code falls back from code to baseCode, and to an empty string when
                // the product or both codes are null.
                ProductCodesInCartManager.getInstance()
                    .addProductCode(
                        cartId = UserAccountManager.getCartId(),
                        productCode = productSizeData.product?.code ?: productSizeData.product?.baseCode ?: ""
                    )
                model._uiState.routeLastSuccess(model.successPlpUIState, "product_add_to_cart")
                isSuccessAddToCart()
                // Marks the chosen size on the product object itself, after the success callback
                // has already run.
                productSizeData.product?.currentSize = productSizeData.sizeName
                val entry = value.data?.entry
                // Tracking is skipped when the size has no product. When the response has no
                // entry, the total quantity counts as 1 and the tracked code is empty.
                productSizeData.product?.let { product ->
                    UserActionTrackingManager.getInstance()?.trackAddToCart(
                        productData = product,
                        addQuantity = 1,
                        totalQuantity = entry?.quantity ?: 1,
                        blockId = null,
                        productCode = entry?.product?.baseProduct ?: "",
                        blockType = null
                    )
                }
            }
            is UIState.Error -> {
                model._uiState.routeLastSuccess(model.successPlpUIState, "product_listing")
                // Reads the exception's message rather than an errors list, and uses the fixed
                // message when it is null.
                isError(value.exception?.message ?: "Bir hata meydana geldi. Lütfen tekrar deneyin.")
            }
            is UIState.Loading -> { model._uiState.routeLoading(model.successPlpUIState) }
            is UIState.Empty -> {}
        }
    }
}
