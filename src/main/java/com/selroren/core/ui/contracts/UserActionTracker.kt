/*
 * Declares tracking hooks for the shopping path: cart additions and removals, wishlist changes,
 * each checkout step, the final purchase and a back-in-stock subscription.
 */
package com.selroren.core.ui.contracts

import com.selroren.app.data.product.ProductFullDetailsData
import com.selroren.app.data.product.ProductInCartData

interface UserActionTracker {

    /**
     * Only paymentType and totalValue have defaults; tax and shipping are strings while revenue
     * and totalValue are doubles, so callers must format values accordingly.
     */
    fun trackPurchase(
        trackToBasketList: ArrayList<ProductInCartData>?,
        couponCode: String?,
        transactionId: String?,
        revenue: Double?,
        tax: String?,
        shipping: String?,
        paymentType: String? = null,
        totalValue: Double? = null
    )

    /**
     * Takes the added amount and the total quantity as separate counts, with blockId and blockType
     * nullable but productCode required.
     */
    fun trackAddToCart(
        productData: ProductFullDetailsData,
        addQuantity: Int,
        totalQuantity: Int,
        blockId: String?,
        productCode: String,
        blockType: String?
    )

    fun trackRemoveFromCart(
        productData: ProductFullDetailsData,
        amount: Int
    )

    /**
     * Each checkout step takes the cart as a nullable ArrayList with totalValue defaulting to
     * null; later steps add couponCode and, at payment, paymentType.
     */
    fun trackCheckoutStepCart(
        productInCartList: ArrayList<ProductInCartData>?,
        totalValue: Double? = null
    )

    fun trackCheckoutStepLogin(
        productInCartList: ArrayList<ProductInCartData>?,
        couponCode: String?,
        totalValue: Double? = null
    )

    fun trackCheckoutStepAddress(
        productInCartList: ArrayList<ProductInCartData>?,
        couponCode: String?,
        totalValue: Double? = null
    )

    fun trackCheckoutStepPayment(
        productInCartList: ArrayList<ProductInCartData>?,
        couponCode: String?,
        paymentType: String?,
        totalValue: Double? = null
    )

    fun trackAddToWishList(productId: String)

    fun trackRemoveFromWishList(productId: String)

    fun subscribeForBackInStock(productCode: String, sizeCode: String)
}
