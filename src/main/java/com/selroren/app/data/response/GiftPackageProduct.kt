/*
 * Describes one gift-package product; every field is nullable except quantity, which defaults to
 * zero.
 */
package com.selroren.app.data.response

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
     * Shared by basePrice and totalPrice, pairing a numeric value with a display string.
     */
    data class Price(
        val currencyIso: String?,
        val formattedValue: String?,
        val priceType: String?,
        val value: Double?
    )
}
