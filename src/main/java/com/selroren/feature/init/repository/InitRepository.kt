/*
 * Fetches app initialization data from the server and shares one network call among concurrent
 * callers that pass the same login state and language. getInitDetails tracks running requests in a
 * map keyed by those two values, and fetchInitDetails performs the actual call through execute. On
 * success it stores the response and the flattened town regions in AppInitManager and
 * TownsManager. On a maintenance error it posts an event on the network event bus instead.
 */
package com.selroren.feature.init.repository

import com.selroren.app.utils.Logger
import com.selroren.core.network.cache.CacheManager
import com.selroren.core.network.error.ErrorParser
import com.selroren.core.network.event.NetworkEvent
import com.selroren.core.network.event.NetworkEventBus
import com.selroren.core.network.model.ApiResult
import com.selroren.core.network.model.ServiceGroup
import com.selroren.core.network.util.BaseRepository
import com.selroren.feature.init.AppInitManager
import com.selroren.feature.init.TownsManager
import com.selroren.feature.init.api.InitApi
import com.selroren.feature.init.api.model.InitResponseDto
import com.selroren.feature.init.mapper.mapCountryRegionsToTownRegions
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Repository for Init API calls.
 * Handles network requests for app initialization data through InitApi.
 */
@Singleton
class InitRepository @Inject constructor(
    private val initApi: InitApi,
    errorParser: ErrorParser,
    cacheManager: CacheManager,
    networkEventBus: NetworkEventBus
) : BaseRepository(errorParser, cacheManager, networkEventBus) {

    /**
     * Calls made through execute use the same SELROREN group as the Retrofit instances in InitModule.
     */
    override val serviceGroup: ServiceGroup = ServiceGroup.SELROREN

    /**
     * Maps each request key to the deferred result of the call that is running for it. Every read
     * and write happens inside a block synchronized on this map.
     */
    private val inFlightInitRequests = ConcurrentHashMap<String, Deferred<ApiResult<InitResponseDto>>>()

    /**
     * Fetches app initialization data from the server.
     * Calls InitApi.getInitDetails() for logged-in users and
     * InitApi.getInitDetailsGuest() for guest users.
     * Concurrent calls with the same login state and language share one in-flight request.
     */
    suspend fun getInitDetails(isLoggedIn: Boolean, language: String): ApiResult<InitResponseDto> {
        return coroutineScope {
            // For example, a logged-in caller asking for "en" gets the key "true|en", and a guest
            // asking for "en" gets "false|en", so the two never share a request.
            val requestKey = "$isLoggedIn|$language"
            val existingRequest = synchronized(inFlightInitRequests) {
                // A stored request that has already finished is no longer active, so it is ignored
                // here and a new call is started.
                inFlightInitRequests[requestKey]?.takeIf { it.isActive }
            }

            if (existingRequest != null) {
                return@coroutineScope existingRequest.await()
            }

            // The request runs as a child of this caller's coroutineScope, so it is cancelled
            // together with this caller.
            val newRequest = async {
                fetchInitDetails(isLoggedIn = isLoggedIn, language = language)
            }

            // The key is checked again under the lock because another caller may have stored its
            // request after the first check. In that case this caller cancels its own unstarted
            // call and waits on the stored one.
            val activeRequest = synchronized(inFlightInitRequests) {
                val existing = inFlightInitRequests[requestKey]?.takeIf { it.isActive }
                if (existing != null) {
                    newRequest.cancel()
                    existing
                } else {
                    inFlightInitRequests[requestKey] = newRequest
                    newRequest
                }
            }

            try {
                activeRequest.await()
            } finally {
                synchronized(inFlightInitRequests) {
                    // The identity check means only the caller that stored this request removes
                    // it. A caller that joined someone else's request leaves that entry in place.
                    if (inFlightInitRequests[requestKey] === newRequest) {
                        inFlightInitRequests.remove(requestKey)
                    }
                }
            }
        }
    }

    private suspend fun fetchInitDetails(isLoggedIn: Boolean, language: String): ApiResult<InitResponseDto> {
        Logger.d(TAG, "getInitDetails: isLoggedIn=$isLoggedIn, language=$language")

        val result = execute {
            if (isLoggedIn) {
                initApi.getInitDetails(lang = language)
            } else {
                initApi.getInitDetailsGuest(lang = language)
            }
        }

        // Log the outcome and update app state on success
        when (result) {
            is ApiResult.Success -> {
                val languagesCount = result.data.languages?.size
                val currenciesCount = result.data.currencies?.size
                Logger.d(TAG, "Init service SUCCESS - Languages: $languagesCount, Currencies: $currenciesCount")

                // The shared app state is updated here, before the result is returned, so every
                // caller waiting on this request sees it already updated.
                AppInitManager.getInstance().setAppResponse(result.data, language)
                TownsManager.getInstance().setTownsRegions(result.data.countryRegions.mapCountryRegionsToTownRegions())
            }
            is ApiResult.Failure -> {
                Logger.e(
                    TAG,
                    "Init service FAILED - Error: ${result.error.errorType}, Message: ${result.error.serverMessage}"
                )
                // Emit maintenance mode event on maintenance error
                if (result.error.errorType == "MobileAppMaintenanceError") {
                    networkEventBus.tryEmit(NetworkEvent.MaintenanceMode(result.error.serverMessage))
                }
            }
        }

        return result
    }

    companion object {
        private const val TAG = "InitRepository"
    }
}
