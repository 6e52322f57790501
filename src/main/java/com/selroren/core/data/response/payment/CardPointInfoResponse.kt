/*
 * Carries point details for a card payment: a nested PointAmount gives the point value as money,
 * while separate flags, name and numeric value describe customer points, all mapped by Gson.
 */
package com.selroren.core.data.response.payment

import com.google.gson.annotations.SerializedName

/**
 * Each field is nullable with a null default, so a missing key leaves that field null rather than
 * failing.
 */
data class CardPointInfoResponse(
    @field:SerializedName("pointAmount")
    val pointAmount: PointAmount? = null,

    @field:SerializedName("pointName")
    val pointName: String? = null,

    @field:SerializedName("isCustomerPointsDefined")
    val isCustomerPointsDefined: Boolean? = null,

    @field:SerializedName("isUseCustomerPointsDefined")
    val isUseCustomerPointsDefined: Boolean? = null,

    @field:SerializedName("customerPointsName")
    val customerPointsName: String? = null,

    @field:SerializedName("customerPointsValue")
    val customerPointsValue: Double? = null
) {
    /**
     * Shaped like Total, with currency code, display text, price type and numeric value.
     */
    data class PointAmount(

        @field:SerializedName("currencyIso")
        val currencyIso: String? = null,

        @field:SerializedName("formattedValue")
        val formattedValue: String? = null,

        @field:SerializedName("priceType")
        val priceType: String? = null,

        @field:SerializedName("value")
        val value: Double? = null
    )
}
