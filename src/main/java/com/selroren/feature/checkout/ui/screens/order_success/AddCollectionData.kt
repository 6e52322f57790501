/*
 * Holds a collection id plus a product's id, name and image as plain strings.
 */
package com.selroren.feature.checkout.ui.screens.order_success

data class AddCollectionData(
    val collectionId:String,
    val productId:String,
    val productName:String,
    val productImage:String
)
