/*
 * Screen state for account settings; a false isLoading hides the loading dialog.
 */
package com.selroren.app.ui.profile.account_settings

data class AccountSettingsStateModel(
    val isLoading: Boolean = false
)
