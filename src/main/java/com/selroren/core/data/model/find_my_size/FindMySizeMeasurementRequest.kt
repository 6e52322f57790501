/*
 * Gson-serialized pair of a measurement code and its non-null Float value.
 */
package com.selroren.core.data.model.find_my_size

import com.google.gson.annotations.SerializedName

data class FindMySizeMeasurementRequest(
    @SerializedName("code") val code: String,
    @SerializedName("value") val value: Float
)
