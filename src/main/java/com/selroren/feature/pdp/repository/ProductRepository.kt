/*
 * Wraps the product-detail and notification backend calls in BaseRepository's execute, so callers
 * receive an ApiResult. Each method forwards its arguments unchanged to ProductRemoteDataSource,
 * and the class holds no state of its own.
 */
package com.selroren.feature.pdp.repository

import com.selroren.core.data.model.ProductDetailsResponse
import com.selroren.core.network.cache.CacheManager
import com.selroren.core.network.error.ErrorParser
import com.selroren.core.network.event.NetworkEventBus
import com.selroren.core.network.model.ApiResult
import com.selroren.core.network.model.ServiceGroup
import com.selroren.core.network.util.BaseRepository
import com.selroren.feature.pdp.data.ProductRemoteDataSource
import javax.inject.Inject

class ProductRepository @Inject constructor(
    private val remoteDataSource: ProductRemoteDataSource,
    errorParser: ErrorParser,
    cacheManager: CacheManager,
    networkEventBus: NetworkEventBus,
) : BaseRepository(errorParser, cacheManager, networkEventBus) {

    override val serviceGroup: ServiceGroup = ServiceGroup.SELROREN

    /**
     * A null productCode is not checked here and is passed straight to the data source.
     */
    suspend fun getProductDetail(productCode: String?): ApiResult<ProductDetailsResponse.Product> =
        execute {
            remoteDataSource.getProductDetail(productCode)
        }

    /**
     * The Void result carries no payload, so callers can only use the success or failure state of
     * the ApiResult.
     */
    suspend fun notifyWhenProductAtSale(userId: String, productId: String): ApiResult<Void> =
        execute {
            remoteDataSource.notifyWhenProductAtSale(userId, productId)
        }

    suspend fun notifyWhenProductIsAvailable(userId: String, productId: String): ApiResult<Void> =
        execute {
            remoteDataSource.notifyWhenProductIsAvailable(userId, productId)
        }
}
