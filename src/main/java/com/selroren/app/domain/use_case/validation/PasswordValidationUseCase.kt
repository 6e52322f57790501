/*
 * Checks a new password against rules for length, an upper-case letter, a lower-case letter, a
 * digit and an optional repeat match. Every failed rule is collected, rather than stopping at the
 * first, so the UI can flag each one.
 */
package com.selroren.app.domain.use_case.validation

import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.resources.R
import javax.inject.Inject

class PasswordValidationUseCase @Inject constructor() {

    operator fun invoke(
        password: String,
        repeatPassword: String? = null,
        isSocialMedia: Boolean = false
    ): ValidationResult {
        // Social-media sign-ups skip every rule, whatever password is given.
        if (isSocialMedia) {
            return ValidationResult(success = true)
        }

        val validationErrorTypes = mutableListOf<ValidationResult.ValidationErrorType>()

        if (password.length < 8) {
            validationErrorTypes.add(ValidationResult.ValidationErrorType.EIGHT_CHARECTERS)
        }

        // isUpperCase and isLowerCase work on Unicode, so accented letters count toward these
        // rules.
        if (password.none { it.isUpperCase() }) {
            validationErrorTypes.add(ValidationResult.ValidationErrorType.ONE_CAPITAL_LETTER)
        }
        if (password.none { it.isLowerCase() }) {
            validationErrorTypes.add(ValidationResult.ValidationErrorType.ONE_LOWER_LETTER)
        }

        if (password.none { it.isDigit() }) {
            validationErrorTypes.add(ValidationResult.ValidationErrorType.ONE_NUMBER)
        }

        // When repeatPassword is null, the match rule is skipped entirely.
        repeatPassword?.let {
            if (password != it) {
                validationErrorTypes.add(ValidationResult.ValidationErrorType.SAME_PASSWORD)
            }
        }

        if (validationErrorTypes.isEmpty()) {
            return ValidationResult(success = true)
        }

        // For example, "abc" with no repeat yields EIGHT_CHARECTERS, ONE_CAPITAL_LETTER and
        // ONE_NUMBER under one shared message.
        return ValidationResult(
            success = false,
            errorMessage = AppContextProvider.getContext().getString(R.string.error_invalid_password),
            errorValidationTypes = validationErrorTypes
        )
    }
}
