/*
 * Holds a selected cart product together with a nullable collection identifier.
 */
package com.selroren.feature.cart.ui

import com.selroren.feature.cart.ui.content.product.CartProductItemModel

data class AddToCollectionModel(
    val selectedProduct: CartProductItemModel,
    val collectionId: String?
)
