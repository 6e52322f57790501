/*
 * Describes an address with country and region held as nested objects; every field is nullable and
 * defaults to null.
 */
package com.selroren.app.data

import kk.b_2

/**
 * defaultAddress is a nullable Boolean, so absent, false and true stay distinct.
 */
data class StockSearchAddress(
    @field:b_2("country")
    val country: SearchStoresCountry? = null,

    @field:b_2("town")
    val town: String? = null,

    @field:b_2("id")
    val id: String? = null,

    @field:b_2("region")
    val region: StockSearchRegion? = null,

    @field:b_2("line2")
    val line2: String? = null,

    @field:b_2("line1")
    val line1: String? = null,

    @field:b_2("defaultAddress")
    val defaultAddress: Boolean? = null,
)
