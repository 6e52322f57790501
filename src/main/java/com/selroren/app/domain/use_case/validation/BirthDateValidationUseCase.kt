/*
 * Checks a birth date of eight or more characters and returns a ValidationResult: day from the
 * first two characters, month from the next two, year from the last four. Format, range and
 * calendar faults return the required message. Only a date less than eighteen years before today
 * returns the ineligible message.
 */
package com.selroren.app.domain.use_case.validation

import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.resources.R
import java.util.Calendar
import javax.inject.Inject

@Deprecated("As of v2.5.0, error checks are provided via service connection.")
class BirthDateValidationUseCase @Inject constructor() {

    operator fun invoke(birthDate: String): ValidationResult {
        val requiredMessage = AppContextProvider.getContext().getString(R.string.user_login_screen_invalid_user_birthday_message)
        val ineligibleMessage = AppContextProvider.getContext().getString(R.string.error_invalid_birthdate)

        if (birthDate.isBlank()) {
            return ValidationResult(
                success = false,
                errorMessage = requiredMessage
            )
        }

        // Shorter input cannot hold a day, month and year. Longer input still reads the year from
        // its last four characters, but "15/06/1990" fails at the month parse because "/0" is not
        // a number.
        if (birthDate.length < 8) {
            return ValidationResult(
                success = false,
                errorMessage = requiredMessage
            )
        }

        val day = birthDate.take(2).toIntOrNull()
            ?: return ValidationResult(
                success = false,
                errorMessage = requiredMessage
            )
        val month = birthDate.substring(2, 4).toIntOrNull()
            ?: return ValidationResult(
                success = false,
                errorMessage = requiredMessage
            )
        val year = birthDate.takeLast(4).toIntOrNull()
            ?: return ValidationResult(
                success = false,
                errorMessage = requiredMessage
            )

        val minYear = 1900
        // The year must lie between 1900 and the current calendar year, inclusive, before any
        // calendar is built.
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        if (year < minYear || year > currentYear) {
            return ValidationResult(success = false, errorMessage = requiredMessage)
        }

        val birthCalendar = Calendar.getInstance().apply {
            // Non-lenient mode makes an impossible date such as 31 February throw instead of
            // rolling over. The month field is zero-based, so input 06 is stored as 5.
            isLenient = false
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month - 1)
            set(Calendar.DAY_OF_MONTH, day)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        val todayCalendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        // Reading time forces the non-lenient calendar to compute its fields, and that is where an
        // invalid day or month throws IllegalArgumentException.
        try {
            birthCalendar.time
        } catch (e: IllegalArgumentException) {
            return ValidationResult(success = false, errorMessage = requiredMessage)
        }

        if (birthCalendar.after(todayCalendar)) {
            return ValidationResult(success = false, errorMessage = requiredMessage)
        }

        // This is today at midnight minus 18 years, and a birth date after it means the person is
        // under 18. Someone born one day after this date fails; someone born exactly on it passes.
        val minAgeCalendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.YEAR, -18)
        }

        if (birthCalendar.after(minAgeCalendar)) {
            return ValidationResult(success = false, errorMessage = ineligibleMessage)
        }

        val minDateCalendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            set(Calendar.YEAR, minYear)
            set(Calendar.MONTH, Calendar.JANUARY)
            set(Calendar.DAY_OF_MONTH, 1)
        }

        if (birthCalendar.before(minDateCalendar)) {
            return ValidationResult(success = false, errorMessage = requiredMessage)
        }

        return ValidationResult(success = true)
    }
}
