/*
 * Holds one address as parsed from a response, with nested region and country objects. Every field
 * is nullable and defaults to null, so a key missing from the JSON leaves its field null.
 */
package com.selroren.feature.profile.api.model

import com.google.gson.annotations.SerializedName

data class AddressDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("line1") val line1: String? = null,
    @SerializedName("line2") val line2: String? = null,
    @SerializedName("town") val town: String? = null,
    @SerializedName("region") val region: RegionDto? = null,
    @SerializedName("country") val country: CountryDto? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("defaultAddress") val defaultAddress: Boolean? = null
)
