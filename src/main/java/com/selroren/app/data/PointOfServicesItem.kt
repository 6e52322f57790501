/*
 * Describes one service point by names, phone, image URLs, a structured Address, a free-text
 * storeAddress and a GeoPoint.
 */
package com.selroren.app.data

import kk.JsonField

/**
 * Every field defaults to null, and storeImages may also contain null entries.
 */
data class PointOfServicesItem(
    @JsonField("address")
    val address: Address?= null,
    @JsonField("storeImages")
    val storeImages: List<String?>?= null,
    @JsonField("storeAddress")
    val storeAddress: String?= null,
    @JsonField("displayName")
    val displayName: String?= null,
    @JsonField("imageUrl")
    val imageUrl: String?= null,
    @JsonField("name")
    val name: String?= null,
    @JsonField("geoPoint")
    val geoPoint: GeoPoint?= null,
    @JsonField("phone")
    val phone: String?= null
)
