/*
 * Normalizes profile values for requests: birth dates are re-emitted in one UTC pattern and phone
 * numbers are cut down to digits. A date is tried first against offset-free patterns in the device
 * zone and then against offset patterns, each in the US locale before the default one; the first
 * strict parse that covers the whole string wins. Null, blank or unparseable input is returned
 * unchanged.
 */
package com.selroren.core.data.request

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object ProfileRequestFormatters {
    private const val SERVER_BIRTH_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ"
    private val UTC_TIME_ZONE = TimeZone.getTimeZone("UTC")
    private val LOCAL_TIME_ZONE = TimeZone.getDefault()

    @JvmStatic
    fun normalizeBirthDate(birthDate: String?): String? {
        if (birthDate.isNullOrBlank()) {
            return birthDate
        }

        // Unreadable dates pass through as given rather than failing.
        val parsedDate = parseBirthDate(birthDate) ?: return birthDate

        // For example, a local 1990-05-01T00:00:00 in UTC+3 becomes 1990-04-30T21:00:00+0000.
        return SimpleDateFormat(SERVER_BIRTH_DATE_PATTERN, Locale.US).apply {
            timeZone = UTC_TIME_ZONE
        }.format(parsedDate)
    }

    @JvmStatic
    fun normalizeBirthDateOrEmpty(birthDate: String?): String {
        // Null and blank results both become an empty string.
        return normalizeBirthDate(birthDate)?.takeIf { it.isNotBlank() }.orEmpty()
    }

    @JvmStatic
    fun normalizePhoneNumber(phoneNumber: String?): String? {
        if (phoneNumber.isNullOrBlank()) {
            return phoneNumber
        }

        val digitsOnly = buildString {
            phoneNumber.forEach { character ->
                if (character.isDigit()) {
                    append(character)
                }
            }
        }

        // Keeps at most the last ten digits: "+90 532 123 45 67" has 12 digits and becomes
        // "5321234567"; shorter runs return as they are, and the result is empty if the input had
        // no digits.
        return when {
            digitsOnly.length > 10 -> digitsOnly.takeLast(10)
            digitsOnly.length == 11 && digitsOnly.startsWith("0") -> digitsOnly.substring(1)
            else -> digitsOnly
        }
    }

    private fun parseBirthDate(rawValue: String): Date? {
        val trimmedValue = rawValue.trim()
        val plainDatePatterns = listOf(
            "ddMMyyyy",
            "dd.MM.yyyy",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "MMM d, yyyy, h:mm:ss a",
            "MMM dd, yyyy, h:mm:ss a"
        )
        val zonedDatePatterns = listOf(
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mm:ssX",
            "yyyy-MM-dd'T'HH:mm:ssXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX"
        )

        // The US locale goes first so English month names parse whatever the device language is.
        plainDatePatterns.forEach { pattern ->
            parseWithPattern(trimmedValue, pattern, Locale.US, LOCAL_TIME_ZONE)?.let { return it }
            parseWithPattern(trimmedValue, pattern, Locale.getDefault(), LOCAL_TIME_ZONE)?.let {
                return it
            }
        }

        zonedDatePatterns.forEach { pattern ->
            parseWithPattern(trimmedValue, pattern, Locale.US, UTC_TIME_ZONE)?.let { return it }
            parseWithPattern(trimmedValue, pattern, Locale.getDefault(), UTC_TIME_ZONE)?.let {
                return it
            }
        }

        return null
    }

    private fun parseWithPattern(
        value: String,
        pattern: String,
        locale: Locale,
        timeZone: TimeZone
    ): Date? {
        val formatter = runCatching {
            SimpleDateFormat(pattern, locale).apply {
                // Strict mode rejects values like day 32 instead of rolling them over into the
                // next month.
                isLenient = false
                this.timeZone = timeZone
            }
        }.getOrNull() ?: return null

        // ParsePosition makes parse return null instead of throwing and records how far it read.
        val position = ParsePosition(0)
        val parsedDate = runCatching {
            (formatter.parse(value, position))
        }.getOrNull()

        // Only accept a parse that consumed the whole input.
        return parsedDate?.takeIf { position.index == value.length }
    }
}
