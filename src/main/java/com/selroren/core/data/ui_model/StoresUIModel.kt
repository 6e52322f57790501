/*
 * Holds a store's name, address texts, map position and optional distance label.
 */
package com.selroren.core.data.ui_model

import com.google.android.gms.maps.model.LatLng

data class StoresUIModel (
    val name: String,
    val addressTitle: String,
    val addressDescription: String,
    val location: LatLng,
    val distance: String? = null)
