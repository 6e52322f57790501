package com.selroren.feature.init.mapper

import com.selroren.feature.init.api.model.CountryRegionsDto
import com.selroren.feature.init.data.response.TownData
import com.selroren.feature.init.data.response.TownsRegionResponse
import com.selroren.feature.init.data.ui.CityDrawerUIModel
import com.selroren.feature.init.data.ui.DistrictDrawerUIModel
import com.selroren.feature.init.data.ui.TownDrawerUIModel

/**
 * Maps a TownData to a CityDrawerUIModel for display in the drawer.
 * Uses the isocode from TownData as the cityCode.
 */
fun TownData?.mapCityToDrawerModel(): CityDrawerUIModel =
    CityDrawerUIModel(
        cityCode = this?.isocode.orEmpty(),
        countryCode = "TR",
        title = this?.name.orEmpty(),
        count = 0
    )

/**
 * Maps API response CountryRegionsDto to new TownsRegionResponse structure.
 * API returns: each country has "regions" field which maps directly to "regions" in response.
 * Each region has: name and isocode fields.
 *
 * Maps: List<CountryRegionsDto> → TownsRegionResponse(regions: List<TownData>)
 */
fun List<CountryRegionsDto>?.mapCountryRegionsToTownRegions(): TownsRegionResponse {
    // Starts empty, so a null list, an empty list or countries without regions all yield an empty
    // regions list.
    val response = TownsRegionResponse(emptyList())
    this?.forEach { countryRegions ->
        countryRegions?.regions?.let { regions ->
            response.regions = response.regions.orEmpty() + regions.map { townsData ->
                TownData(
                    isocode = townsData.isocode,
                    name = townsData.name
                )
            }
        }
    }
    return response
}

/**
 * Reads code rather than isocode, unlike the city mapper; null input gives empty code and name.
 */
fun TownData?.mapDistrictsToDrawerModel() = DistrictDrawerUIModel(this?.code.orEmpty(), this?.name.orEmpty(), 0)

/**
 * Same shape as the district mapper: code and name only, with empty strings for null input.
 */
internal fun TownData?.mapTownsToDrawerModel() = TownDrawerUIModel(this?.code.orEmpty(), this?.name.orEmpty(), 0)
