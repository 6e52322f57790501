/*
 * Turns each add-to-cart request state into the view model's product-action state, and on success
 * also records the product under the cart and tracks the event. It reads productId, quantity and
 * productDetailData from the shared _uiState, so these should be set before the request resolves.
 */
package com.selroren.app.ui.product.detail

import com.selroren.app.managers.ProductCodesInCartManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.managers.UserActionTrackingManager
import com.selroren.core.data.model.AdToCartResponse
import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.ui.base.UIState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class AddToCartCollector(private val source: ProductDetailViewModel) :
    FlowCollector<UIState<AdToCartResponse>> {
    override suspend fun emit(value: UIState<AdToCartResponse>) {
        if (value is UIState.Success) {
            val response = value.data
            val entry = response?.entry
            // The product code is stored under the current cart id even when the response body or
            // its entry is null.
            ProductCodesInCartManager.getInstance().addProductCode(
                UserAccountManager.getCartId(),
                source._uiState.value.productId
            )
            source._uiState.value.productDetailData?.let {
                // Tracking is skipped when there is no tracker instance or no detail data. The
                // entry's quantity, when present, is sent beside the requested quantity.
                UserActionTrackingManager.getInstance()?.trackAddToCart(
                    it,
                    source._uiState.value.quantity,
                    entry?.quantity ?: source._uiState.value.quantity,
                    source.blockId,
                    entry?.product?.baseProduct ?: "",
                    source.blockType,
                )
            }
            source._productActionsState.update {
                UIState.Success(ProductActionSuccessType.AddedCart)
            }
        } else if (value is UIState.Error) {
            // A null exception still gives an Error state, carrying a bare Throwable.
            source._productActionsState.update { UIState.Error(value.exception ?: Throwable()) }
        } else if (value is UIState.Loading) {
            source._productActionsState.emit(UIState.Loading())
        }
    }

}
