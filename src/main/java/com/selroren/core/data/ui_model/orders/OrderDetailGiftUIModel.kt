/*
 * Carries gift quantity and price as nullable strings, both defaulting to null.
 */
package com.selroren.core.data.ui_model.orders

data class OrderDetailGiftUIModel(
    val giftQuantity: String? = null,
    val giftPrice: String? = null
)
