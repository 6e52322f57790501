/*
 * Declares the shop's cart REST endpoints for Retrofit, which generates the client from these
 * annotations. Every method suspends and returns a Retrofit Response. Non-2xx statuses therefore
 * come back as values rather than exceptions, and callers must check isSuccessful and the body.
 * CartRemoteDataSource wraps each call one to one. Every path starts with a slash, so Retrofit
 * resolves it against the base URL's host and drops any path the base URL carries.
 */
package com.selroren.feature.cart.api

import com.selroren.core.data.model.AdToCartRequest
import com.selroren.core.data.model.AdToCartResponse
import com.selroren.core.data.model.CartResponse
import com.selroren.core.data.request.UpdateGiftRequestData
import com.selroren.core.data.response.cart.SharedCartsDetailResponse
import com.selroren.core.data.response.cart.SharedCartsResponse
import com.selroren.core.data.response.cart.UpdateGiftData
import com.selroren.core.data.response.payment.InstallmentData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CartApi {
    // GET CART
    @GET("/shopwebservices/v2/shop/users/{userId}/carts?fields=FULL")
    suspend fun getCart(
        @Path(
            value = "userId",
            encoded = true
        ) userId: String,
        @Query("isCartPage") isCartPage: Boolean,
        @Query("lang") lang: String
    ): Response<CartResponse>

    // GET GUEST CART
    @GET("/shopwebservices/v2/shop/users/{userId}/carts/{guid}?fields=FULL")
    suspend fun getGuestCart(
        @Path(
            value = "userId",
            encoded = true
        ) userId: String,
        @Path(
            value = "guid",
            encoded = true
        ) guid: String,
        @Query("isCartPage") isCartPage: Boolean,
        @Query("lang") lang: String
    ): Response<CartResponse.Cart>

    //GET INSTALLMENT DATA
    @GET("/shopwebservices/v2/shop/getInstallments")
    suspend fun getInstallments(
        @Query("totalPrice") totalPrice: Double,
        @Query("lang") lang: String
    ): Response<InstallmentData>

    // MERGE CART
    @POST("/shopwebservices/v2/shop/users/{userId}/carts")
    suspend fun mergeCart(
        @Path(
            value = "userId",
            encoded = true
        ) userId: String,
        @Query("oldCartId") oldCartId: String,
        @Query("toMergeCartGuid") toMergeCartGuid: String
    ): Response<Unit>

    // ADD TO CART
    @POST("/shopwebservices/v2/shop/users/{userId}/carts/{cartId}/entries")
    suspend fun addToCart(
        @Path(
            value = "userId",
            encoded = true
        ) userId: String,
        @Path(
            value = "cartId",
            encoded = true
        ) cartId: String,
        @Body product: AdToCartRequest
    ): Response<AdToCartResponse>

    // REMOVE PRODUCT FROM CART
    @HTTP(method = "DELETE", path = "/shopwebservices/v2/shop/users/{userId}/carts/{cardId}/entries/{entryNumber}", hasBody = true)
    suspend fun removeProductFromCart(
        @Body product: AdToCartRequest?,
        @Path(
            value = "userId",
            encoded = true
        ) userId: String,
        @Path(
            value = "cardId",
            encoded = true
        ) cardId: String,
        @Path(
            value = "entryNumber",
            encoded = true
        ) entryNumber: Int
    ): Response<Unit>

    // DELETE CART
    @HTTP(method = "DELETE", path = "/shopwebservices/v2/shop/users/{userId}/carts/{cartId}", hasBody = true)
    suspend fun deleteCart(
        @Path(
            value = "userId",
            encoded = true
        ) userId: String,
        @Path(
            value = "cartId",
            encoded = true
        ) cardId: String,
    ): Response<Unit>

    // UPDATE PRODUCT FROM CART
    @PATCH("/shopwebservices/v2/shop/users/{userId}/carts/{cardId}/entries/{entryNumber}")
    suspend fun updateProductFromCart(
        @Body product: AdToCartRequest,
        @Path(
            value = "userId",
            encoded = true
        ) userId: String,
        @Path(
            value = "cardId",
            encoded = true
        ) cardId: String,
        @Path(
            value = "entryNumber",
            encoded = true
        ) entryNumber: Int
    ): Response<Unit>

    /**
     * Applies a coupon to the cart. The code travels as the couponCode query parameter rather than
     * in a body. Success shows only in the status, since the body is read as Unit.
     */
    @POST("/shopwebservices/v2/shop/users/{userId}/carts/{cardId}/apply-coupon")
    suspend fun addCoupon(
        @Path(
            value = "userId",
            encoded = true
        ) userId: String,
        @Path(
            value = "cardId",
            encoded = true
        ) cardId: String,
        @Query("couponCode") couponCode: String
    ) : Response<Unit>

    /**
     * Removes a coupon through the promotionCode query parameter, a different name from the one
     * addCoupon sends, and like addCoupon returns no body.
     */
    @POST("/shopwebservices/v2/shop/users/{userId}/carts/{cardId}/remove-coupon")
    suspend fun removeCoupon(
        @Path(
            value = "userId",
            encoded = true
        ) userId: String,
        @Path(
            value = "cardId",
            encoded = true
        ) cardId: String,
        @Query("promotionCode") promotionCode: String
    ) : Response<Unit>

    // ADD GIFT PACKAGE
    @POST("/shopwebservices/v2/shop/users/{userId}/carts/{cartId}/addGiftPackage")
    suspend fun addGift(
        @Path(
            value = "userId",
            encoded = true
        ) userId: String,
        @Path(
            value = "cartId",
            encoded = true
        ) cartId: String,
        @Body data: UpdateGiftRequestData
    ): Response<UpdateGiftData>

    /**
     * Uses the same request and response types as addGift but sends PUT to updateGiftPackage, so
     * callers choose between adding and updating the gift package.
     */
    @PUT("/shopwebservices/v2/shop/users/{userId}/carts/{cartId}/updateGiftPackage")
    suspend fun updateGiftPackage(
        @Path(
            value = "userId",
            encoded = true
        ) userId: String,
        @Path(
            value = "cartId",
            encoded = true
        ) cartId: String,
        @Body data: UpdateGiftRequestData
    ): Response<UpdateGiftData>

    /**
     * POSTs to share the cart and returns a SharedCartsResponse; no body is sent, only the user
     * and cart IDs in the path.
     */
    @POST("/shopwebservices/v2/shop/users/{userId}/carts/{cartId}/share")
    suspend fun sharedCarts(
        @Path(
            value = "userId",
            encoded = true
        ) userId: String,
        @Path(
            value = "cartId",
            encoded = true
        ) cartId: String
    ): Response<SharedCartsResponse>

    /**
     * Fetches a shared cart by its sharedId alone, under shared-carts rather than users, with no
     * userId in the path.
     */
    @GET("/shopwebservices/v2/shop/shared-carts/{sharedId}")
    suspend fun sharedCartsDetail(
        @Path(
            value = "sharedId",
            encoded = true
        ) sharedId: String
    ): Response<SharedCartsDetailResponse>
}
