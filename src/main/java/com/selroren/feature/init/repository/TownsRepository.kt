/*
 * Fetches district, region and town data for a code, serving it from the cache when present and
 * otherwise from the remote data source, and pushes every result into the TownsManager singleton.
 * Each getter builds a cache key and tries the cache first; a hit updates TownsManager and returns
 * Success with no network call. On a miss it runs the remote call through the inherited execute,
 * and only a Success updates TownsManager and is cached for a day. Failures come back unchanged
 * and touch neither cache nor manager.
 */
package com.selroren.feature.init.repository

import com.selroren.core.network.cache.CacheManager
import com.selroren.core.network.error.ErrorParser
import com.selroren.core.network.event.NetworkEventBus
import com.selroren.core.network.model.ApiResult
import com.selroren.core.network.model.ServiceGroup
import com.selroren.core.network.util.BaseRepository
import com.selroren.core.ui.utils.Logger
import com.selroren.feature.init.TownsManager
import com.selroren.feature.init.data.TownsRemoteDataSource
import com.selroren.feature.init.data.response.TownsDistrictResponse
import com.selroren.feature.init.data.response.TownsRegionResponse
import com.selroren.feature.init.data.response.TownsTownResponse

import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TownsRepository @Inject constructor(
    private val remoteDataSource: TownsRemoteDataSource,
    errorParser: ErrorParser,
    cacheManager: CacheManager,
    networkEventBus: NetworkEventBus
) : BaseRepository(errorParser, cacheManager, networkEventBus) {

    override val serviceGroup: ServiceGroup = ServiceGroup.SELROREN

    /**
     * Inline is needed so T stays reified and T::class.java can be passed; a null result counts as
     * a cache miss.
     */
    private suspend inline fun <reified T> readCache(key: String): T? =
        cacheManager.getSimple(key, serviceGroup, T::class.java)

    // Cache write failures are logged and otherwise ignored
    private suspend fun <T> writeCache(key: String, data: T) {
        try {
            cacheManager.putSimple(key, serviceGroup, data, CACHE_TTL_MINUTES)
        } catch (e: Throwable) {
            // Logger.e takes an Exception, so a Throwable that is not one is wrapped before
            // logging.
            Logger.e("Towns cache write failed for $key: ${e.message ?: "unknown"}", e as? Exception ?: Exception(e))
        }
    }

    suspend fun getDistricts(townCode: String): ApiResult<TownsDistrictResponse> {
        // Blank codes share the "default" entry; "Abc" and "abc" both map to
        // "towns:districts:abc", yet the remote call still gets the raw townCode.
        val key = cacheKey(DISTRICTS_KEY, townCode.ifBlank { "default" })
        readCache<TownsDistrictResponse>(key)?.let { cached ->
            TownsManager.getInstance().setTownsDistrict(cached, townCode)
            return ApiResult.Success(cached)
        }

        val result = execute { remoteDataSource.getDistricts(townCode) }
        if (result is ApiResult.Success) {
            TownsManager.getInstance().setTownsDistrict(result.data, townCode)
            writeCache(key, result.data)
        }
        return result
    }

    /**
     * Same cache-then-remote order as getDistricts, but setTownsRegions receives no code.
     */
    suspend fun getRegions(countryCode: String): ApiResult<TownsRegionResponse> {
        val key = cacheKey(REGIONS_KEY, countryCode.ifBlank { "default" })
        readCache<TownsRegionResponse>(key)?.let { cached ->
            TownsManager.getInstance().setTownsRegions(cached)
            return ApiResult.Success(cached)
        }

        val result = execute { remoteDataSource.getRegions(countryCode) }
        if (result is ApiResult.Success) {
            TownsManager.getInstance().setTownsRegions(result.data)
            writeCache(key, result.data)
        }
        return result
    }

    /**
     * Same order again, keyed and stored by cityCode.
     */
    suspend fun getTowns(cityCode: String): ApiResult<TownsTownResponse> {
        val key = cacheKey(TOWNS_KEY, cityCode.ifBlank { "default" })
        readCache<TownsTownResponse>(key)?.let { cached ->
            TownsManager.getInstance().setTownsTown(cached, cityCode)
            return ApiResult.Success(cached)
        }

        val result = execute { remoteDataSource.getTowns(cityCode) }
        if (result is ApiResult.Success) {
            TownsManager.getInstance().setTownsTown(result.data, cityCode)
            writeCache(key, result.data)
        }
        return result
    }

    companion object {
        private const val CACHE_KEY_PREFIX = "towns"
        /**
         * 24 * 60 = 1440 minutes, so entries expire after one day.
         */
        private const val CACHE_TTL_MINUTES = 24 * 60L
        private const val DISTRICTS_KEY = "districts"
        private const val REGIONS_KEY = "regions"
        private const val TOWNS_KEY = "towns"

        private fun cacheKey(part: String, identifier: String): String =
            "$CACHE_KEY_PREFIX:$part:${identifier.lowercase(Locale.ROOT)}"
    }
}
