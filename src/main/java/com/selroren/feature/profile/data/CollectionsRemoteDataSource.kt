/*
 * Forwards each collections request to CollectionsApi with the caller's language and returns the
 * raw Retrofit Response. It does not check the status code or the body, so callers must read
 * isSuccessful and the body themselves. The methods share no state and can be called in any order.
 */
package com.selroren.feature.profile.data

import com.selroren.app.data.response.AllCollectionsResponse
import com.selroren.app.data.response.AllCollectionsToProductIdsResponse
import com.selroren.app.data.response.CollectionDefaultResponse
import com.selroren.app.data.response.CollectionForUidResponse
import com.selroren.app.data.response.CollectionsNameListResponse
import com.selroren.app.data.response.CreateCollectionsResponse
import com.selroren.feature.profile.api.CollectionsApi
import javax.inject.Inject
import retrofit2.Response

/**
 * Thin wrapper over CollectionsApi. Every call sends fields = "FULL", and any exception
 * from the API is rethrown unchanged, so callers handle network and parsing failures themselves.
 */
class CollectionsRemoteDataSource @Inject constructor(
    private val api: CollectionsApi,
) {

    /**
     * Returns the collections in lang. An HTTP error status comes back as a Response with an error
     * body rather than as an exception, because the API method returns Response.
     */
    suspend fun getAllCollections(
        lang: String,
    ): Response<ArrayList<AllCollectionsResponse.AllCollectionsResponseItem>> {
        return try {
            api.getAllCollections(lang = lang, fields = "FULL")
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * collectionId is passed positionally ahead of the named arguments. An empty or unknown id
     * still reaches the server; it is not checked here.
     */
    suspend fun getCollectionForUid(
        collectionId: String,
        lang: String,
    ): Response<CollectionForUidResponse> {
        return try {
            api.getCollectionForUid(collectionId, lang = lang, fields = "FULL")
        } catch (e: Exception) {
            throw e
        }
    }

    suspend fun getCollectionNameList(
        lang: String,
    ): Response<CollectionsNameListResponse> {
        return try {
            api.getCollectionNameList(lang = lang, fields = "FULL")
        } catch (e: Exception) {
            throw e
        }
    }

    suspend fun allCollectionsToProductIds(
        lang: String
    ): Response<AllCollectionsToProductIdsResponse> {
        return try {
            api.allCollectionsToProductIds(lang = lang, fields = "FULL")
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * collectionName goes to the server exactly as given. It is not trimmed and not checked for
     * emptiness, so any check must happen before this call.
     */
    suspend fun createCollection(
        collectionName: String,
        lang: String
    ): Response<CreateCollectionsResponse> {
        return try {
            api.createCollection(collectionName = collectionName, lang = lang, fields = "FULL")
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * Both ids are forwarded unchanged. The result is a CollectionDefaultResponse, so success must
     * be judged from that body and the status code.
     */
    suspend fun addCollectionToProduct(
        productId: String,
        collectionId: String,
        lang: String
    ): Response<CollectionDefaultResponse> {
        return try {
            // A single productId is passed as the productCode query.
            api.addCollectionToProduct(
                productCode = productId,
                collectionUid = collectionId,
                lang = lang,
                fields = "FULL"
            )
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * collectionId is nullable and is forwarded as null when absent. The arguments go positionally
     * as lang, "FULL", productId, collectionId, so reordering the API parameters would silently
     * swap values.
     */
    suspend fun removeCollectionToProduct(
        productId: String,
        collectionId: String?, lang: String
    ): Response<CollectionDefaultResponse> {
        return try {
            api.removeCollectionToProduct(lang, "FULL", productId, collectionId)
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * The Response<Void> has no body to inspect, so only the status code tells whether the
     * collection was removed. The arguments are positional: lang, "FULL", collectionId.
     */
    suspend fun removeCollection(
        collectionId: String,
        lang: String
    ): Response<Void> {
        return try {
            api.removeCollection(lang, "FULL", collectionId)
        } catch (e: Exception) {
            throw e
        }
    }
}
