/*
 * Groups lists of the region, town and district responses into one value.
 */
package com.selroren.feature.init.data.response

data class TownsUIModel(
    val regions: List<TownsRegionResponse>,
    val towns: List<TownsTownResponse>,
    val districts: List<TownsDistrictResponse>,
)
