/*
 * Exposes suspend calls for persona recommendations, single product details and paged keyword
 * search. Each one passes its request to an injected API interface inside the inherited execute,
 * which returns an ApiResult instead of the raw response. The error parser, cache manager and
 * network event bus are only forwarded to BaseRepository, and this class never touches them
 * directly. As a singleton, one instance serves every caller.
 */
package com.selroren.feature.plp.repository

import com.selroren.app.utils.Logger
import com.selroren.core.data.model.ProductDetailsResponse
import com.selroren.core.data.model.persona.RecommendResponse
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.network.cache.CacheManager
import com.selroren.core.network.error.ErrorParser
import com.selroren.core.network.event.NetworkEventBus
import com.selroren.core.network.model.ApiResult
import com.selroren.core.network.model.ServiceGroup
import com.selroren.core.network.util.BaseRepository
import com.selroren.feature.plp.api.PersonaApi
import com.selroren.feature.plp.api.SearchApi
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SearchRepository @Inject constructor(
    private val searchApi: SearchApi,
    private val personaApi: PersonaApi,
    errorParser: ErrorParser,
    cacheManager: CacheManager,
    networkEventBus: NetworkEventBus
) : BaseRepository(errorParser, cacheManager, networkEventBus) {

    /**
     * Declares the service group that the base class reads for this repository.
     */
    override val serviceGroup: ServiceGroup = ServiceGroup.SELROREN

    suspend fun getPersonaProduct(
        algorithmKey: String,
        extended: Boolean,
        productId: String?,
        shopId: String,
        did: String,
        sid: String,
        segment: String,
        stream: String,
    ): ApiResult<RecommendResponse> {
        // Arguments pass through unchanged and in the API method's parameter order; only productId
        // may be null.
        return execute {
            personaApi.getProductsForPersona(
                algorithmKey,
                extended,
                productId,
                shopId,
                did,
                sid,
                segment,
                stream,
            )
        }
    }
    private companion object {
        /**
         * Tag for the request log in getSearch.
         */
        const val SEARCH_SORT_FILTER_DEBUG_TAG = "PLP_SEARCH_SORT_FILTER_DEBUG"
    }

    suspend fun getProductDetail(productCode: String?): ApiResult<ProductDetailsResponse.Product> {
        // A null productCode is handed to the API as is; nothing checks it here.
        return execute { searchApi.fetchProductDetails(productCode) }
    }

    suspend fun getSearch(query: String, currentPage: Int, pageSize: Int, fields: String, lang: String): ApiResult<SearchProductResponse> {
        // Logs every request parameter before the call, so paging and sort/filter requests can be
        // traced even when the call later fails.
        Logger.d(
            SEARCH_SORT_FILTER_DEBUG_TAG,
            "repository:getSearch request query=$query currentPage=$currentPage pageSize=$pageSize fields=$fields lang=$lang",
        )
        return execute { searchApi.fetchSearch(query, currentPage, pageSize, fields, lang) }
    }
}
