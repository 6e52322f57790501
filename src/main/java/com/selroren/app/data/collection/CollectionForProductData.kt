/*
 * Pairs a required product code with an optional collection id.
 */
package com.selroren.app.data.collection

data class CollectionForProductData(
    val collectionId: String? = null,
    val productCode: String
)
