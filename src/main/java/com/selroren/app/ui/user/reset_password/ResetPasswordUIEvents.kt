/*
 * Closed set of reset-password screen events: edits to both password fields, the continue press,
 * supplying the reset token, and error-shown acknowledgement.
 */
package com.selroren.app.ui.user.reset_password

sealed class ResetPasswordUIEvents {
    data class UpdatePassword(val password: String) : ResetPasswordUIEvents()

    data class UpdateRepeatedPassword(val repeatedPassword: String) : ResetPasswordUIEvents()

    data object OnContinueClicked : ResetPasswordUIEvents()

    data class SetResetPasswordToken(val token: String) : ResetPasswordUIEvents()

    data object ErrorHasShown : ResetPasswordUIEvents()
}
