/*
 * Passes each call straight through to OrdersApi, so the rest of the orders feature sees plain
 * suspend functions. For the order detail and order list calls it also supplies the language from
 * LocaleProvider. Each result is the raw Retrofit Response, and callers handle the HTTP status and
 * a possibly null body themselves.
 */
package com.selroren.feature.orders.data

import com.selroren.core.data.model.CartResponse
import com.selroren.core.data.request.AddMultipleEntriesRequestData
import com.selroren.core.data.request.OrderReturnRequestData
import com.selroren.core.data.response.cart.AddMultipleEntriesResponse
import com.selroren.core.data.response.order.OrderDetailResponse
import com.selroren.core.data.response.order.OrderReturnableProducts
import com.selroren.core.data.response.order.OrdersListResponse
import com.selroren.core.data.response.product.IsProductReviewedResponse
import com.selroren.core.managers.locale.LocaleProvider
import com.selroren.feature.orders.api.OrdersApi
import javax.inject.Inject
import okhttp3.RequestBody
import retrofit2.Response

/**
 * Both dependencies are injected, and the class keeps no state between calls.
 */
class OrdersRemoteDataSource @Inject constructor(
    private val api: OrdersApi,
    private val localeProvider: LocaleProvider,
) {

    /**
     * The language is read from LocaleProvider on every call, so a change of locale applies to the
     * next request.
     */
    suspend fun getGuestOrderDetail(
        mailAddress: String,
        orderCode: String
    ): Response<OrderDetailResponse> = api.getGuestOrderDetail(mailAddress, orderCode, localeProvider.getLanguage())

    suspend fun getOrderDetail(
        userId: String,
        orderCode: String
    ): Response<CartResponse.Cart> = api.getOrderDetail(userId, orderCode, localeProvider.getLanguage())

    /**
     * page is forwarded unchanged as currentPage; the page numbering is whatever the server uses.
     */
    suspend fun getOrdersList(userId: String, page: Int): Response<OrdersListResponse> =
        api.getOrdersList(userId, page, localeProvider.getLanguage())

    suspend fun addMultipleEntriesRequest(
        emailAddress: String,
        cartId: String,
        requestData: List<AddMultipleEntriesRequestData>
    ): Response<AddMultipleEntriesResponse> = api.addMultipleEntries(emailAddress, cartId, requestData)

    suspend fun cancelOrder(emailAddress: String, orderCode: String, userId: String): Response<Unit> =
        api.orderCancellation(userId, orderCode, emailAddress)

    suspend fun cancelOrderWithCancelReason(
        emailAddress: String,
        orderCode: String,
        userId: String,
        cancelReason: String
    ): Response<Unit> =
        api.orderCancellationWithCancelReason(userId, orderCode, emailAddress, cancelReason)

    /**
     * userId is non-null here even though the API parameter accepts null, so every call from this
     * path sends a userID query.
     */
    suspend fun guestOrderReturn(
        id: String,
        request: OrderReturnRequestData,
        userId: String
    ): Response<CartResponse.Cart.ReturnRequestData> = api.guestOrderReturn(id, request, userId)

    suspend fun orderReturn(
        emailAddress: String,
        request: OrderReturnRequestData
    ): Response<CartResponse.Cart.ReturnRequestData> = api.orderReturn(emailAddress, request)

    suspend fun isProductReviewed(productCode: String): Response<IsProductReviewedResponse> =
        api.isProductReviewed(productCode)

    /**
     * The map is forwarded as is, and its keys become the multipart part names.
     */
    suspend fun setProductReviews(
        productCode: String,
        params: Map<String, RequestBody?>
    ): Response<Unit> = api.setProductReviews(productCode, params)

    suspend fun getReturnableProducts(emailAddress: String, orderId: String): Response<OrderReturnableProducts> =
        api.returnableProducts(emailAddress, orderId)

    /**
     * Unlike the other detail calls, the caller passes lang explicitly instead of having it taken
     * from LocaleProvider.
     */
    suspend fun newGetOrderDetail(
        userId: String,
        orderId: String,
        lang: String
    ): Response<OrderDetailResponse> = api.newOrderDetail(userId, orderId, lang)
}
