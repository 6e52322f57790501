/*
 * Forwards each favorite request state unchanged into the view model's _favoriteChannel; send may
 * suspend, which pauses the upstream flow.
 */
package com.selroren.app.ui.home

import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

internal class SetFavoriteProductCollector(
    private val viewModel: MainViewModel
) : FlowCollector<UIState<ProductActionSuccessType>> {
    override suspend fun emit(value: UIState<ProductActionSuccessType>) {
        viewModel._favoriteChannel.send(value)
    }
}
