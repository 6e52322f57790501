/*
 * Declares the Retrofit suspend GET endpoints for region, town and district lookups, store
 * listings and product stock availability. Each call returns a Retrofit Response, so callers must
 * check the HTTP status and body themselves. Every path begins with a slash, so Retrofit resolves
 * it against the host of the base URL and drops any path segment in that base URL.
 */
package com.selroren.feature.stores.api

import com.selroren.core.data.response.stores.CityWithPosCountResponse
import com.selroren.core.data.response.stores.DistrictsResponse
import com.selroren.core.data.response.stores.StoreSearchStockResponse
import com.selroren.core.data.response.stores.StoresLocationResponse
import com.selroren.core.data.response.stores.StoresResponse
import com.selroren.core.data.response.stores.TownWithPosCountResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface StoresApi {
    @GET("/pentiwebservices/v2/penti/towns/getRegionsWithPosCount")
    suspend fun getCitiesWithPosCount(@Query("countryCode") countryCode: String): Response<List<CityWithPosCountResponse>>

    @GET("/pentiwebservices/v2/penti/towns/getDistrictByCode")
    suspend fun getDistricts(@Query("townCode") townCode: String): Response<DistrictsResponse>

    /**
     * Shares its endpoint with the location variant below. This variant selects stores by city and
     * town codes instead of coordinates.
     */
    @GET("/pentiwebservices/v2/selroren/stores/availability")
    suspend fun getStoresAvailabilityFromAddress(
        @Query("productCode") productCode: String,
        @Query("cityCode") cityCode: String,
        @Query("townCode") townCode: String,
        @Query("lang") lang: String
    ): Response<StoreSearchStockResponse>

    /**
     * Coordinates are sent as strings, so any formatting, such as the decimal separator, is up to
     * the caller.
     */
    @GET("/pentiwebservices/v2/selroren/stores/availability")
    suspend fun getStoresAvailabilityFromLocation(
        @Query("productCode") productCode: String,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("lang") lang: String
    ): Response<StoreSearchStockResponse>

    @GET("/pentiwebservices/v2/selroren/stores/country/{countyIsoCode}/region/{cityId}?fields=FULL")
    suspend fun getStoresByCity(
        @Path("cityId") cityId: String?,
        @Path("countyIsoCode") countryId: String?
    ): Response<StoresResponse>

    @GET("/pentiwebservices/v2/selroren/stores/location")
    suspend fun getStoresByLocation(
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?
    ): Response<List<StoresLocationResponse>>

    @GET("/pentiwebservices/v2/selroren/stores/baseStore/selroren/town/mobile/{townId}?fields=FULL")
    suspend fun getStoresByTown(@Path("townId") townId: String?): Response<StoresResponse>

    @GET("/pentiwebservices/v2/penti/towns/getTownByCode")
    suspend fun getTownsWithPosCount(@Query("cityCode") cityCode: String): Response<TownWithPosCountResponse>
}
