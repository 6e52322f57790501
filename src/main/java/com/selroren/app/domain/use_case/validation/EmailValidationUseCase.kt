/*
 * Validates an email address in two stages: blank input returns the mail_error message, and text
 * that does not match returns a separate invalid-email message.
 */
package com.selroren.app.domain.use_case.validation

import android.util.Patterns
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.resources.R
import javax.inject.Inject

class EmailValidationUseCase @Inject constructor() {

    operator fun invoke(email: String): ValidationResult {
        if (email.isBlank()) {
            return ValidationResult(
                success = false,
                errorMessage = AppContextProvider.getContext().getString(R.string.mail_error)
            )
        }

        // matches() requires Android's Patterns.EMAIL_ADDRESS to cover the whole string, so
        // surrounding spaces cause a failure.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return ValidationResult(
                success = false,
                errorMessage = AppContextProvider.getContext().getString(R.string.error_invalid_email)
            )
        }

        return ValidationResult(success = true)
    }
}
