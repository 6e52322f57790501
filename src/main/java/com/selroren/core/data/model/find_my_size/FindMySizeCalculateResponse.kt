/*
 * Gson-mapped calculation reply: a result list that defaults to empty and an optional URL.
 */
package com.selroren.core.data.model.find_my_size

import com.google.gson.annotations.SerializedName

data class FindMySizeCalculateResponse(
    @SerializedName("results")
    val results: List<FindMySizeResultResponse> = emptyList(),
    @SerializedName("url")
    val url: String? = null
)
