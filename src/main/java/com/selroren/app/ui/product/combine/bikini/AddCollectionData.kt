package com.selroren.app.ui.product.combine.bikini

/**
 * Equality and hashing compare all four string fields.
 */
data class AddCollectionData(
    val collectionId: String, // ID of the collection
    val productId: String, // Product's id
    val productName: String, // Product's name
    val productImage: String // Product's image
)
