/*
 * Gson-mapped reply holding an optional header image and a tab list that defaults to empty.
 */
package com.selroren.core.data.model.find_my_size

import com.google.gson.annotations.SerializedName

data class FindMySizeInitResponse(
    @SerializedName("headerImage")
    val headerImage: FindMySizeMedia? = null,
    @SerializedName("tabs")
    val tabs: List<FindMySizeTabResponse> = emptyList()
)
