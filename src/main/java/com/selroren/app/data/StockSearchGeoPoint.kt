/*
 * Pairs latitude and longitude as nullable Doubles, both null unless supplied.
 */
package com.selroren.app.data

import kk.b_2

data class StockSearchGeoPoint(
    @field:b_2("latitude")
    val latitude: Double? = null,

    @field:b_2("longitude")
    val longitude: Double? = null,
)
