package com.selroren.core.data.model.find_my_size

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Gson builds this through the no-arg constructor and a missing
 * "active" or "selected" reads as false.
 */
data class FindMySizeTabResponse(
    @SerializedName("active") val active: Boolean = false,
    @SerializedName("code") val code: String? = null,
    @SerializedName("measurementDefinitions") val measurementDefinitions: List<FindMySizeMeasurementDefinitionResponse>? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("selected") val selected: Boolean = false,

    // This field may come as:
    // - a single object
    // - an array of objects
    // - empty object {}
    // - empty array []
    // - null
    // The JsonAdapter handles all these cases and normalizes to List<FindMySizeMedia>?
    @JsonAdapter(FindMySizeMediaListJsonAdapter::class)
    @SerializedName("staticImage") val staticImage: List<FindMySizeMedia>? = null
)
