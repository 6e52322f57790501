/*
 * Every UIState value the collected flow emits goes unchanged to the view model's
 * _favoriteChannel, and each emit waits for that send to return.
 */
package com.selroren.app.ui.home

import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

class AddFavoriteCollector(private val viewModel: MainViewModel) :
    FlowCollector<UIState<ProductActionSuccessType>> {
    override suspend fun emit(value: UIState<ProductActionSuccessType>) {
        viewModel._favoriteChannel.send(value)
    }
}
