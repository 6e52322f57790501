/*
 * Models one collection's page of products with its name and paging counts; every field, including
 * each list element, is nullable, so callers must handle absent values.
 */
package com.selroren.app.data.response

import com.google.gson.annotations.SerializedName
import com.selroren.core.data.model.ProductsItem

data class CollectionForUidResponse(
    @SerializedName("collectionName")
    val collectionName: String?,
    @SerializedName("pagination")
    val pagination: Pagination?,
    @SerializedName("results")
    val results: List<ProductsItem?>?
) {
    /**
     * Counts are taken from the JSON unchanged, with nothing derived here.
     */
    data class Pagination(
        @SerializedName("currentPage")
        val currentPage: Int?,
        @SerializedName("pageSize")
        val pageSize: Int?,
        @SerializedName("totalPages")
        val totalPages: Int?,
        @SerializedName("totalResults")
        val totalResults: Int?
    )
}
