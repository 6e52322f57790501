/*
 * The events the passive-account screen sends to its view model, each handled by one branch of
 * updateUIEvents.
 */
package com.selroren.app.ui.profile.account_settings.passive_account

sealed class PassiveAccountUIEvents {
    data object ChangeScreenState : PassiveAccountUIEvents()
    data class UpdatePassword(val password :String) : PassiveAccountUIEvents()
    data object OnContinueClick : PassiveAccountUIEvents()
    data object ResetErrorState : PassiveAccountUIEvents()
}
