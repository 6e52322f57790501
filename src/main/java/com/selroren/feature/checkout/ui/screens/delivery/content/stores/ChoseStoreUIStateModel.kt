/*
 * Holds the state of the checkout store-picker screen: the chosen city and town, the drawer and
 * popup flags, the store list with an optional message, the user's location, and a check for
 * location permission.
 */
package com.selroren.feature.checkout.ui.screens.delivery.content.stores

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui_model.checkout.ChooseCheckoutStoreUIModel

/**
 * popUp has no default, so every construction must pass one; the other fields start empty, false
 * or null.
 */
data class ChoseStoreUIStateModel(
    val selectedCity: String = "",
    val selectedTown: String = "",
    val drawerTitle: String = "",
    val selectedCityId: String = "",
    val selectedTownId: String = "",
    val showSettingsPopUp: Boolean = false,
    val popUp: CustomPopUpComponentUIModel,
    val storesList: List<ChooseCheckoutStoreUIModel> = emptyList(),
    val storesMessage: String? = null,
    val location: LatLng? = null,
    val showLoading: Boolean = false,
    val openDrawer: Boolean = false,
    val selectedStoreId: String = ""
) {
    /**
     * Checks only fine location against the given Context on every call, and the result is not
     * kept in this state.
     */
    fun hasLocationPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }
}
