/*
 * Immutable snapshot of the change-password screen: three field texts with per-field error
 * messages, loading and outcome flags, and lists of validation error types.
 */
package com.selroren.app.ui.profile.account_settings.change_password

import com.selroren.app.domain.use_case.validation.ValidationResult

/**
 * Defaults describe the blank starting screen: empty fields, no errors, not loading and no
 * success.
 */
data class ChangePasswordUIStateModel(
    val oldPassword: String = "",
    val oldPasswordError: String? = null,
    val newPassword: String = "",
    val newPasswordError: String? = null,
    val repeatedNewPassword: String = "",
    val repeatedNewPasswordError: String? = null,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val passwordChangeSuccess: Boolean = false,
    val passwordError: Boolean = false,

    val passwordValidationErrorTypes: List<ValidationResult.ValidationErrorType>? = null,
    val repeatPasswordValidationErrorTypes: List<ValidationResult.ValidationErrorType>? = null
)
