/*
 * Holds a coupons-and-campaigns response parsed with Gson: a success flag, a list of items and a
 * list of channels. Items and channels share the channelCode and channelName keys, so an item can
 * be matched to its channel. Every field is nullable, so a key missing from the JSON leaves its
 * field null.
 */
package com.selroren.core.data.response.crm

import com.google.gson.annotations.SerializedName

/**
 * channels is a var, so the list can be replaced after parsing.
 */
data class CouponsAndCampaignsData(
    @SerializedName("channels")
    var channels: List<Channel>? = null,
    @SerializedName("items")
    val items: List<Item>? = null,
    @SerializedName("success")
    val success: Boolean? = null
) {

    /**
     * serviceActive and serviceMessage have no SerializedName, so Gson reads them from JSON keys
     * of the same names. Several parameters have no default, so Gson may build an Item without
     * running its constructor; a missing key then leaves serviceActive null rather than true.
     */
    data class Item(
        @SerializedName("active")
        val active: Boolean?,
        val serviceActive: Boolean? = true,
        @SerializedName("campaignName")
        val campaignName: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("channelCode")
        val channelCode: String?,
        @SerializedName("channelName")
        val channelName: String?,
        @SerializedName("couponCode")
        val couponCode: String?,
        @SerializedName("iconUrl")
        val iconUrl: String?,
        @SerializedName("longDesc")
        val longDesc: String?,
        @SerializedName("shortDesc")
        val shortDesc: String?,
        @SerializedName("statusMessage")
        val statusMessage: String?,
        @SerializedName("validityDate")
        val validityDate: String?,
        val serviceMessage: String? = null,
        @SerializedName("bottomDescription")
        val bottomDescription: String? = null
    )

    /**
     * Each channel pairs a code with a display name.
     */
    data class Channel(
        @SerializedName("channelCode")
        val channelCode: String?,
        @SerializedName("channelName")
        val channelName: String?
    )
}
