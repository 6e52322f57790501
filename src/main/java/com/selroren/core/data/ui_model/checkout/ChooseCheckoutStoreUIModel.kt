/*
 * Holds one store entry for checkout store choice: id, name, delivery times, address, map position
 * and selection flag; only location lacks a default.
 */
package com.selroren.core.data.ui_model.checkout

import com.google.android.gms.maps.model.LatLng

data class ChooseCheckoutStoreUIModel(
    val storeId: String = "",
    val storeName: String = "",
    val deliveryTime: String?=null,
    val deliveryTimeInHours : String? = null,
    val addressDescription : String = "",
    val location : LatLng,
    val isSelected : Boolean = false,
    val distance: String? = null,
    val town : String? = null,
    val city : String? = null,
)
