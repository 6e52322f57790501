/*
 * Carries one cart line update: product and base product ids, a quantity defaulting to 1, an entry
 * id and a favorite flag.
 */
package com.selroren.feature.cart.ui

data class UpdateProductModel(
    val productId: String = "",
    val baseProductId: String = "",
    val quantity: Int = 1,
    val entryId: Int = 0,
    val isFavorite: Boolean = false,
)
