package com.selroren.app.ui.user.forget_password

/**
 * State of the forget-password form. isEmailSent and isPhoneSent mark a sent reset link or SMS
 * code; token is the reset token returned after the SMS code is validated.
 */
data class ForgetPasswordUIStateModel(
    val selectedResetPasswordType: SelectedResetPasswordType = SelectedResetPasswordType.PHONE,
    val email: String = "",
    val emailError: String? = null,
    val phone: String = "",
    val phoneError: String? = null,
    val isError: Boolean = false,
    val errorMessages: String? = null,
    val isLoading: Boolean = false,
    val isEmailSent: Boolean = false,
    val isPhoneSent: Boolean = false,
    val token: String? = null
)
