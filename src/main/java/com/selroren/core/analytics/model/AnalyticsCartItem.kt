package com.selroren.core.analytics.model

/** Un ítem en el carrito, combinando producto analytics + cantidad + precio. */
data class AnalyticsCartItem(
    val product: AnalyticsProduct,
    val quantity: Int,
    val price: Double
)
