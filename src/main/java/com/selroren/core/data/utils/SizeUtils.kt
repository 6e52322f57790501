/*
 * Maps size options to ProductSizeData field by field, turning the option's stock availability
 * flag into an out-of-stock flag by negating it.
 */
package com.selroren.core.data.utils

import com.selroren.app.data.product.ProductFullDetailsData
import com.selroren.app.data.product.ProductSizeOptionData
import com.selroren.core.data.product.listing.ProductSizeData

/**
 * Every entry gets the same productFullDetailsData, which may be null, and an empty option list
 * gives an empty list.
 */
fun convertToSizeList(
    productFullDetailsData: ProductFullDetailsData?,
    sizeOptions: List<ProductSizeOptionData>
): List<ProductSizeData> {
    return sizeOptions.map { size ->
        ProductSizeData(
            sizeCode = size.productId ,
            sizeName = size.size ,
            crossSize = size.crossSize ,
            isCriticalStock = size.isLowStock ,
            sizeCount = size.stockLevel ,
            outOfStock = !size.stock ,
            product = productFullDetailsData ,
        )
    }
}

/**
 * Unlike convertToSizeList, this passes no product argument, so product keeps ProductSizeData's
 * default value.
 */
fun convertToSizeData(size: ProductSizeOptionData): ProductSizeData {
    return ProductSizeData(
        sizeCode = size.productId ,
        sizeName = size.size ,
        crossSize = size.crossSize ,
        isCriticalStock = size.isLowStock ,
        sizeCount = size.stockLevel ,
        outOfStock = !size.stock ,
    )
}
