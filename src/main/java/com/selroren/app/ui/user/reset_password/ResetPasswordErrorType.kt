/*
 * Lists the three error states of the reset-password form.
 */
package com.selroren.app.ui.user.reset_password

enum class ResetPasswordErrorType {
    INVALID_PASSWORD,
    PASSWORDS_DO_NOT_MATCH,
    NEUTRAL
}
