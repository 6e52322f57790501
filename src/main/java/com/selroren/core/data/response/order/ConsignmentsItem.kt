/*
 * Gson model for one consignment of an order: its entries, current status plus status history,
 * carrier tracking and invoice links.
 */
package com.selroren.core.data.response.order

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; a missing entries or
 * statusHistories key then leaves an empty list, but an explicit JSON null still gives null.
 */
data class ConsignmentsItem(

    @field:SerializedName("consignmentType")
    val consignmentType: String? = null,

    @field:SerializedName("entries")
    val entries: List<EntriesItem>? = emptyList(),

    @field:SerializedName("shippingTime")
    val shippingTime: String? = null,

    @field:SerializedName("statusHistories")
    val statusHistories: List<StatusHistoriesItem>? = emptyList(),

    @field:SerializedName("statusInfo")
    val statusInfo: StatusHistoriesItem? = null,

    @field:SerializedName("trackingLink")
    val trackingLink: String? = null,

    @field:SerializedName("cargoName")
    val cargoName: String? = null,

    @field:SerializedName("trackingCode")
    val trackingCode: String? = null,

    @field:SerializedName("invoiceLink")
    val invoiceLink: String? = null,

    @field:SerializedName("info")
    val info: Info? = null,

    @field:SerializedName("status")
    val status: String? = null
)
