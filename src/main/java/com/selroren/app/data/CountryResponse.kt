/*
 * A country's isocode and name bound to JSON keys, both defaulting to null.
 */
package com.selroren.app.data

import json.JsonField

data class CountryResponse(
    @JsonField("isocode")
    val isocode: String? = null,

    @JsonField("name")
    val name: String? = null
)
