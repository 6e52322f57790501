/*
 * Caches collections with their products, plus collection ids marked for removal. Each collection
 * can find one of its products by an id compared, after normalizing both sides, against the
 * product's baseProduct or code.
 */
package com.selroren.app.data.collection

import com.selroren.core.data.model.ProductsItem
import java.util.Locale

data class CacheCollectionsData(
    val collections: MutableList<CacheCollectionsData.CacheCollectionsDetails> = mutableListOf(),
    var removeCollections: MutableList<String?> = mutableListOf()
) {
    data class CacheCollectionsDetails(
        var collectionId: String? = null,
        var collectionProductsSize: Int = 0,
        var collectionName: String? = null,
        var collectionImage: String? = null,
        var collectionProducts: MutableList<ProductsItem> = mutableListOf()
    ) {
        // Keeps only ASCII letters and digits, upper-cased, so ids compare regardless of separators and case
        private fun normalizeProductId(value: String?): String {
            return value
                ?.replace("[^A-Za-z0-9]".toRegex(), "")
                ?.uppercase(Locale.ROOT)
                ?: ""
        }

        fun getCollectionByProductId(productId: String?): ProductsItem? {
            val normalizedProductId = normalizeProductId(productId)
            // Input that normalizes to empty, such as null or "--", returns null; otherwise it
            // would match any product whose baseProduct or code is null or empty.
            if (normalizedProductId.isEmpty()) return null

            // Returns the first match in list order, so for example "ab-12" matches a product
            // whose code is "AB12".
            return collectionProducts.firstOrNull { product ->
                normalizeProductId(product.baseProduct) == normalizedProductId ||
                        normalizeProductId(product.code) == normalizedProductId
            }
        }
    }

}
