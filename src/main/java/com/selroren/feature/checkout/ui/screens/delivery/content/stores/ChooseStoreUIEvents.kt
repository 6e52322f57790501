/*
 * Defines the closed set of events a store-choosing screen can send, each carrying only its own
 * data: town and city picks, store ids, drawer items, location requests, address fallbacks, pop-up
 * visibility and store lists. Being sealed, a when over it can cover every case without an else
 * branch.
 */
package com.selroren.feature.checkout.ui.screens.delivery.content.stores

import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui_model.checkout.ChooseCheckoutStoreUIModel
import com.selroren.feature.init.data.ui.ModalDrawerUIModel

sealed class ChooseStoreUIEvents{
    data class TownClicked(val drawerTitle:String, val cityCode: String): ChooseStoreUIEvents()
    data class SelectedStoreId(val storeId: String): ChooseStoreUIEvents()
    data class CityClicked(val drawerTitle:String): ChooseStoreUIEvents()
    data class DrawerClicked(val item: ModalDrawerUIModel): ChooseStoreUIEvents()
    data object ResetDrawerState: ChooseStoreUIEvents()
    data class GetLocation(val initializeCalled: Boolean = true): ChooseStoreUIEvents()
    /**
     * Both ids are nullable, so either fallback may be absent.
     */
    data class CacheBillingAddressFallbacks(
        val billingAddressId: String?,
        val guestDeliveryAddressId: String?
    ): ChooseStoreUIEvents()

    data class ShowSettingsPopUp(val showSettingsPopUp: Boolean = true, val popUpModel: CustomPopUpComponentUIModel): ChooseStoreUIEvents()
    data class HideSettingsPopUp(val hideSettingsPopUp: Boolean = false): ChooseStoreUIEvents()
    data class StoreSelected(val storeId: String): ChooseStoreUIEvents()
    /**
     * message defaults to null, so a list can be sent without text.
     */
    data class StoresListChanged(val stores: List<ChooseCheckoutStoreUIModel>, val message: String? =null): ChooseStoreUIEvents()
}
