/*
 * Holds a country read from JSON as a nullable isocode and name.
 */
package com.selroren.app.data.store

import com.google.gson.annotations.SerializedName

data class StoresCountry(
    @SerializedName("isocode") val isocode: String? = null,
    @SerializedName("name")    val name: String?    = null,
)
