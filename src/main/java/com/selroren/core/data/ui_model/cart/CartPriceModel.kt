/*
 * Immutable cart price with price and discount as display strings, plus the price as a Double.
 */
package com.selroren.core.data.ui_model.cart

data class CartPriceModel(
    val price: String = "",
    val discount: String = "",
    val priceDouble: Double = 0.0
)
