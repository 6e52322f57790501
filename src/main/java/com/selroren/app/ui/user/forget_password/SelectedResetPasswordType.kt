/*
 * Picks which contact field receives the reset request.
 */
package com.selroren.app.ui.user.forget_password

enum class SelectedResetPasswordType {
    EMAIL,
    PHONE
}
