/*
 * A city's isocode, name and posCount, each required and bound to its same-named JSON key.
 */
package com.selroren.app.data

import json.JsonField

data class CityWithPosCountResponse(
    @JsonField("posCount")
    val posCount: Int,

    @JsonField("isocode")
    val isocode: String,

    @JsonField("name")
    val name: String
)
