/*
 * Extension mappers turn location and store responses into drawer models for choosing a country,
 * city, town or district, and into models for store stock search results. Drawer variants differ
 * mainly in whether they carry the response's point-of-sale count or a fixed zero. Stock search
 * items default missing text to empty strings and missing coordinates to default constants.
 */
@file:JvmName("StoresMapperKt")

package com.selroren.core.data.mapper

import com.google.android.gms.maps.model.LatLng
import com.selroren.app.di.network.Constants
import com.selroren.app.data.location.CityData
import com.selroren.app.data.location.CountryResponse
import com.selroren.app.data.location.TownData
import com.selroren.core.data.response.stores.CityWithPosCountResponse
import com.selroren.core.data.response.stores.DistrictsItem
import com.selroren.core.data.response.stores.SearchStoresStockItem
import com.selroren.core.data.response.stores.StoreSearchStockResponse
import com.selroren.core.data.response.stores.TownsItem
import com.selroren.core.data.ui_model.DistrictUIModel
import com.selroren.core.data.ui_model.SearchStockStoresUIModel
import com.selroren.core.data.ui_model.SearchStockStoresUIModelItem
import com.selroren.feature.init.data.ui.CityDrawerUIModel
import com.selroren.feature.init.data.ui.CountryDrawerUIModel
import com.selroren.feature.init.data.ui.DistrictDrawerUIModel
import com.selroren.feature.init.data.ui.TownDrawerUIModel

/**
 * Maps CityWithPosCountResponse to CityDrawerUIModel
 */
fun CityWithPosCountResponse.mapCityToDrawerModel() = CityDrawerUIModel(
    cityCode = isocode,
    countryCode = "",
    title = name,
    count = posCount
)

/**
 * Like mapCityToDrawerModel, but count is always 0 whatever posCount holds.
 */
fun CityWithPosCountResponse.mapCityToDrawerModelWithoutPosCount() = CityDrawerUIModel(
    cityCode = isocode,
    countryCode = "",
    title = name,
    count = 0
)

/**
 * Maps CountryResponse to CountryDrawerUIModel
 */
fun CountryResponse.mapCountryToDrawerModel() = CountryDrawerUIModel(
    countryCode = isocode.toString(),
    title = name.toString(),
    count = 0,
)

/**
 * Maps CityData to CityDrawerUIModel
 */
fun CityData.mapToDrawerModel() = CityDrawerUIModel(
    cityCode = cityId!!,
    countryCode = "tr",
    title = cityName!!,
    count = 0
)

/**
 * Maps TownsItem to TownDrawerUIModel
 */
internal fun TownsItem.mapTownToDrawerModel() = TownDrawerUIModel(
    townCode = code.toString(),
    title = name.toString(),
    count = posCount ?: 0
)

/**
 * Like mapTownToDrawerModel, which uses 0 only when posCount is null; here count is always 0.
 */
internal fun TownsItem.mapTownToDrawerModelWithoutPosCount() = TownDrawerUIModel(
    townCode = code.toString(),
    title = name.toString(),
    count = 0
)

/**
 * Maps DistrictUIModel to DistrictDrawerUIModel
 */
fun DistrictUIModel.toDrawerModel() = DistrictDrawerUIModel(
    districtCode = code,
    title = name,
    count = 0
)

/**
 * Every missing text field becomes an empty string, and each coordinate falls back to its default
 * separately.
 */
fun SearchStoresStockItem.toUIModel(): SearchStockStoresUIModelItem {
    return SearchStockStoresUIModelItem(
        addressTitle = displayName ?: "",
        name = storeAddress ?: "",
        addressDescription = address?.line1?:"",
        location = LatLng(geoPoint?.latitude ?: Constants.Stores.DEFAULT_LOCATION_LATITUDE,geoPoint?.longitude ?: Constants.Stores.DEFAULT_LOCATION_LONGITUDE),
        availabilityStatus = availabilityStatus ?: "",
        distance = formattedDistance,
    )
}


/**
 * Throws if townCode or townName is null.
 */
internal fun TownData.mapToDrawerModel() = TownDrawerUIModel(
    townCode = townCode!!,
    title = townName!!,
    count = 0
)

/**
 * Maps every store in order and carries the message over unchanged.
 */
fun StoreSearchStockResponse.toUIModel(): SearchStockStoresUIModel {
    return SearchStockStoresUIModel(
        message = this.message,
        stores = this.stores.map{it.toUIModel()}
    )
}

fun DistrictsItem.toUIModel(): DistrictUIModel {
    // Arguments are positional, name first and then code; nulls become empty strings.
    return DistrictUIModel(name.orEmpty(), code.orEmpty())
}
