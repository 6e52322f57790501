/*
 * Models a paged server response listing loyalty point movements, which Gson fills by matching
 * each JSON key to its SerializedName. Every field is nullable, so a missing key yields null
 * rather than a parse failure.
 */
package com.selroren.core.data.response.loyalty

import com.google.gson.annotations.SerializedName

/**
 * The three paging numbers describe which slice pointList holds. Both the list and its elements
 * may be null, so consumers must filter before use.
 */
data class MyPointsMovementsResponse(
    @SerializedName("currentPage")
    val currentPage: Int?,
    @SerializedName("numberOfPages")
    val numberOfPages: Int?,
    @SerializedName("pageSize")
    val pageSize: Int?,
    @SerializedName("pointList")
    val pointList: List<Point?>?
) {
    /**
     * One point movement. Each type code comes with a display name, and the validity dates stay
     * unparsed strings.
     */
    data class Point(
        @SerializedName("channelCode")
        val channelCode: String?,
        @SerializedName("channelName")
        val channelName: String?,
        @SerializedName("customerName")
        val customerName: String?,
        @SerializedName("invoiceNumber")
        val invoiceNumber: String?,
        @SerializedName("orderNumber")
        val orderNumber: String?,
        @SerializedName("phone")
        val phone: String?,
        @SerializedName("pointAmount")
        val pointAmount: Int?,
        @SerializedName("pointTypeCode")
        val pointTypeCode: Int?,
        @SerializedName("pointTypeName")
        val pointTypeName: String?,
        @SerializedName("transactionTypeCode")
        val transactionTypeCode: Int?,
        @SerializedName("transactionTypeName")
        val transactionTypeName: String?,
        @SerializedName("validEndDate")
        val validEndDate: String?,
        @SerializedName("validStartDate")
        val validStartDate: String?
    )
}
