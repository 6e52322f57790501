/*
 * Carries a validation outcome: a success flag plus an optional message and list of failed rule
 * types, both null unless supplied.
 */
package com.selroren.app.domain.use_case.validation

data class ValidationResult(
    val success: Boolean,
    val errorMessage: String? = null,
    val errorValidationTypes: List<ValidationErrorType>? = null
) {

    enum class ValidationErrorType {
        EIGHT_CHARECTERS,
        ONE_CAPITAL_LETTER,
        ONE_LOWER_LETTER,
        ONE_NUMBER,
        SAME_PASSWORD
    }
}
