/*
 * Masks the middle of inputs longer than eight characters, then groups the result into
 * space-separated blocks of four.
 */
package com.selroren.core.data.utils

fun maskAndFormatString(input: String): String {
    if (input.length > 8) {
        val preservedStart = input.take(6)
        val preservedEnd = input.substring(input.length - 2)
        val maskedMiddle = "*".repeat(input.length - 8)
        val fullMasked = preservedStart + maskedMiddle + preservedEnd
        // For example, "1234567890" keeps six and two characters around two stars and becomes
        // "1234 56** 90".
        return fullMasked.replace(Regex("(.{4})"), "$1 ").trim()
    } else {
        return input.replace(Regex("(.{4})"), "$1 ").trim()
    }
}
