/*
 * Defines the events the change-email screen sends to its view model: text edits, continue, and
 * flag resets.
 */
package com.selroren.app.ui.profile.account_settings.change_email

sealed class ChangeEmailUIEvents {

    data object OnContinueClick : ChangeEmailUIEvents()

    data object ResetOpenOtpState : ChangeEmailUIEvents()

    data object ResetErrorState : ChangeEmailUIEvents()

    data class UpdateEmail(val email: String): ChangeEmailUIEvents()
}
