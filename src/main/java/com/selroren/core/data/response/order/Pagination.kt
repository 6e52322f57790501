/*
 * Gson model of paging metadata returned in OrdersListResponse.
 */
package com.selroren.core.data.response.order

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to null, so a missing count or page reaches callers as null.
 */
data class Pagination(

    @field:SerializedName("totalResults")
    val totalResults: Int? = null,

    @field:SerializedName("totalPages")
    val totalPages: Int? = null,

    @field:SerializedName("pageSize")
    val pageSize: Int? = null,

    @field:SerializedName("sort")
    val sort: String? = null,

    @field:SerializedName("currentPage")
    val currentPage: Int? = null
)
