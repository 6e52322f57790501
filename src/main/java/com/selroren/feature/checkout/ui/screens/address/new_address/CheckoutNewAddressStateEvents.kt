/*
 * Declares the closed set of user actions the checkout new-address screen can emit, so a handler
 * can match them exhaustively with a when expression; field edits carry the new text and
 * payload-free actions are singletons.
 */
package com.selroren.feature.checkout.ui.screens.address.new_address

import com.selroren.feature.init.data.ui.ModalDrawerUIModel

sealed class CheckoutNewAddressStateEvents {
    data class UpdateName(val name: String) : CheckoutNewAddressStateEvents()
    data class UpdateSurname(val surname: String) : CheckoutNewAddressStateEvents()
    data class UpdatePhoneNumber(val phoneNumber: String) : CheckoutNewAddressStateEvents()
    data class UpdateEmail(val email: String) : CheckoutNewAddressStateEvents()
    data class DrawerClicked(val item: ModalDrawerUIModel) : CheckoutNewAddressStateEvents()
    /**
     * Each location click carries a drawer title plus the code of the level above it: a country
     * code for city, a city code for town, a town code for district.
     */
    data class CityClicked(val drawerTitle: String,
                           val countryCode: String) : CheckoutNewAddressStateEvents()

    data class TownClicked(val drawerTitle: String,
                           val cityCode: String) : CheckoutNewAddressStateEvents()

    data class DistrictClicked(val drawerTitle: String,
                               val townCode: String) : CheckoutNewAddressStateEvents()

    data class UpdateAddressDetailCheckout(val addressDetail: String) : CheckoutNewAddressStateEvents()
    data class UpdateAddressTitleCheckout(val title: String) : CheckoutNewAddressStateEvents()
    /**
     * Actions without data are data objects, so each is one shared instance that compares equal to
     * itself.
     */
    data object OnContinueClicked : CheckoutNewAddressStateEvents()
    data object HidePopUp : CheckoutNewAddressStateEvents()
    data object DeleteAddressClickedCheckout : CheckoutNewAddressStateEvents()
    data object DeleteAddressCheckout : CheckoutNewAddressStateEvents()
}
