package com.selroren.core.data.utils

import com.selroren.app.data.product.ProductFullDetailsData
import com.selroren.core.data.model.ProductDetailsResponse
import com.selroren.feature.init.data.ui.SizeDrawerUIModel

/**
 * Missing stock data counts as out of stock and low stock, since only an explicit false clears
 * either flag. Size is empty when there is no "size" qualifier.
 */
fun mapProductFullDetailToSizeDrawerUIModel(productFullDetailsData: ProductFullDetailsData): List<SizeDrawerUIModel> {
    // Handle null variantOptions gracefully
    return productFullDetailsData.variantOptions?.map { option: ProductDetailsResponse.VariantOption ->
        SizeDrawerUIModel(
            sizeName = option.variantOptionQualifiers?.find { it.qualifier == "size" }?.value ?: "",
            sizeProductCode = option.code ?: "",
            sizeOutOfStock = option.stock?.outOfStock != false,
            sizeLowStock = option.stock?.stockLevelPriorty != false,
            isSelected = false
        )
    } ?: emptyList()
}
