/*
 * One size option with stock flags and an optional full product; isSelected and product are var,
 * so they can change in place.
 */
package com.selroren.app.data.product.listing

import com.selroren.app.data.product.ProductFullDetailsData

data class ProductSizeData(
    val sizeCode: String? = null,
    val sizeName: String? = null,
    val isCriticalStock: Boolean? = null,
    val sizeCount: Int? = null,
    val outOfStock: Boolean? = null,
    var isSelected: Boolean = false,
    var product: ProductFullDetailsData? = null,
)
