/*
 * Exposes store lookups (cities, towns and districts with store counts, stores by city, town or
 * location, and product stock near an address or coordinates) as suspend functions. Each function
 * passes its arguments unchanged to StoresRemoteDataSource inside BaseRepository's execute block
 * and returns an ApiResult of the matching response type. The repository keeps no state of its
 * own, and its methods can be called in any order.
 */
package com.selroren.feature.stores.repository

import com.selroren.core.data.response.stores.CityWithPosCountResponse
import com.selroren.core.data.response.stores.DistrictsResponse
import com.selroren.core.data.response.stores.StoreSearchStockResponse
import com.selroren.core.data.response.stores.StoresLocationResponse
import com.selroren.core.data.response.stores.StoresResponse
import com.selroren.core.data.response.stores.TownWithPosCountResponse
import com.selroren.core.network.cache.CacheManager
import com.selroren.core.network.error.ErrorParser
import com.selroren.core.network.event.NetworkEventBus
import com.selroren.core.network.model.ApiResult
import com.selroren.core.network.model.ServiceGroup
import com.selroren.core.network.util.BaseRepository
import com.selroren.feature.stores.data.StoresRemoteDataSource
import javax.inject.Inject

/**
 * Only remoteDataSource is kept as a field; the error parser, cache manager and event bus are
 * passed straight to BaseRepository.
 */
class StoresRepository @Inject constructor(
    private val remoteDataSource: StoresRemoteDataSource,
    errorParser: ErrorParser,
    cacheManager: CacheManager,
    networkEventBus: NetworkEventBus
) : BaseRepository(errorParser, cacheManager, networkEventBus) {

    /**
     * Every request from this repository is tagged with the SELROREN service group for
     * BaseRepository.
     */
    override val serviceGroup: ServiceGroup = ServiceGroup.SELROREN

    suspend fun getCitiesWithPosCount(countryCode: String): ApiResult<List<CityWithPosCountResponse>> {
        // The data source call runs inside the lambda given to execute, so whatever execute does
        // around a request applies to it. Every method below follows this pattern.
        return execute {
            remoteDataSource.getCitiesWithPosCount(countryCode)
        }
    }

    suspend fun getDistricts(townCode: String): ApiResult<DistrictsResponse> {
        return execute {
            remoteDataSource.getDistricts(townCode)
        }
    }

    /**
     * The product code, city code and town code are passed through without checks, so blank or
     * unknown codes reach the data source as they are.
     */
    suspend fun getStoresAvailabilityFromAddress(
        productCode: String,
        cityCode: String,
        townCode: String
    ): ApiResult<StoreSearchStockResponse> {
        return execute {
            remoteDataSource.getStoresAvailabilityFromAddress(productCode, cityCode, townCode)
        }
    }

    /**
     * Latitude and longitude stay strings here, with no parsing or range checks before the
     * request.
     */
    suspend fun getStoresAvailabilityFromLocation(
        productCode: String,
        latitude: String,
        longitude: String
    ): ApiResult<StoreSearchStockResponse> {
        return execute {
            remoteDataSource.getStoresAvailabilityFromLocation(productCode, latitude, longitude)
        }
    }

    suspend fun getStoresByCity(cityId: String, countryId: String): ApiResult<StoresResponse> {
        return execute {
            remoteDataSource.getStoresByCity(cityId, countryId)
        }
    }

    /**
     * The result is a list of StoresLocationResponse, unlike the single StoresResponse returned by
     * the city and town lookups.
     */
    suspend fun getStoresByLocation(
        latitude: String,
        longitude: String
    ): ApiResult<List<StoresLocationResponse>> {
        return execute {
            remoteDataSource.getStoresByLocation(latitude, longitude)
        }
    }

    suspend fun getStoresByTown(townId: String): ApiResult<StoresResponse> {
        return execute {
            remoteDataSource.getStoresByTown(townId)
        }
    }

    suspend fun getTownsWithPosCount(cityCode: String): ApiResult<TownWithPosCountResponse> {
        return execute {
            remoteDataSource.getTownsWithPosCount(cityCode)
        }
    }
}
