/*
 * Passes each favorite-removal state, loading and errors included, unchanged into the view model's
 * _favoriteChannel; send suspends until the channel accepts it.
 */
package com.selroren.app.ui.product.combine.bikini

import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.ui.base.UIState

import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteRemoveCollector(
    private val viewModel: BikiniCombineViewModel,
) : FlowCollector<UIState<ProductActionSuccessType>> {

    override suspend fun emit(state: UIState<ProductActionSuccessType>) {
        viewModel._favoriteChannel.send(state)
    }
}
