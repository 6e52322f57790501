/*
 * Exposes collection operations as suspend calls that each return an ApiResult: creating and
 * removing collections, listing them, fetching one by id, and linking or unlinking products. Each
 * method passes its arguments unchanged, in the same order, to the same-named
 * CollectionsRemoteDataSource call inside BaseRepository.execute, which yields the ApiResult.
 * Beyond its injected collaborators the class keeps no state, and its methods need no particular
 * call order.
 */
package com.selroren.feature.profile.repository

import com.selroren.app.data.response.AllCollectionsResponse
import com.selroren.app.data.response.AllCollectionsToProductIdsResponse
import com.selroren.app.data.response.CollectionDefaultResponse
import com.selroren.app.data.response.CollectionForUidResponse
import com.selroren.app.data.response.CollectionsNameListResponse
import com.selroren.app.data.response.CreateCollectionsResponse
import com.selroren.core.network.cache.CacheManager
import com.selroren.core.network.error.ErrorParser
import com.selroren.core.network.event.NetworkEventBus
import com.selroren.core.network.model.ApiResult
import com.selroren.core.network.model.ServiceGroup
import com.selroren.core.network.util.BaseRepository
import com.selroren.feature.profile.data.CollectionsRemoteDataSource

import java.util.ArrayList

import javax.inject.Inject

class CollectionsRepository @Inject constructor(
    private val remoteDataSource: CollectionsRemoteDataSource,
    errorParser: ErrorParser,
    cacheManager: CacheManager,
    networkEventBus: NetworkEventBus
) : BaseRepository(errorParser, cacheManager, networkEventBus) {

    /**
     * Every request made here is tagged with the SELROREN service group, the same one
     * NewProfileRepository uses.
     */
    override val serviceGroup: ServiceGroup
        get() = ServiceGroup.SELROREN

    /**
     * The two ids are both plain Strings and are forwarded in this order, so swapping productId
     * and collectionId at a call site still compiles but sends each id in the other's role.
     */
    suspend fun addCollectionToProduct(
        productId: String,
        collectionId: String,
        lang: String
    ): ApiResult<CollectionDefaultResponse> {
        return execute {
            remoteDataSource.addCollectionToProduct(
                productId,
                collectionId,
                lang
            )
        }
    }

    /**
     * Needs no collection or product id, only lang; the whole response is built by the data source
     * call.
     */
    suspend fun allCollectionsToProductIds(
        lang: String
    ): ApiResult<AllCollectionsToProductIdsResponse> {
        return execute {
            remoteDataSource.allCollectionsToProductIds(lang)
        }
    }

    suspend fun createCollection(
        collectionName: String,
        lang: String
    ): ApiResult<CreateCollectionsResponse> {
        return execute {
            remoteDataSource.createCollection(
                collectionName,
                lang
            )
        }
    }

    /**
     * Unlike the other reads, the result wraps a java.util.ArrayList of AllCollectionsResponseItem
     * rather than a single response object, so callers receive the list directly.
     */
    suspend fun getAllCollections(
        lang: String
    ): ApiResult<ArrayList<AllCollectionsResponse.AllCollectionsResponseItem>> {
        return execute {
            remoteDataSource.getAllCollections(lang)
        }
    }

    suspend fun getCollectionForUid(
        collectionId: String,
        lang: String
    ): ApiResult<CollectionForUidResponse> {
        return execute {
            remoteDataSource.getCollectionForUid(
                collectionId,
                lang
            )
        }
    }

    suspend fun getCollectionNameList(
        lang: String
    ): ApiResult<CollectionsNameListResponse> {
        return execute {
            remoteDataSource.getCollectionNameList(lang)
        }
    }

    /**
     * With Void as the type argument, a successful result carries no body to read.
     */
    suspend fun removeCollection(
        collectionId: String,
        lang: String
    ): ApiResult<Void> {
        return execute {
            remoteDataSource.removeCollection(
                collectionId,
                lang
            )
        }
    }

    /**
     * Here collectionId is nullable, unlike in addCollectionToProduct, and a null is forwarded to
     * the data source as is, so what the request does without an id is decided there.
     */
    suspend fun removeCollectionToProduct(
        productId: String,
        collectionId: String?,
        lang: String
    ): ApiResult<CollectionDefaultResponse> {
        return execute {
            remoteDataSource.removeCollectionToProduct(
                productId,
                collectionId,
                lang
            )
        }
    }
}
