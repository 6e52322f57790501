/*
 * Maps a country's ISO code and name from the JSON fields "isocode" and "name", both nullable.
 */
package com.selroren.app.data.location

import com.google.gson.annotations.SerializedName

data class CountryResponse(
    @field:SerializedName("isocode")
    val isocode:String? = null,
    @field:SerializedName("name")
    val name:String? = null,
)
