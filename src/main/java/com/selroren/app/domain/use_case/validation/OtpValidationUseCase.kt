/*
 * Accepts any code of six or more characters, and empty input fails. Only the length is checked,
 * so letters or a longer string still pass.
 */
package com.selroren.app.domain.use_case.validation

import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.resources.R
import javax.inject.Inject

class OtpValidationUseCase @Inject constructor() {

    operator fun invoke(otp: String): ValidationResult {
        if (otp.length < 6) {
            return ValidationResult(
                success = false,
                errorMessage = AppContextProvider.getContext().getString(R.string.please_enter_your_code_completely)
            )
        }

        return ValidationResult(success = true)
    }
}
