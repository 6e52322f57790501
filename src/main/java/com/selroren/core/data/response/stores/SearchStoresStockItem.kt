package com.selroren.core.data.response.stores

import com.google.gson.annotations.SerializedName

/**
 * Data class for store item
 */
data class SearchStoresStockItem(

    @SerializedName("address")
    val address: StockSearchAddress? = null,

    @SerializedName("storeImages")
    val storeImages: List<String?>? = null,

    @SerializedName("storeAddress")
    val storeAddress: String? = null,

    @SerializedName("displayName")
    val displayName: String? = null,

    @SerializedName("imageUrl")
    val imageUrl: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("availabilityStatus")
    val availabilityStatus: String? = null,

    @SerializedName("formattedDistance")
    val formattedDistance: String? = null,

    @SerializedName("geoPoint")
    val geoPoint: StockSearchGeoPoint? = null
)
