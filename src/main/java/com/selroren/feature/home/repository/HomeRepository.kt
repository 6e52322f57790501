/*
 * Fetches home, category, landing and shop-to-look content from the remote data source and wraps
 * each outcome in an ApiResult through the BaseRepository helpers. Each successful home page is
 * cached per language; it can be read back, and all home pages can be cleared by their shared key
 * prefix. Concurrent getHomePage calls for one language share a single in-flight Deferred, kept in
 * a map that is only read or written under a lock on that map. Shop-to-look calls go through
 * executeRequiredBody, so a successful response with no body becomes a failure.
 */
package com.selroren.feature.home.repository

import com.selroren.core.data.model.CMSShopToLookSliderComponent
import com.selroren.core.data.model.HomePageResponse
import com.selroren.core.data.model.ShopToLookDetailResponse
import com.selroren.core.network.cache.CacheManager
import com.selroren.core.network.error.ErrorParser
import com.selroren.core.network.event.NetworkEventBus
import com.selroren.core.network.model.ApiError
import com.selroren.core.network.model.ApiResult
import com.selroren.core.network.model.ServiceGroup
import com.selroren.core.network.util.BaseRepository
import com.selroren.feature.home.data.HomeRemoteDataSource
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HomeRepository @Inject constructor(
    private val remoteDataSource: HomeRemoteDataSource,
    errorParser: ErrorParser,
    cacheManager: CacheManager,
    networkEventBus: NetworkEventBus
) : BaseRepository(errorParser, cacheManager, networkEventBus) {
    companion object {
        private const val HOME_PAGE_CACHE_KEY_PREFIX = "home_page_cache_"
        /**
         * 24 * 60 gives 1440, so a cached home page lives one day.
         */
        private const val HOME_PAGE_CACHE_TTL_MINUTES = 24 * 60L
    }

    override val serviceGroup: ServiceGroup = ServiceGroup.SELROREN
    /**
     * Keyed by lang. Only a Deferred that is still active is reused. The entry is removed in
     * getHomePage's finally block, and only by the call that stored it.
     */
    private val inFlightHomePageRequests = ConcurrentHashMap<String, Deferred<ApiResult<HomePageResponse>>>()

    // Body bos döndügunde ApiResult.Success(null) döndürmemek icin.
    private suspend fun <T : Any> executeRequiredBody(
        call: suspend () -> Response<T>
    ): ApiResult<T> {
        // Both the call and the body check run on the IO dispatcher. Any exception the call throws
        // is turned into an ApiResult by handleException.
        return withContext(Dispatchers.IO) {
            try {
                val response = call()
                if (response.isSuccessful) {
                    // For example, a 200 response with a null body becomes a failure with code 200
                    // and "empty_response".
                    response.body()?.let { ApiResult.success(it) } ?: ApiResult.failure(
                        ApiError(
                            response.code(),
                            "empty_response",
                            "Kayıt bulunamadı."
                        )
                    )
                } else {
                    handleResponse(response)
                }
            } catch (exception: Exception) {
                handleException(exception)
            }
        }
    }

    private suspend fun fetchHomePage(lang: String): ApiResult<HomePageResponse> {
        // Only a Success writes to the cache. A failure passes through untouched, so an older
        // cached page stays readable.
        return when (val result = execute { remoteDataSource.getHomePage(lang) }) {
            is ApiResult.Success -> {
                cacheManager.putSimple(
                    homePageCacheKey(lang),
                    serviceGroup,
                    result.data,
                    HOME_PAGE_CACHE_TTL_MINUTES
                )
                result
            }

            else -> result
        }
    }

    /**
     * For example, lang "tr" gives "home_page_cache_tr".
     */
    private fun homePageCacheKey(lang: String): String {
        return "$HOME_PAGE_CACHE_KEY_PREFIX$lang"
    }

    suspend fun clearCachedHomePages() {
        // Passes only the common prefix, not a single language's key.
        cacheManager.invalidateByPath(HOME_PAGE_CACHE_KEY_PREFIX)
    }

    /**
     * Reads the cache only and makes no network call. The result is null when the cache returns
     * nothing.
     */
    suspend fun getCachedHomePage(lang: String): HomePageResponse? {
        return cacheManager.getSimple(
            homePageCacheKey(lang),
            serviceGroup,
            HomePageResponse::class.java
        )
    }

    suspend fun getCategoryPage(requestPath: String, lang: String): ApiResult<ResponseBody> {
        return execute { remoteDataSource.getCategoryPage(requestPath, lang) }
    }

    suspend fun getHomePage(lang: String): ApiResult<HomePageResponse> = coroutineScope {
        // The first check runs under the lock. A Deferred that has already finished fails isActive
        // and is ignored.
        val existing = synchronized(inFlightHomePageRequests) {
            inFlightHomePageRequests[lang]?.takeIf { it.isActive }
        }
        if (existing != null) {
            return@coroutineScope existing.await()
        }

        // Another caller may have registered a request after the first check, so the map is
        // checked again before this request is stored.
        val request = async { fetchHomePage(lang) }
        // Baska bir cagri araya girdiyse onun istegini kullan, bizimkini iptal et.
        val shared = synchronized(inFlightHomePageRequests) {
            val current = inFlightHomePageRequests[lang]?.takeIf { it.isActive }
            if (current != null) {
                request.cancel()
                current
            } else {
                // This call now owns the entry, and later callers for the same lang await it.
                inFlightHomePageRequests[lang] = request
                request
            }
        }

        try {
            shared.await()
        } finally {
            // A caller that joined another call's request holds its own cancelled request here. It
            // does not match the map entry, so it never removes the shared one.
            synchronized(inFlightHomePageRequests) {
                // Sadece bu cagrinin baslattigi istegi temizle.
                if (inFlightHomePageRequests[lang] === request) {
                    inFlightHomePageRequests.remove(lang)
                }
            }
        }
    }

    suspend fun getLandingPage(lpId: String, lang: String): ApiResult<ResponseBody> {
        return execute { remoteDataSource.getLandingPage(lpId, lang) }
    }

    suspend fun getShopToLook(page: Int, lang: String): ApiResult<CMSShopToLookSliderComponent> {
        return executeRequiredBody { remoteDataSource.getShopToLook(page, lang) }
    }

    suspend fun getShopToLookDetail(code: String): ApiResult<ShopToLookDetailResponse> {
        return executeRequiredBody { remoteDataSource.getShopToLookDetail(code) }
    }

    fun hasSameHomeContent(first: HomePageResponse?, second: HomePageResponse?): Boolean {
        // Any null gives false, even when both are null.
        if (first == null || second == null) return false
        // Equality is decided by comparing the serialized text, not by equals().
        return cacheManager.serialize(first) == cacheManager.serialize(second)
    }
}
