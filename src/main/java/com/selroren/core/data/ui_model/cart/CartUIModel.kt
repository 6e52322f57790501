/*
 * Bundles cart data with derived pricing, discount, gift, point, employee discount and cargo
 * fields in one immutable value. Every property has a default, so `CartUIModel()` gives a usable
 * empty state before any cart response exists, and updates are made through `copy`.
 */
package com.selroren.core.data.ui_model.cart

import com.selroren.app.data.payment.CheckoutCampaignData
import com.selroren.app.data.product.ProductListItemData
import com.selroren.core.data.model.CartResponse

/**
 * Nullable Booleans such as `cargoIsFree` keep "not set" (null) apart from false.
 * `maxRatioforCartTotal` defaults to 0.5f, while the other numeric fields start at zero.
 */
data class CartUIModel(
    val cartResponse: CartResponse.Cart? = null,
    val products: List<ProductListItemData> = emptyList(),
    val campaigns: List<CheckoutCampaignData> = listOf(),
    val bannedProductionButton: Boolean? = null,
    val disasterProductErrorMessage: String? = null,
    val isDisasterProducts: Boolean = false,
    val cartMessage: CartResponse.Cart.CartMessage? = null,
    val priceModel: CartPriceModel = CartPriceModel(),
    val isDiscountApplied: Boolean = false,
    val discountCode: String = "",
    val giftModel: GiftCartModel = GiftCartModel(),

    val totalPoint: Int = 0,
    val maxRatioforCartTotal: Float = 0.5f,
    val earnedPointsRatio: String? = null,
    val multiplesOfPoint: Int = 0,
    val useableCrmPoint: Float = 0.0f,
    val crmTotalPointValidEndDate: String? = null,
    val usedTotalCrmPoint: CartResponse.Cart.Price? = null,

    val isEmployeeDiscountApplied: Boolean? = null,
    val crmTotalEmployeePointAmount: Long? = null,
    val employeeDiscountErrorMessage: String? = null,
    val totalEarnings: CartResponse.Cart.TotalEarnings? = null,


    val cargoPrice: String? = null,
    val cargoIsFree: Boolean? = null
) {

}
