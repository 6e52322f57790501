/*
 * Describes one store entry: names, address in two forms, images, availability status, a distance
 * already formatted as text, and a geo point.
 */
package com.selroren.app.data

import kk.b_2

/**
 * Every property is nullable with a null default, so an instance with no arguments is valid.
 */
data class SearchStoresStockItem(
    @b_2("address")
    val address: StockSearchAddress? = null,
    @b_2("storeImages")
    val storeImages: List<String?>? = null,
    @b_2("storeAddress")
    val storeAddress: String? = null,
    @b_2("displayName")
    val displayName: String? = null,
    @b_2("imageUrl")
    val imageUrl: String? = null,
    @b_2("name")
    val name: String? = null,
    @b_2("availabilityStatus")
    val availabilityStatus: String? = null,
    @b_2("formattedDistance")
    val formattedDistance: String? = null,
    @b_2("geoPoint")
    val geoPoint: StockSearchGeoPoint? = null,
)
