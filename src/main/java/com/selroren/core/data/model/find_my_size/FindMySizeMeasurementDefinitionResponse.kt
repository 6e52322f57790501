/*
 * Gson-mapped definition of one measurement input: code, label, description, unit, media, numeric
 * bounds and step.
 */
package com.selroren.core.data.model.find_my_size

import com.google.gson.annotations.SerializedName

/**
 * Bounds and increment are nullable Floats, so callers must handle any that are absent.
 */
data class FindMySizeMeasurementDefinitionResponse(
    @SerializedName("bottomMedia") val bottomMedia: FindMySizeMedia? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("increment") val increment: Float? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("maxValue") val maxValue: Float? = null,
    @SerializedName("minValue") val minValue: Float? = null,
    @SerializedName("unit") val unit: String? = null
)
