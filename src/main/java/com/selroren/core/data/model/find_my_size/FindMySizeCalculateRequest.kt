/*
 * Gson-serialized body pairing a tab code with a list of measurement code/value entries.
 */
package com.selroren.core.data.model.find_my_size

import com.google.gson.annotations.SerializedName

data class FindMySizeCalculateRequest(
    @SerializedName("tabCode") val tabCode: String,
    @SerializedName("measurements") val measurements: List<FindMySizeMeasurementRequest>
)
