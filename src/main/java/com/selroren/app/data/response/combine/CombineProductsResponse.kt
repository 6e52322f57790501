/*
 * Pairs optional entry images from CategoryCombineResponse with a required, non-null product list.
 */
package com.selroren.app.data.response.combine

import com.selroren.core.data.model.ProductsItem

data class CombineProductsResponse(
    val combineEntryImage: List<CategoryCombineResponse.CombineEntry.CombineEntryImage>?,
    val products: List<ProductsItem>,
)
