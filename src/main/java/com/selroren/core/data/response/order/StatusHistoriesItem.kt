/*
 * Gson-mapped status history entry of an order: date, consignment code, progress, and both raw and
 * display status, all kept as strings.
 */
package com.selroren.core.data.response.order

import com.google.gson.annotations.SerializedName

data class StatusHistoriesItem(

    @SerializedName("date")
    val date: String? = null,

    @SerializedName("consignmentCode")
    val consignmentCode: String? = null,

    @SerializedName("progress")
    val progress: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("statusDisplayName")
    val statusDisplayName: String? = null
)
