/*
 * Immutable gift card data for the cart; by default it has zero quantity, empty strings and is
 * hidden.
 */
package com.selroren.core.data.ui_model.cart

data class GiftCartModel(
    val quantity: Int = 0,
    val totalPrice: String = "",
    val basePrice: String = "",
    val imageUrl: String = "",
    val isGiftCardVisible : Boolean = false
)
