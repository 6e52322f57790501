/*
 * Change-password screen actions: three events carry each field's latest text, and three
 * payload-free objects request error resets or submission.
 */
package com.selroren.app.ui.profile.account_settings.change_password

/**
 * Sealed, so a when over these events can be exhaustive without an else branch.
 */
sealed class ChangePasswordUIEvents {
    data class UpdateOldPassword(val oldPassword: String) : ChangePasswordUIEvents()
    data class UpdateNewPassword(val newPassword: String) : ChangePasswordUIEvents()
    data class UpdateRepeatedNewPassword(val repeatedNewPassword: String) :
        ChangePasswordUIEvents()

    data object ResetErrorState : ChangePasswordUIEvents()
    data object ResetRepeatedPasswordErrorState : ChangePasswordUIEvents()
    data object OnContinueClick : ChangePasswordUIEvents()
}
