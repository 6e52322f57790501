/*
 * Forwards every favorite-action state to the view model's favorite channel, and on error rolls
 * the listing flag back.
 */
package com.selroren.app.ui.product.listing

import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

internal class SetFavoriteProductCollector(
    private val model: ProductListingViewModel,
    private val productCode: String?,
    private val currentFavoriteState: Boolean
) : FlowCollector<UIState<ProductActionSuccessType>> {
    override suspend fun emit(value: UIState<ProductActionSuccessType>) {
        // Sending comes before the rollback, so channel receivers get the error before the listing
        // is re-emitted; the send may suspend until the channel accepts it.
        model._favoriteChannel.send(value)
        if (value is UIState.Error) {
            val listingData = model.successPlpUIState?.lastSuccess?.data
            // Restores the flag to its pre-toggle value on the same last-matching product that the
            // block flipped.
            listingData?.products?.lastOrNull { it.code == productCode }?.let {
                it.isFavorite = currentFavoriteState
            }
            model._uiState.routeLastSuccess(model.successPlpUIState, "product_favorite", pageDetail = model.pageDetail)
        }
    }

}
