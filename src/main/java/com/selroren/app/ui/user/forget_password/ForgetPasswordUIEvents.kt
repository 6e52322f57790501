/*
 * Events from the forgot-password screen: choosing a reset method, email or phone input, back and
 * continue clicks, acknowledging a shown pop-up, and closing the screen. Only three of them carry
 * data.
 */
package com.selroren.app.ui.user.forget_password

sealed class ForgetPasswordUIEvents {
    data class SelectedResetPassword(val selectedResetPasswordType: SelectedResetPasswordType) :
        ForgetPasswordUIEvents()
    data class UpdateEmail(val email: String) : ForgetPasswordUIEvents()
    data class UpdatePhone(val phone: String) : ForgetPasswordUIEvents()
    object OnBackClicked : ForgetPasswordUIEvents()
    object OnContinueClicked : ForgetPasswordUIEvents()
    object PopUpShown : ForgetPasswordUIEvents()
    object CloseResetPasswordScreen : ForgetPasswordUIEvents()
}
