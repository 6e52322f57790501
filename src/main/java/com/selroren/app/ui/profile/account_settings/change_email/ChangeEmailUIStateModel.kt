/*
 * Immutable change-email screen state; defaults mean an empty idle form with no errors or pending
 * OTP step.
 */
package com.selroren.app.ui.profile.account_settings.change_email

data class ChangeEmailUIStateModel(
    val email: String = "",
    val emailError: String? = null,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val openOtp: Boolean = false,
    val emptyInputError: Boolean = false
)
