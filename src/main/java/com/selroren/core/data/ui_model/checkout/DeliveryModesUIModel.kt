/*
 * Holds the checkout delivery choices for display: a list of selectable modes, plus optional
 * same-day data whose products each carry their own same-day flag, kept beside the order-wide
 * same-day flag and quantity.
 */
package com.selroren.core.data.ui_model.checkout

data class DeliveryModesUIModel(
    val modes: List<DeliveryMode>,
    val sameDayAvailableAllProduct: Boolean,
    val sameDayDeliveryData: SameDayDeliveryData? = null,
    val sameDayDeliveryAllProductQuantity: Int
) {

    data class DeliveryMode(
        val code: String,
        val name: String,
        val deliveryCost: String,
        val description: String,
        val isSelected: Boolean = false
    )

    data class Product(
        val code: String,
        val name: String,
        val stock: String? = null,
        val size: String,
        val imageUrl: String? = null,
        val sameDayAvailable: Boolean = false
    )

    /**
     * Costs here and in DeliveryMode are strings rather than numbers, so they are shown exactly as
     * supplied.
     */
    data class SameDayDeliveryData(
        val sameDayDescription: String?,
        val sameDayButtonText: String,
        val sameDaySelectedText: String?,
        val sameDayCost: String,
        val products: List<Product>
    )
}
