/*
 * Thin pass-through that forwards each lookup straight to TownsApi and returns the raw Retrofit
 * Response, so callers must check success and the body themselves; districts are fetched by town
 * code, regions by country code, towns by city code.
 */
package com.selroren.feature.init.data

import com.selroren.feature.init.api.TownsApi
import com.selroren.feature.init.data.response.TownsDistrictResponse
import com.selroren.feature.init.data.response.TownsRegionResponse
import com.selroren.feature.init.data.response.TownsTownResponse
import javax.inject.Inject
import retrofit2.Response

class TownsRemoteDataSource @Inject constructor(
    private val api: TownsApi
) {
    suspend fun getDistricts(townCode: String): Response<TownsDistrictResponse> = api.getDistricts(townCode)
    suspend fun getRegions(countryCode: String): Response<TownsRegionResponse> = api.getRegions(countryCode)
    suspend fun getTowns(cityCode: String): Response<TownsTownResponse> = api.getTowns(cityCode)
}
