/*
 * Immutable state for the stores screen, holding the country, city and town filters, map and list
 * content, and the pop-up, loading and drawer flags. Its two helpers check the location permission
 * and whether the town filter applies.
 */
package com.selroren.feature.stores.ui.screens.ui_states

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MarkerState
import com.selroren.app.di.network.Constants
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui_model.StoresUIModel

/**
 * popUp has no default, so every construction must supply it; markersList and storesList start
 * empty but are typed to allow null.
 */
data class StoreUIStateModel(
    //filter ui states
    val countryName: String = "",
    val cityName: String = "",
    val townName: String = "",
    val zoomPercent: Float = 5F,
    val showSettingsPopUp: Boolean = false,
    val popUp: CustomPopUpComponentUIModel,
    val showMap: Boolean = true,
    val markersList: List<MarkerState?>? = emptyList(),
    val storesList: List<StoresUIModel>? = emptyList(),
    val location: LatLng = LatLng(Constants.Stores.DEFAULT_LOCATION_LATITUDE, Constants.Stores.DEFAULT_LOCATION_LONGITUDE),
    val drawerTitle: String = "",
    val showLoading: Boolean = false,
    val openDrawer: Boolean = false
) {

    /**
     * Returns true only when fine location is granted, so a coarse-only grant gives false.
     */
    fun hasLocationPermission(context: Context) =
        ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * Exact, case-sensitive match on these two names; any other value hides the town filter.
     */
    fun isTownVisible() = countryName == "Türkiye" || countryName == "Turkey"

}
