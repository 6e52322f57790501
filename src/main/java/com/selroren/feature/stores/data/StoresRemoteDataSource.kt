/*
 * Wraps StoresApi with one method per endpoint and returns each Retrofit Response unchanged,
 * leaving error handling to callers. Only the two availability calls add data of their own: the
 * language from LocaleProvider. Parameters here are non-null Strings, so callers of this class
 * cannot pass the null path values that StoresApi would reject.
 */
package com.selroren.feature.stores.data

import com.selroren.core.managers.locale.LocaleProvider
import com.selroren.feature.stores.api.StoresApi

import javax.inject.Inject

class StoresRemoteDataSource @Inject constructor(
    private val api: StoresApi,
    private val localeProvider: LocaleProvider,
) {
    suspend fun getCitiesWithPosCount(countryCode: String) = 
        api.getCitiesWithPosCount(countryCode)

    suspend fun getDistricts(townCode: String) =
        api.getDistricts(townCode)

    /**
     * The language is read on every call, so a locale change applies from the next request onward.
     */
    suspend fun getStoresAvailabilityFromAddress(
        productCode: String,
        cityCode: String,
        townCode: String
    ) = api.getStoresAvailabilityFromAddress(
        productCode = productCode,
        cityCode = cityCode,
        townCode = townCode,
        lang = localeProvider.getLanguage()
    )

    suspend fun getStoresAvailabilityFromLocation(
        productCode: String,
        latitude: String,
        longitude: String
    ) = api.getStoresAvailabilityFromLocation(
        productCode = productCode,
        latitude = latitude,
        longitude = longitude,
        lang = localeProvider.getLanguage()
    )

    suspend fun getStoresByCity(
        cityId: String,
        countryId: String
    ) = api.getStoresByCity(
        cityId = cityId,
        countryId = countryId
    )

    suspend fun getStoresByLocation(
        latitude: String,
        longitude: String
    ) = api.getStoresByLocation(
        latitude = latitude,
        longitude = longitude
    )

    suspend fun getStoresByTown(
        townId: String
    ) = api.getStoresByTown(
        townId = townId
    )

    suspend fun getTownsWithPosCount(cityCode: String) =
        api.getTownsWithPosCount(cityCode)
}
