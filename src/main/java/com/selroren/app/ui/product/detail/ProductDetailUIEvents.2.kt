package com.selroren.app.ui.product.detail

import com.selroren.app.data.product.ProductFullDetailsData
import com.selroren.app.data.product.ProductSizeOptionData
import com.selroren.core.data.product.listing.ProductSizeData

/**
 * Keeps option order; every entry shares the same productFullDetailsData, which may be null. Empty
 * options give an empty list.
 */
fun convertToSizeList(
    productFullDetailsData: ProductFullDetailsData?,
    sizeOptions: List<ProductSizeOptionData>,
): List<ProductSizeData> {
    val result = mutableListOf<ProductSizeData>()
    sizeOptions.forEach { size ->
        result.add(
            ProductSizeData(
                productId = size.productId,
                size = size.size,
                crossSize = size.crossSize,
                lowStock = size.isLowStock,
                outOfStock = !size.stock,
                stockLevel = size.stockLevel,
                productFullDetailsData = productFullDetailsData
            )
        )
    }
    return result
}

/**
 * Stock flag is inverted into outOfStock; productFullDetailsData takes the constructor default.
 */
fun convertToSizeData(
    size: ProductSizeOptionData,
): ProductSizeData {
    return ProductSizeData(
        productId = size.productId,
        size = size.size,
        crossSize = size.crossSize,
        lowStock = size.isLowStock,
        outOfStock = !size.stock,
        stockLevel = size.stockLevel,
    )
}
