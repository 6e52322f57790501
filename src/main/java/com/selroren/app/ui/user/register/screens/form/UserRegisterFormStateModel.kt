package com.selroren.app.ui.user.register.screens.form

import com.selroren.app.domain.use_case.validation.ValidationResult
import com.selroren.app.utils.UserRegisterGenderModel

/**
 * The registration form: field values, one error text per field (null when valid) and the password
 * rule results. The password field shows unless the flow is a social-media registration.
 */
data class UserRegisterFormStateModel(
    val gender: UserRegisterGenderModel = UserRegisterGenderModel(),
    val genderError: String? = null,
    val name: String = "",
    val nameError: String? = null,
    val surname: String = "",
    val surnameError: String? = null,
    val phoneNumber: String = "",
    val phoneNumberError: String? = null,
    val phoneNumberHasChanged: Boolean = false,
    val email: String = "",
    val emailError: String? = null,
    val birthDate: String = "",
    val birthDateError: String? = null,
    val password: String = "",
    val passwordError: String? = null,
    val passwordValidationErrorTypes: List<ValidationResult.ValidationErrorType>? = null,
    val isPasswordVisible: Boolean = true,
    val isSocialMedia: Boolean = false,
)
