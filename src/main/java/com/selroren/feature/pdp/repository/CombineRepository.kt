/*
 * Exposes the combine-flow remote calls as suspend functions. Each one passes its arguments
 * unchanged to the matching CombineRemoteDataSource method inside the inherited execute helper.
 * The injected error parser, cache manager and event bus go only to the base class constructor.
 * This class adds just the service group and the list of calls, and it keeps no state of its own.
 */
package com.selroren.feature.pdp.repository

import com.selroren.core.network.cache.CacheManager
import com.selroren.core.network.error.ErrorParser
import com.selroren.core.network.event.NetworkEventBus
import com.selroren.core.network.model.ServiceGroup
import com.selroren.core.network.util.BaseRepository
import com.selroren.feature.pdp.data.CombineRemoteDataSource
import javax.inject.Inject

/**
 * Data layer for the combine flow.
 *
 * Every suspend fun wraps the matching remote call in the inherited [execute] helper.
 */
class CombineRepository @Inject constructor(
    private val remoteDataSource: CombineRemoteDataSource,
    errorParser: ErrorParser,
    cacheManager: CacheManager,
    networkEventBus: NetworkEventBus,
) : BaseRepository(errorParser, cacheManager, networkEventBus) {

    /**
     * This value is fixed for the whole repository, so every call here shares it.
     */
    override val serviceGroup: ServiceGroup = ServiceGroup.SELROREN

    suspend fun getCombine(categoryId: String, lang: String) =
        execute { remoteDataSource.getCombine(categoryId, lang) }

    suspend fun getCombineForBikini(lang: String) =
        execute { remoteDataSource.getCombineForBikini(lang) }

    suspend fun getCombinePrice(productCodes: String, lang: String) =
        execute { remoteDataSource.getCombinePrice(productCodes, lang) }

    suspend fun getCombineProducts(productCode: String) =
        execute { remoteDataSource.getCombineProducts(productCode) }

    suspend fun getCombineWithCategory(categoryId: String, categoryCode: String, lang: String) =
        execute { remoteDataSource.getCombineWithCategory(categoryId, categoryCode, lang) }

    /**
     * currentPage is passed through untouched, so the caller keeps track of the paging position.
     */
    suspend fun getProductsFilteredByCategory(
        currentPage: Int,
        categories: String,
        lang: String
    ) = execute { remoteDataSource.getProductsFilteredByCategory(currentPage, categories, lang) }
}
