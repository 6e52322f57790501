/*
 * Carries free-shipping, shipping cost and shipping time as nullable strings, kept unparsed.
 */
package com.selroren.feature.init.data

data class DeliveryInfo(
    val freeShipping: String?,
    val shippingCost: String?,
    val shippingTime: String?
)
