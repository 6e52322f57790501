/*
 * Holds one store's location record as an immutable data class. Every property is nullable and
 * defaults to null, so an instance can be built from any subset of values.
 */
package com.selroren.app.data

import kk.b_2

/**
 * Each property carries a b_2 annotation whose string matches the property name. Distance comes as
 * two strings, formattedDistance and distanceKm, rather than a number. The fields features,
 * pickUpInStoreInstructions, availabilityStatus and storeContent are typed Any?, so callers must
 * check their runtime type before using them.
 */
data class StoresLocationResponse(

    @b_2("address")
    val address: Address? = null,

    @b_2("manager")
    val manager: String? = null,

    @b_2("displayName")
    val displayName: String? = null,

    @b_2("description")
    val description: String? = null,

    @b_2("formattedDistance")
    val formattedDistance: String? = null,

    @b_2("distanceKm")
    val distanceKm: String? = null,

    @b_2("warehouseCodes")
    val warehouseCodes: String? = null,

    @b_2("geoPoint")
    val geoPoint: GeoPoint? = null,

    @b_2("pickUpInStoreInstructions")
    val pickUpInStoreInstructions: Any? = null,

    @b_2("url")
    val url: String? = null,

    @b_2("mapIcon")
    val mapIcon: String? = null,

    @b_2("features")
    val features: Any? = null,

    @b_2("someDayDeliveryTime")
    val someDayDeliveryTime: String? = null,

    @b_2("storeImages")
    val storeImages: List<String?>? = null,

    @b_2("phone")
    val phone: String? = null,

    @b_2("storeAddress")
    val storeAddress: String? = null,

    @b_2("imageUrl")
    val imageUrl: String? = null,

    @b_2("name")
    val name: String? = null,

    @b_2("productInStoreHours")
    val productInStoreHours: String? = null,

    @b_2("openingHours")
    val openingHours: String? = null,

    @b_2("availabilityStatus")
    val availabilityStatus: Any? = null,

    @b_2("storeContent")
    val storeContent: Any? = null
)
