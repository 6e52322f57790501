/*
 * Defines the closed set of events for the stores screen: location, settings pop-up, map toggle,
 * marker and store list changes, drawer clicks, and country, city and town selection. Because the
 * class is sealed, a when over it can be exhaustive without an else branch.
 */
package com.selroren.feature.stores.ui.screens.ui_states

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MarkerState
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui_model.StoresUIModel
import com.selroren.feature.init.data.ui.ModalDrawerUIModel

sealed class StoreUIEvent{

    data class UpdateLocation(
        val location: LatLng
    ):StoreUIEvent()

    object GetLocation:StoreUIEvent()

    /**
     * The flag defaults to true, so only the pop-up model must be given.
     */
    data class ShowSettingsPopUp(
        val showSettingsPopUp: Boolean = true,
        val popUpModel: CustomPopUpComponentUIModel
    ):StoreUIEvent()

    data class HideSettingsPopUp(
        val hideSettingsPopUp: Boolean = false,
    ):StoreUIEvent()

    data class ShowMapStateChanged(
        val showMap: Boolean
    ):StoreUIEvent()

    /**
     * Both the list and its entries may be null.
     */
    data class MarkersListChanged(
        val markers: List<MarkerState?>?
    ):StoreUIEvent()

    data class StoresListChanged(
        val stores: List<StoresUIModel>?
    ):StoreUIEvent()

    data class DrawerClicked(
        val item: ModalDrawerUIModel
    ):StoreUIEvent()

    object ResetDrawerState:StoreUIEvent()

    data class CountryClicked(
        val drawerTitle: String,
    ):StoreUIEvent()

    data class CityClicked(
        val drawerTitle: String,
        val countryCode: String
    ):StoreUIEvent()

    /**
     * Carries the parent city code, just as CityClicked carries its country code.
     */
    data class TownClicked(
        val drawerTitle: String,
        val cityCode: String
    ):StoreUIEvent()
}
