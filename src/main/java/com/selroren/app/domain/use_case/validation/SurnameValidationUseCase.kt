/*
 * Fails only when the surname is empty or whitespace, returning the invalid-surname message. Any
 * other text passes, including digits or a single letter.
 */
package com.selroren.app.domain.use_case.validation

import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.resources.R
import javax.inject.Inject

@Deprecated("As of v2.5.0, error checks are provided via service connection.")
class SurnameValidationUseCase @Inject constructor() {

    operator fun invoke(surname: String): ValidationResult {
        if (surname.isBlank()) {
            return ValidationResult(
                success = false,
                errorMessage = AppContextProvider.getContext().getString(R.string.error_invalid_surname)
            )
        }

        return ValidationResult(success = true)
    }
}
