package com.selroren.feature.orders.mapper.orders

/**
 * Visible only in this file. Both prices and the discount are nullable display strings.
 */
private data class PriceInfo(
    val currentPrice: String?,
    val oldPrice: String?,
    val discountPercentage: String?
)
