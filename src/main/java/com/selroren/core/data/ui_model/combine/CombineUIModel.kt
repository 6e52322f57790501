package com.selroren.core.data.ui_model.combine

import com.selroren.core.data.model.ProductsItem
import com.selroren.feature.init.data.ui.SizeDrawerUIModel

/**
 * Combines ("outfits") of a category: the sub-category chips and, per combine, its image, price and
 * products with their sizes.
 */
data class CombineUIModel(
    val categoryId: String,
    val subCategoryId: String?,
    val categories: List<CombineCategoryUIModel>,
    val combines: List<CombineUIModelItem>
) {
    data class CombineCategoryUIModel(
        val categoryId: String,
        val categoryName: String
    )

    data class CombineUIModelItem(
        val combineId: String,
        val combineMedia: String?,
        val products: List<CombineProductUIModel>,
        val combinePreviousPrice: String? = null,
        val combinePrice: String? = null,
        val selectedCombine: Boolean = false
    ) {
        /**
         * Prices are formatted strings: productPrice is the current one, productPreviousPrice the
         * struck-through one, productOldPrice the original one shown only when above it.
         */
        data class CombineProductUIModel(
            val productId: String,
            val productName: String,
            val productMedia: String?,
            val productOldPrice: String? = null,
            val productPreviousPrice: String? = null,
            val productPrice: String? = null,
            val sizes: List<SizeDrawerUIModel>? = null,
            val product: ProductsItem? = null,
            val selectedProduct: Boolean = false
        )
    }
}
