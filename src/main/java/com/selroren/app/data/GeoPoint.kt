/*
 * A latitude and longitude pair read from JSON, either of which may be null.
 */
package com.selroren.app.data

import json.JsonField

data class GeoPoint(
    @JsonField("latitude")
    val latitude: Double? = null,

    @JsonField("longitude")
    val longitude: Double? = null
)
