/*
 * Validates a first name or surname after trimming it and collapsing its whitespace. isSurname
 * only selects which error message is returned.
 */
package com.selroren.app.domain.use_case.validation

import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.resources.R
import javax.inject.Inject

class PersonNameValidationUseCase @Inject constructor() {

    /**
     * Allows only Unicode letters and spaces, so hyphens, apostrophes and digits make a name
     * invalid.
     */
    private val allowedCharactersRegex = Regex("^[\\p{L} ]+$")

    operator fun invoke(name: String, isSurname: Boolean = false): ValidationResult {
        // For example, "  Ab   Cd " becomes "Ab Cd", which has four letters and passes.
        val normalizedValue = name
            .trim()
            .replace(Regex("\\s+"), " ")

        val errorMessageRes = if (isSurname) {
            R.string.error_invalid_profile_surname
        } else {
            R.string.error_invalid_profile_name
        }

        if (normalizedValue.isBlank()) {
            return ValidationResult(
                success = false,
                errorMessage = AppContextProvider.getContext().getString(errorMessageRes)
            )
        }

        val letterCount = normalizedValue.count { it.isLetter() }
        val hasInvalidCharacter = !allowedCharactersRegex.matches(normalizedValue)

        // At least two letters are needed across the whole value, so "A" fails while "A B" passes.
        if (letterCount < 2 || hasInvalidCharacter) {
            return ValidationResult(
                success = false,
                errorMessage = AppContextProvider.getContext().getString(errorMessageRes)
            )
        }

        return ValidationResult(success = true)
    }
}
