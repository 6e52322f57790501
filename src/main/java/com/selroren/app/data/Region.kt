/*
 * Holds a region's isocode, country code and name as nullable strings, all defaulting to null.
 */
package com.selroren.app.data

import kk.b_2

/**
 * towns and isocodeShort are typed Any?, so their shape is not fixed here.
 */
data class Region(

    @field:b_2("isocode")
    val isocode: String? = null,

    @field:b_2("countryIso")
    val countryIso: String? = null,

    @field:b_2("towns")
    val towns: Any? = null,

    @field:b_2("name")
    val name: String? = null,

    @field:b_2("isocodeShort")
    val isocodeShort: Any? = null
)
