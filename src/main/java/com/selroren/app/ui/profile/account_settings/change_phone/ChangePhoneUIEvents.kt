/*
 * Sealed set of user actions on the change-phone screen, so a when over them can be exhaustive.
 */
package com.selroren.app.ui.profile.account_settings.change_phone

sealed class ChangePhoneUIEvents {


    data class UpdatePhone(val phone: String) : ChangePhoneUIEvents()

    data object ResetMailPopUpState: ChangePhoneUIEvents()

    data object OnContinueClick : ChangePhoneUIEvents()

    data object ResetErrorState: ChangePhoneUIEvents()
}
