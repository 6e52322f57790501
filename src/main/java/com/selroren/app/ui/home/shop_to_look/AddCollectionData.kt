/*
 * Bundles four strings into one immutable value with generated equality and copy.
 */
package com.selroren.app.ui.home.shop_to_look

data class AddCollectionData(
    val collectionId: String,
    val productId: String,
    val productName: String,
    val productImage: String
)
