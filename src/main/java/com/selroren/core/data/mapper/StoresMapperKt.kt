@file:JvmName("StoresMapperKt")

package com.selroren.core.data.mapper

import com.google.android.gms.maps.model.LatLng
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
    cityId = isocode,
    countryIsoCode = "",
    cityName = name,
    posCount = posCount
)

/**
 * Same as mapCityToDrawerModel except that posCount is always 0, whatever the response holds.
 */
fun CityWithPosCountResponse.mapCityToDrawerModelWithoutPosCount() = CityDrawerUIModel(
    cityId = isocode,
    countryIsoCode = "",
    cityName = name,
    posCount = 0
)

/**
 * Maps CountryResponse to CountryDrawerUIModel
 */
fun CountryResponse.mapCountryToDrawerModel() = CountryDrawerUIModel(
    countryCode = isocode.toString(),
    countryName = name.toString(),
    stockCount = 0,
)

/**
 * Maps CityData to CityDrawerUIModel
 */
fun CityData.mapToDrawerModel() = CityDrawerUIModel(
    cityId = cityId!!,
    countryIsoCode = "tr",
    cityName = cityName!!,
    posCount = 0
)

/**
 * Maps TownsItem to TownDrawerUIModel
 */
fun TownsItem.mapTownToDrawerModel() = TownDrawerUIModel(
    townId = code.toString(),
    townName = name.toString(),
    posCount = posCount ?: 0
)

/**
 * posCount is always 0 here, even when the response carries a count.
 */
fun TownsItem.mapTownToDrawerModelWithoutPosCount() = TownDrawerUIModel(
    townId = code.toString(),
    townName = name.toString(),
    posCount = 0
)

/**
 * Maps DistrictUIModel to DistrictDrawerUIModel
 */
fun DistrictUIModel.toDrawerModel() = DistrictDrawerUIModel(
    districtId = code,
    districtName = name,
    posCount = 0
)

/**
 * Null text fields become empty strings. storeAddress fills name and address line1 fills
 * storeAddressDistance. Each missing coordinate falls back on its own to the same default used in
 * StoresMapper.
 */
fun SearchStoresStockItem.toUIModel(): SearchStockStoresUIModelItem {
    return SearchStockStoresUIModelItem(
        displayName = displayName ?: "",
        name = storeAddress ?: "",
        storeAddressDistance = address?.line1?:"",
        geoPoint = LatLng(geoPoint?.latitude ?: 38.9637,geoPoint?.longitude ?: 35.2433),
        availabilityStatus = availabilityStatus ?: "",
        formattedDistance = formattedDistance,
    )
}


/**
 * Throws NullPointerException if townCode or townName is null.
 */
fun TownData.mapToDrawerModel() = TownDrawerUIModel(
    townId = townCode!!,
    townName = townName!!,
    posCount = 0
)

/**
 * Stores keep their response order, and message is passed through as is.
 */
fun StoreSearchStockResponse.toUIModel(): SearchStockStoresUIModel {
    return SearchStockStoresUIModel(
        message = this.message,
        stores = this.stores.map{it.toUIModel()}
    )
}

fun DistrictsItem.toUIModel(): DistrictUIModel {
    // These arguments are positional, so their order must match DistrictUIModel's constructor.
    // Null name or code becomes an empty string.
    return DistrictUIModel(name.orEmpty(), code.orEmpty())
}
