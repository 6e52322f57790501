/*
 * Describes one size option of a product: codes, names, stock flags, selection state and the
 * linked full product details.
 */
package com.selroren.core.data.product.listing

import com.selroren.app.data.product.ProductFullDetailsData

data class ProductSizeData(
    val sizeCode: String? = null,
    val sizeName: String? = null,
    val crossSize: String? = null,
    val isCriticalStock: Boolean? = null,
    val sizeCount: Int? = null,
    val outOfStock : Boolean? = null,
    var isSelected : Boolean = false,
    var product: ProductFullDetailsData? = null
)
