/*
 * A thin injected layer that forwards each cart call straight to CartApi and returns its Retrofit
 * Response unchanged. Callers still check the status and body themselves. No caching, retries or
 * error mapping happen here.
 */
package com.selroren.feature.cart.data

import com.selroren.core.data.model.AdToCartRequest
import com.selroren.core.data.request.UpdateGiftRequestData
import com.selroren.feature.cart.api.CartApi
import javax.inject.Inject

class CartRemoteDataSource @Inject constructor(
    private val api: CartApi,
) {
    suspend fun getCart(userId: String, isCartPage: Boolean, lang: String) =
        api.getCart(userId, isCartPage, lang)

    suspend fun getGuestCart(userId: String, guid: String, isCartPage: Boolean, lang: String) =
        api.getGuestCart(userId, guid, isCartPage, lang)

    suspend fun getInstallmentData(totalPrice: Double, lang: String) =
        api.getInstallments(totalPrice, lang)

    suspend fun mergeCarts(userId: String, oldCartId: String, toMergeCartGuid: String) =
        api.mergeCart(userId, oldCartId, toMergeCartGuid)

    suspend fun addToCart(userId: String, cartId: String, product: AdToCartRequest) =
        api.addToCart(userId, cartId, product)

    /**
     * product is non-null here, which narrows the API's nullable body parameter; entryNumber goes
     * into the path as given.
     */
    suspend fun removeProductFromCart(
        product: AdToCartRequest,
        userId: String,
        cardId: String,
        entryNumber: Int
    ) = api.removeProductFromCart(
        product, userId, cardId, entryNumber
    )

    suspend fun deleteCart(userId: String, cardId: String) =
        api.deleteCart(userId, cardId)

    suspend fun updateProductFromCart(
        product: AdToCartRequest,
        userId: String,
        cardId: String,
        entryNumber: Int
    ) =
        api.updateProductFromCart(
            product, userId, cardId, entryNumber
        )

    /**
     * cartId is passed by position into the API's cardId parameter. The coupon is sent as the
     * couponCode query, while removeCoupon sends its code as promotionCode.
     */
    suspend fun addCoupon(userId: String, cartId: String, couponCode: String) =
        api.addCoupon(userId, cartId, couponCode)

    suspend fun removeCoupon(userId: String, cartId: String, promotionCode: String) =
        api.removeCoupon(userId, cartId, promotionCode)

    /**
     * Named arguments bind to the API's cartId parameter. addGift POSTs, while updateGift PUTs the
     * same request type.
     */
    suspend fun addGift(userId: String, cartId: String, data: UpdateGiftRequestData) = api.addGift(
        userId = userId,
        cartId = cartId,
        data = data
    )

    suspend fun updateGift(userId: String, cartId: String, data: UpdateGiftRequestData) =
        api.updateGiftPackage(
            userId = userId,
            cartId = cartId,
            data = data
        )

    suspend fun sharedCarts(userId: String, cartId: String) = api.sharedCarts(
        userId = userId,
        cartId = cartId
    )

    suspend fun sharedCartsDetail(sharedId: String) = api.sharedCartsDetail(sharedId = sharedId)

}
