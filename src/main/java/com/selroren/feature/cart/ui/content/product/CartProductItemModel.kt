/*
 * Holds the display values for one cart product row, with every field defaulted so that a row can
 * be built from partial data.
 */
package com.selroren.feature.cart.ui.content.product

import com.selroren.feature.init.data.ui.SizeDrawerUIModel

/**
 * Price fields are preformatted strings while productPriceValue keeps the numeric amount;
 * isCollection is the only var, so it can change after construction.
 */
data class CartProductItemModel(
    val productName: String = "",
    val productId: String = "",
    val baseProductId: String = "",
    val imageUrl: String = "",
    val price: String = "",
    val oldPrice: String? = null,
    val discount: String = "",
    val quantity: Int = 1,
    val isFavorite: Boolean = false,
    var isCollection: Boolean = false,
    val extraText: String = "",
    val returnable: Boolean = true,
    val size: String = "",
    val entryId: Int = 0,
    val stockStatus: String = "",
    val promotionText: String = "",
    val stockLevel: Int? = null,
    val categoryHierarchy: String = "",
    val productPriceValue: Double = 0.0,
    val currencyCode: String = "",
    val sizes: List<SizeDrawerUIModel> = emptyList(),
)
