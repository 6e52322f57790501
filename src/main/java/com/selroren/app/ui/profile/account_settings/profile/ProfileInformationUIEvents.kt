/*
 * Defines the closed set of actions a profile-information screen can report, so a `when` over them
 * can be exhaustive without an else branch; actions without a payload are singleton objects and
 * the rest carry typed text or drawer parameters.
 */
package com.selroren.app.ui.profile.account_settings.profile

import com.selroren.feature.init.data.ui.ModalDrawerUIModel

sealed class ProfileInformationUIEvents {
    data object OnContinueClicked : ProfileInformationUIEvents()
    data class UpdateName(val name: String) : ProfileInformationUIEvents()
    data class UpdateSurname(val surname: String) : ProfileInformationUIEvents()
    data class UpdateBirthDate(val birthDate: String) : ProfileInformationUIEvents()
    data class OpenDrawer(val drawerType: ProfileInformationDrawerType, val drawerTitle: String) : ProfileInformationUIEvents()
    data class NationalityClicked(val drawerTitle: String) : ProfileInformationUIEvents()
    /**
     * Unlike the other click events, city and town each carry a parent code: a country code for
     * cities and a city code for towns.
     */
    data class CityClicked(val drawerTitle: String, val countryCode: String) : ProfileInformationUIEvents()
    data class TownClicked(val drawerTitle: String, val cityCode: String) : ProfileInformationUIEvents()
    data class ProfessionClicked(val drawerTitle: String) : ProfileInformationUIEvents()
    data object ResetErrorMessageState : ProfileInformationUIEvents()
    data object ResetUpdateSuccessState : ProfileInformationUIEvents()
    data object ResetDrawerState : ProfileInformationUIEvents()
    data object HidePopUp : ProfileInformationUIEvents()
    /**
     * Carries the whole selected drawer item rather than only its label.
     */
    data class DrawerClicked(val item: ModalDrawerUIModel) : ProfileInformationUIEvents()
}
