/*
 * Forwards each product-detail fetch state unchanged into _productDetailState, leaving all
 * handling of loading, success or error to that state's readers.
 */
package com.selroren.app.ui.product.detail

import com.selroren.app.data.product.ProductFullDetailsData
import com.selroren.core.ui.base.UIState

import kotlinx.coroutines.flow.FlowCollector

internal class ProductDetailFetchCollector(private val source: ProductDetailViewModel) :
    FlowCollector<UIState<ProductFullDetailsData>> {
    override suspend fun emit(value: UIState<ProductFullDetailsData>) {
        source._productDetailState.emit(value)
    }
}
