/*
 * Holds the immutable state of a stock search screen: size choices, the chosen city and town with
 * their ids, the stores list or message, a map location, and flags for loading, empty, drawer and
 * settings pop-up.
 */
package com.selroren.app.ui.product.detail.screens.search_stock

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.selroren.core.data.product.listing.ProductSizeData
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui_model.SearchStockStoresUIModelItem

/**
 * Only popUp has no default value, so every construction must supply it.
 */
data class ProductDetailSearchStockUIModel(
    val sizeOptions: List<ProductSizeData> = listOf(),
    val selectedSize: ProductSizeData? = null,
    val selectedCity: String = "",
    val selectedTown: String = "",
    val drawerTitle: String = "",
    val selectedCityId: String = "",
    val selectedTownId: String = "",
    val showSettingsPopUp: Boolean = false,
    val popUp: CustomPopUpComponentUIModel,
    val storesList: List<SearchStockStoresUIModelItem>? = listOf(),
    val storesMessage: String? = null,
    val showEmptyUI: Boolean = false,
    val location: LatLng? = null,
    val showLoading: Boolean = false,
    val openDrawer: Boolean = false,

){

    /**
     * The result is not stored in the model. Each call asks the given context again, so a grant or
     * revoke made in system settings shows up on the next call.
     */
    fun hasLocationPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

    }
}
