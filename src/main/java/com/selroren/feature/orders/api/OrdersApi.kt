/*
 * Declares the Retrofit endpoints under /pentiwebservices/v2/selroren for order details, order
 * lists, cancellation, returns, re-adding order items to a cart, and product reviews. Every method
 * is a suspend function returning a Retrofit Response, so a non-2xx status comes back as a value
 * the caller must check rather than as an exception. OrdersModule builds the implementation and
 * OrdersRemoteDataSource calls it.
 */
package com.selroren.feature.orders.api

import com.selroren.core.data.model.CartResponse
import com.selroren.core.data.request.AddMultipleEntriesRequestData
import com.selroren.core.data.request.OrderReturnRequestData
import com.selroren.core.data.response.cart.AddMultipleEntriesResponse
import com.selroren.core.data.response.order.OrderDetailResponse
import com.selroren.core.data.response.order.OrderReturnableProducts
import com.selroren.core.data.response.order.OrdersListResponse
import com.selroren.core.data.response.product.IsProductReviewedResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

interface OrdersApi {

    /**
     * fields=FULL is fixed in the URL template, so every call asks for the full representation.
     * The guest lookup is keyed by email address and order code instead of a user id.
     */
    @GET("/pentiwebservices/v2/selroren/guestOrder/users/{email_address}/orderDetails/{order_code}?fields=FULL")
    suspend fun getGuestOrderDetail(
        @Path("email_address") emailAddress: String,
        @Path("order_code") orderCode: String,
        @Query("lang") lang: String
    ): Response<OrderDetailResponse>

    /**
     * With encoded = true, userId is inserted without percent-encoding, so the caller must pass a
     * value that is already URL-safe. The body is parsed as CartResponse.Cart rather than
     * OrderDetailResponse.
     */
    @GET("/pentiwebservices/v2/selroren/users/{userId}/orders/{order_code}?fields=FULL")
    suspend fun getOrderDetail(
        @Path(value="userId", encoded = true) userId: String,
        @Path("order_code") orderCode: String,
        @Query("lang") lang: String
    ): Response<CartResponse.Cart>


    /**
     * The page index sent here is what updatedOrdersUIModel later compares against the returned
     * pagination.
     */
    @GET("/pentiwebservices/v2/selroren/users/{userId}/orderDetails")
    suspend fun getOrdersList(
        @Path("userId") userId: String,
        @Query("currentPage") page: Int,
        @Query("lang") lang: String
    ): Response<OrdersListResponse>

    /**
     * The whole list is sent as one JSON array body, so all entries go in a single request.
     */
    @POST("/pentiwebservices/v2/selroren/users/{emailAddress}/carts/{cartId}/addMultipleEntries")
    suspend fun addMultipleEntries(
        @Path("emailAddress") emailAddress: String,
        @Path("cartId") cartId: String,
        @Body requestData: List<AddMultipleEntriesRequestData>
    ): Response<AddMultipleEntriesResponse>


    /**
     * Retrofit leaves out the userID query when userId is null, but it rejects a null path value
     * at call time.
     */
    @POST("/pentiwebservices/v2/selroren/users/{email_address}/orders/{order_code}/cancellation")
    suspend fun orderCancellation(
        @Path("email_address") emailAddress: String?,
        @Path("order_code") orderCode: String?,
        @Query("userID") userId: String?
    ): Response<Unit>

    /**
     * Uses the same URL as orderCancellation and adds only the cancelReason query.
     */
    @POST("/pentiwebservices/v2/selroren/users/{email_address}/orders/{order_code}/cancellation")
    suspend fun orderCancellationWithCancelReason(
        @Path("email_address") emailAddress: String,
        @Path("order_code") orderCode: String,
        @Query("userID") userId: String,
        @Query("cancelReason") cancelReason: String
    ): Response<Unit>


    /**
     * Retrofit omits the userID query when userId is null.
     */
    @POST("/pentiwebservices/v2/selroren/users/{id}/orderReturns")
    suspend fun guestOrderReturn(
        @Path("id") id: String,
        @Body returnObject: OrderReturnRequestData,
        @Query("userID") userId: String?
    ): Response<CartResponse.Cart.ReturnRequestData>

    /**
     * Same orderReturns path as guestOrderReturn, keyed by email and sent without a userID query.
     */
    @POST("/pentiwebservices/v2/selroren/users/{email_address}/orderReturns")
    suspend fun orderReturn(
        @Path("email_address") emailAddress: String,
        @Body returnObject: OrderReturnRequestData
    ): Response<CartResponse.Cart.ReturnRequestData>

    @GET("/pentiwebservices/v2/selroren/products/{product_code}/availableReview")
    suspend fun isProductReviewed(@Path("product_code") productCode: String): Response<IsProductReviewedResponse>

    @Multipart
    @POST("/pentiwebservices/v2/selroren/products/{product_code}/reviews")
    suspend fun setProductReviews(
        @Path("product_code") productCode: String,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody?>
    ): Response<Unit>

    @GET("/pentiwebservices/v2/selroren/users/{emailAddress}/orderReturns/returnableEntries/{orderId}")
    suspend fun returnableProducts(
        @Path("emailAddress") emailAddress: String,
        @Path("orderId") orderId: String
    ): Response<OrderReturnableProducts>

    /**
     * Shares the fields=FULL detail query with the guest call but is keyed by user id and order
     * id.
     */
    @GET("/pentiwebservices/v2/selroren/users/{userId}/orderDetails/{orderID}?fields=FULL")
    suspend fun newOrderDetail(
        @Path("userId") userId: String,
        @Path("orderID") orderId: String,
        @Query("lang") lang: String
    ): Response<OrderDetailResponse>
}
