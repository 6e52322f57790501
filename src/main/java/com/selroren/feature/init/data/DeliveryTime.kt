/*
 * Holds an estimated delivery start and end as nullable strings, with no check on their order.
 */
package com.selroren.feature.init.data

data class DeliveryTime(
    val estimatedDeliveryStartDate: String?,
    val estimatedDeliveryEndDate: String?
)
