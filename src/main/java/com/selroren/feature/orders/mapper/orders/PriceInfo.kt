package com.selroren.feature.orders.mapper.orders

/**
 * Visible in this module (OrderDetailMapper builds it). Both prices and the discount are nullable
 * display strings.
 */
internal data class PriceInfo(
    val currentPrice: String?,
    val oldPrice: String?,
    val discountPercentage: String?
)
