/*
 * Describes a gift package product in the cart, with unit and total prices held in the nested
 * Price type.
 */
package com.selroren.core.data.response.cart

data class GiftPackageProduct(
    val addCartGiftPackageText: String?,
    val basePrice: Price?,
    val imageUrl: String?,
    val name: String?,
    val productCode: String?,
    val quantity: Int = 0,
    val totalPrice: Price?
) {
    /**
     * Keeps both the raw numeric value and a preformatted display string for one amount.
     */
    data class Price(
        val currencyIso: String?,
        val formattedValue: String?,
        val priceType: String?,
        val value: Double?
    )
}
