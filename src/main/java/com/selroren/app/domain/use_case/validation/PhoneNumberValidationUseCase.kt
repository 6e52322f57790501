/*
 * Accepts a trimmed phone number of at least ten characters whose first character is a digit other
 * than zero. Every failure returns the same invalid-phone message.
 */
package com.selroren.app.domain.use_case.validation

import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.resources.R
import javax.inject.Inject

class PhoneNumberValidationUseCase @Inject constructor() {

    operator fun invoke(phoneNumber: String): ValidationResult {
        val normalizedPhone = phoneNumber.trim()
        if (normalizedPhone.isBlank()) {
            return ValidationResult(
                success = false,
                errorMessage = AppContextProvider.getContext().getString(R.string.error_invalid_phone)
            )
        }

        // Length counts characters, not digits, so spaces or dashes inside the number add to it.
        if (normalizedPhone.length < 10) {
            return ValidationResult(
                success = false,
                errorMessage = AppContextProvider.getContext().getString(R.string.error_invalid_phone)
            )
        }

        // A leading + or other non-digit gives null, and a leading 0 gives 0; both are rejected.
        // So "0123456789" fails while "1234567890" passes.
        val firstDigit = normalizedPhone.firstOrNull()?.digitToIntOrNull()
        if (firstDigit == 0 || firstDigit == null) {
            return ValidationResult(
                success = false,
                errorMessage = AppContextProvider.getContext().getString(R.string.error_invalid_phone)
            )
        }

        return ValidationResult(success = true)
    }
}
