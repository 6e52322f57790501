/*
 * Rejects text that is blank or shorter than two characters, returning the same invalid-name
 * message in both cases.
 */
package com.selroren.app.domain.use_case.validation

import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.resources.R
import javax.inject.Inject

class CommonIsEmptyValidationUseCase @Inject constructor() {

    operator fun invoke(text: String): ValidationResult {
        if (text.isBlank()) {
            return ValidationResult(
                success = false,
                errorMessage = AppContextProvider.getContext().getString(R.string.error_invalid_name)
            )
        }

        // Length counts every character, spaces included, so " a" passes while "a" fails.
        if (text.length < 2) {
            return ValidationResult(
                success = false,
                errorMessage = AppContextProvider.getContext().getString(R.string.error_invalid_name)
            )
        }

        return ValidationResult(success = true)
    }
}
