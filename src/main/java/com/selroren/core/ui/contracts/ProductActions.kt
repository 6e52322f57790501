/*
 * Declares product calls that return Flows of UIState: loading full details for a product id and a
 * stock-notification request for a user and product code.
 */
package com.selroren.core.ui.contracts

import com.selroren.app.data.product.ProductFullDetailsData
import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.Flow

interface ProductActions {

    fun getProductDetail(productId: String): Flow<UIState<ProductFullDetailsData>>

    fun notifyProductOnStock(userId: String, productCode: String): Flow<UIState<ProductActionSuccessType>>
}
