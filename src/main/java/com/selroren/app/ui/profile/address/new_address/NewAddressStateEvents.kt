/*
 * Sealed set of user actions for the new-address screen: Update* classes carry one form field's
 * latest text, DrawerClicked carries a chosen ModalDrawerUIModel, and the data objects carry no
 * data. A when over this type can be exhaustive, so a new subclass must be handled there.
 */
package com.selroren.app.ui.profile.address.new_address

import com.selroren.feature.init.data.ui.ModalDrawerUIModel

sealed class NewAddressStateEvents {
    data class UpdateAddressTitle(val title: String) : NewAddressStateEvents()
    data class UpdateSurname(val surname: String) : NewAddressStateEvents()
    data class UpdateName(val name: String) : NewAddressStateEvents()
    data class UpdateEmail(val email: String) : NewAddressStateEvents()
    data class UpdatePhoneNumber(val phoneNumber: String) : NewAddressStateEvents()
    data class UpdateAddressDetail(val addressDetail: String) : NewAddressStateEvents()
    data class DrawerClicked(val item: ModalDrawerUIModel) : NewAddressStateEvents()
    /**
     * Each location level is keyed by its parent's code: country, then city, then town.
     */
    data class CityClicked(val drawerTitle: String, val countryCode: String) : NewAddressStateEvents()
    data class TownClicked(val drawerTitle: String, val cityCode: String) : NewAddressStateEvents()
    data class DistrictClicked(val drawerTitle: String, val townCode: String) : NewAddressStateEvents()
    data object HidePopUp : NewAddressStateEvents()
    data object OnContinueClicked : NewAddressStateEvents()
    data object DeleteAddressClicked : NewAddressStateEvents()
    data object DeleteAddress : NewAddressStateEvents()
}
