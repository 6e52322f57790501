/*
 * Models the permission screen's actions as one sealed hierarchy, so a `when` over them can be
 * exhaustive: four toggle updates carrying the new granted value, a continue click, and two resets
 * for popup and error state.
 */
package com.selroren.app.ui.profile.account_settings.account_permissions

sealed class AccountPermissionsUIEvents {
    data class UpdateMailPermission(val isGranted: Boolean) : AccountPermissionsUIEvents()
    data class UpdateSmsPermission(val isGranted: Boolean) : AccountPermissionsUIEvents()
    data class UpdateWhatsappPermission(val isGranted: Boolean) : AccountPermissionsUIEvents()
    data class UpdateCallCenterPermission(val isGranted: Boolean) : AccountPermissionsUIEvents()
    data object OnContinueClick : AccountPermissionsUIEvents()
    data object ResetSuccessPopUpState : AccountPermissionsUIEvents()
    data object ResetErrorState : AccountPermissionsUIEvents()
}
