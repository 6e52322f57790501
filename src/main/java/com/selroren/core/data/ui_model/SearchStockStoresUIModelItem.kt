/*
 * One store in a stock search result, with map coordinates and an optional distance label.
 */
package com.selroren.core.data.ui_model

import com.google.android.gms.maps.model.LatLng

data class SearchStockStoresUIModelItem(
    val name: String,
    val addressTitle: String,
    val addressDescription: String,
    val location: LatLng,
    val availabilityStatus: String,
    val distance: String? = null,
)
