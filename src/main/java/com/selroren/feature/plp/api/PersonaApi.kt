/*
 * Retrofit endpoint that fetches recommendations for an algorithm key.
 */
package com.selroren.feature.plp.api

import com.selroren.core.data.model.persona.RecommendResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PersonaApi {
    /**
     * Retrofit leaves out null query values, but a null algorithm key fails because path values
     * must not be null.
     */
    @GET("recommend/{algorithm_key}")
    suspend fun getProductsForPersona(
        @Path("algorithm_key") algorithm_key: String?,
        @Query("extended") extended: Boolean,
        @Query("item_id") item_id: String?,
        @Query("shop_id") shop_id: String?,
        @Query("did") did: String?,
        @Query("sid") sid: String?,
        @Query("segment") segment: String?,
        @Query("stream") stream: String?
    ): Response<RecommendResponse>
}
