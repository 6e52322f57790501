/*
 * Declares the suspend Retrofit calls for a user's named product collections: create, list and
 * delete collections, fetch one by uid, list names, map collections to product codes, and add or
 * remove a product in a collection. Every call sends lang and fields query parameters. Each
 * returns a Retrofit Response, so callers check isSuccessful and the status code before using the
 * body, instead of catching HTTP errors.
 */
package com.selroren.feature.profile.api

import com.selroren.app.data.response.AllCollectionsResponse
import com.selroren.app.data.response.AllCollectionsToProductIdsResponse
import com.selroren.app.data.response.CollectionDefaultResponse
import com.selroren.app.data.response.CollectionForUidResponse
import com.selroren.app.data.response.CollectionsNameListResponse
import com.selroren.app.data.response.CreateCollectionsResponse

import java.util.ArrayList

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CollectionsApi {

    /**
     * The new collection's name travels as a query parameter, not a request body.
     */
    @POST("/pentiwebservices/v2/penti/createCollections")
    suspend fun createCollection(
        @Query("lang") lang: String,
        @Query("fields") fields: String,
        @Query("collectionName") collectionName: String
    ): Response<CreateCollectionsResponse>

    /**
     * Response<Void> carries no body, so success shows only in the status code.
     */
    @DELETE("/pentiwebservices/v2/penti/removeCollection")
    suspend fun removeCollection(
        @Query("lang") lang: String,
        @Query("fields") fields: String,
        @Query("collectionUid") collectionUid: String
    ): Response<Void>

    @GET("/pentiwebservices/v2/penti/getCollections")
    suspend fun getAllCollections(
        @Query("lang") lang: String,
        @Query("fields") fields: String
    ): Response<ArrayList<AllCollectionsResponse.AllCollectionsResponseItem>>

    /**
     * encoded = true puts uid into the path as given, without percent-encoding, so it must already
     * be URL-safe; unlike the other calls, this path sits under the selroren prefix.
     */
    @GET("/pentiwebservices/v2/selroren/collections/{uid}")
    suspend fun getCollectionForUid(
        @Path(value = "uid", encoded = true) uid: String?,
        @Query("lang") lang: String,
        @Query("fields") fields: String
    ): Response<CollectionForUidResponse>

    @GET("/pentiwebservices/v2/penti/getCollectionNameList")
    suspend fun getCollectionNameList(
        @Query("lang") lang: String,
        @Query("fields") fields: String
    ): Response<CollectionsNameListResponse>

    @GET("/pentiwebservices/v2/penti/getProductsCollection")
    suspend fun allCollectionsToProductIds(
        @Query("lang") lang: String,
        @Query("fields") fields: String
    ): Response<AllCollectionsToProductIdsResponse>

    /**
     * A product is linked by its productCode to the target collection's uid.
     */
    @POST("/pentiwebservices/v2/penti/addCollectionEntry")
    suspend fun addCollectionToProduct(
        @Query("lang") lang: String,
        @Query("fields") fields: String,
        @Query("productCode") productCode: String,
        @Query("collectionUid") collectionUid: String
    ): Response<CollectionDefaultResponse>

    /**
     * Retrofit leaves a null query value out of the URL, so a null collectionUid sends no
     * collectionUid parameter at all.
     */
    @DELETE("/pentiwebservices/v2/penti/removeCollectionEntry")
    suspend fun removeCollectionToProduct(
        @Query("lang") lang: String,
        @Query("fields") fields: String,
        @Query("productCode") productCode: String,
        @Query("collectionUid") collectionUid: String?,
    ): Response<CollectionDefaultResponse>
}
