/*
 * Passes every notify-on-stock request state, whether loading, success or error, unchanged into
 * _productActionsState, where add-to-cart results are also reported.
 */
package com.selroren.app.ui.product.detail

import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.ui.base.UIState

import kotlinx.coroutines.flow.FlowCollector

internal class NotifyOnStockCollector(private val source: ProductDetailViewModel) :
    FlowCollector<UIState<ProductActionSuccessType>> {
    override suspend fun emit(value: UIState<ProductActionSuccessType>) {
        source._productActionsState.emit(value)
    }
}
