/*
 * Compares a password with its repeat by exact, case-sensitive equality and returns the
 * invalid-password message on any difference. Two empty strings match and pass.
 */
package com.selroren.app.domain.use_case.validation

import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.resources.R
import javax.inject.Inject

class RepeatedPasswordValidationUseCase @Inject constructor() {

    operator fun invoke(password: String, repeatedPassword: String): ValidationResult {
        if (password != repeatedPassword) {
            return ValidationResult(
                success = false,
                errorMessage = AppContextProvider.getContext().getString(R.string.error_invalid_password)
            )
        }

        return ValidationResult(success = true)
    }
}
