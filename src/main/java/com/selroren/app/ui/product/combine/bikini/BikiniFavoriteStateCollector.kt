/*
 * Forwards each favorite-action state it collects, unchanged, into the view model's favorite
 * channel; send suspends this collector while the channel cannot accept it.
 */
package com.selroren.app.ui.product.combine.bikini

import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.ui.base.UIState

import kotlinx.coroutines.flow.FlowCollector

internal class BikiniFavoriteStateCollector(
    private val viewModel: BikiniCombineViewModel,
) : FlowCollector<UIState<ProductActionSuccessType>> {
    override suspend fun emit(state: UIState<ProductActionSuccessType>) {
        viewModel._favoriteChannel.send(state)
    }
}
