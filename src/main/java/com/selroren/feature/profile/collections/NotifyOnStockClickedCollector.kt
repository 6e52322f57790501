/*
 * Receives the outcome of a notify-on-stock request and drops every state, so the request runs
 * with no change to the screen.
 */
package com.selroren.feature.profile.collections

import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

object NotifyOnStockClickedCollector : FlowCollector<UIState<ProductActionSuccessType>> {
    override suspend fun emit(value: UIState<ProductActionSuccessType>) {
        // The result is not used.
    }
}
