/*
 * Regions sit directly in a reassignable list that may hold nulls; countryCode has a default.
 */
package com.selroren.feature.init.data.response

data class TownsRegionResponse(
    var regions: List<TownData?>,
    val countryCode: String = "TR",
)
