/*
 * Holds the reset-password screen state as one immutable value: two password inputs with their
 * error texts and validation error lists, plus loading, success and error flags.
 */
package com.selroren.app.ui.user.reset_password

import com.selroren.app.domain.use_case.validation.ValidationResult

/**
 * Defaults give the starting state: empty inputs, inputs and error content hidden, no errors, and
 * error type NEUTRAL.
 */
data class ResetPasswordUIStateModel(
    val password: String = "",
    val passwordError: String? = null,
    val repeatedPassword: String = "",
    val repeatedPasswordError: String? = null,
    val showInputs: Boolean = false,
    val showErrorContent: Boolean = false,
    val isError: Boolean = false,
    val isSuccess: Boolean = false,
    val isSuccessLogin: Boolean = false,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val errorType: ResetPasswordErrorType = ResetPasswordErrorType.NEUTRAL,
    val passwordValidationErrorTypes: List<ValidationResult.ValidationErrorType>? = null,
    val repeatPasswordValidationErrorTypes: List<ValidationResult.ValidationErrorType>? = null
)
