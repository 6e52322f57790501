/*
 * Retrofit endpoints fetching site basics; both hit the same path with the same parameters,
 * default fields to "FULL" and return the raw Response so callers check the status.
 */
package com.selroren.feature.init.api

import com.selroren.feature.init.api.model.InitResponseDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface InitApi {
    @GET("$BASE_PATH/init/site-basics")
    suspend fun getInitDetails(
        @Query("fields") fields: String = "FULL",
        @Query("lang") lang: String
    ): Response<InitResponseDto>

    @GET("$BASE_PATH/init/site-basics")
    suspend fun getInitDetailsGuest(
        @Query("fields") fields: String = "FULL",
        @Query("lang") lang: String
    ): Response<InitResponseDto>

    companion object {
        // No leading slash, so the path resolves under the Retrofit base URL's own path.
        private const val BASE_PATH = "pentiwebservices/v2/selroren"
    }
}
