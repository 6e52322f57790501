/*
 * Retrofit endpoints for the location hierarchy: regions by country code, towns by city code,
 * districts by town code, whose results TownsManager caches keyed by those codes.
 */
package com.selroren.feature.init.api

import com.selroren.feature.init.data.response.TownsDistrictResponse
import com.selroren.feature.init.data.response.TownsRegionResponse
import com.selroren.feature.init.data.response.TownsTownResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface TownsApi {
    /**
     * The leading slash makes each path resolve from the host root, ignoring any path in the base
     * URL.
     */
    @GET("/pentiwebservices/v2/penti/towns/getRegionByCode")
    suspend fun getRegions(@Query("countryCode") countryCode: String): Response<TownsRegionResponse>

    @GET("/pentiwebservices/v2/penti/towns/getTownByCode")
    suspend fun getTowns(@Query("cityCode") cityCode: String): Response<TownsTownResponse>

    @GET("/pentiwebservices/v2/penti/towns/getDistrictByCode")
    suspend fun getDistricts(@Query("townCode") townCode: String): Response<TownsDistrictResponse>

    /**
     * Returns the raw body, leaving parsing to the caller.
     */
    @GET("/pentiwebservices/v2/penti/towns/getAllCountries")
    suspend fun getCountries(@Query("lang") lang: String): Response<ResponseBody>
}
