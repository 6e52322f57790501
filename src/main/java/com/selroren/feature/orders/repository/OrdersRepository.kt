/*
 * Provides suspend functions for orders: cart entries, cancellation, order details and lists,
 * returns and product reviews. Every function hands its arguments to OrdersRemoteDataSource inside
 * the inherited execute block and gives back the ApiResult that block yields. The only value added
 * here is the locale language sent by newGetOrderDetail. The class keeps no state of its own
 * beyond its injected collaborators.
 */
package com.selroren.feature.orders.repository

import com.selroren.core.data.model.CartResponse
import com.selroren.core.data.request.AddMultipleEntriesRequestData
import com.selroren.core.data.request.OrderReturnRequestData
import com.selroren.core.data.response.cart.AddMultipleEntriesResponse
import com.selroren.core.data.response.order.OrderDetailResponse
import com.selroren.core.data.response.order.OrderReturnableProducts
import com.selroren.core.data.response.order.OrdersListResponse
import com.selroren.core.data.response.product.IsProductReviewedResponse
import com.selroren.core.managers.locale.LocaleProvider
import com.selroren.core.network.cache.CacheManager
import com.selroren.core.network.error.ErrorParser
import com.selroren.core.network.event.NetworkEventBus
import com.selroren.core.network.model.ApiResult
import com.selroren.core.network.model.ServiceGroup
import com.selroren.core.network.util.BaseRepository
import com.selroren.feature.orders.data.OrdersRemoteDataSource
import javax.inject.Inject
import okhttp3.RequestBody

/**
 * Only dataSource and localeProvider are kept as fields; the error parser, cache manager and event
 * bus are passed straight to BaseRepository.
 */
class OrdersRepository @Inject constructor(
    private val dataSource: OrdersRemoteDataSource,
    private val localeProvider: LocaleProvider,
    errorParser: ErrorParser,
    cacheManager: CacheManager,
    networkEventBus: NetworkEventBus
) : BaseRepository(errorParser, cacheManager, networkEventBus) {

    /**
     * Overrides the serviceGroup property that BaseRepository declares, fixing it to
     * ServiceGroup.SELROREN for this repository.
     */
    override val serviceGroup = ServiceGroup.SELROREN

    suspend fun addMultipleEntriesRequest(
        emailAddress: String,
        cartId: String,
        requestData: List<AddMultipleEntriesRequestData>
    ): ApiResult<AddMultipleEntriesResponse> =
        execute { dataSource.addMultipleEntriesRequest(emailAddress, cartId, requestData) }

    suspend fun cancelOrder(
        emailAddress: String,
        orderCode: String,
        userId: String
    ): ApiResult<Unit> = execute { dataSource.cancelOrder(emailAddress, orderCode, userId) }

    /**
     * Same call shape as cancelOrder, with cancelReason also passed through unchanged.
     */
    suspend fun cancelOrderWithCancelReason(
        emailAddress: String,
        orderCode: String,
        userId: String,
        cancelReason: String
    ): ApiResult<Unit> =
        execute { dataSource.cancelOrderWithCancelReason(emailAddress, orderCode, userId, cancelReason) }

    /**
     * Guest lookup keyed by mail address and order code, returning OrderDetailResponse rather than
     * the CartResponse.Cart that getOrderDetail returns.
     */
    suspend fun getGuestOrderDetail(
        mailAddress: String,
        orderCode: String
    ): ApiResult<OrderDetailResponse> = execute { dataSource.getGuestOrderDetail(mailAddress, orderCode) }

    suspend fun getOrderDetail(
        userId: String,
        orderCode: String
    ): ApiResult<CartResponse.Cart> = execute { dataSource.getOrderDetail(userId, orderCode) }

    /**
     * The page number is forwarded as given and is not checked here.
     */
    suspend fun getOrdersList(
        userId: String,
        page: Int
    ): ApiResult<OrdersListResponse> = execute { dataSource.getOrdersList(userId, page) }

    suspend fun getReturnableProducts(
        emailAddress: String,
        orderId: String
    ): ApiResult<OrderReturnableProducts> = execute { dataSource.getReturnableProducts(emailAddress, orderId) }

    /**
     * Differs from orderReturn by taking an id and userId instead of an email address; both return
     * ReturnRequestData.
     */
    suspend fun guestOrderReturn(
        id: String,
        request: OrderReturnRequestData,
        userId: String
    ): ApiResult<CartResponse.Cart.ReturnRequestData> =
        execute { dataSource.guestOrderReturn(id, request, userId) }

    suspend fun isProductReviewed(productCode: String): ApiResult<IsProductReviewedResponse> =
        execute { dataSource.isProductReviewed(productCode) }

    /**
     * The language is read from localeProvider on each call, so a locale change between two calls
     * alters the second request.
     */
    suspend fun newGetOrderDetail(
        userId: String,
        orderId: String
    ): ApiResult<OrderDetailResponse> =
        execute { dataSource.newGetOrderDetail(userId, orderId, localeProvider.language) }

    suspend fun orderReturn(
        emailAddress: String,
        request: OrderReturnRequestData
    ): ApiResult<CartResponse.Cart.ReturnRequestData> = execute { dataSource.orderReturn(emailAddress, request) }

    /**
     * The caller builds the params map of RequestBody values, and this method forwards it
     * unchanged.
     */
    suspend fun setProductReviews(
        productCode: String,
        params: Map<String, RequestBody>
    ): ApiResult<Unit> = execute { dataSource.setProductReviews(productCode, params) }

}
