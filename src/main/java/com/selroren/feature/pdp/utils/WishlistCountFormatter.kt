/*
 * Shortens a favourite count to Turkish-style text with a unit suffix, dividing by 1000 per unit
 * and then formatting with a comma as the decimal separator.
 */
package com.selroren.feature.pdp.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs

/**
 * Favori sayısını kısaltılmış haliyle formatlar.
 *
 * Örnek çıktılar:
 * - 999 -> "999"
 * - 1_496 -> "1,5B"
 * - 1_496_000 -> "1,5Mn"
 */
fun formatWishlistCount(count: Int): String {
    // Negative counts are shown as "0".
    val safeValue = count.coerceAtLeast(0)
    if (safeValue < 1000) return safeValue.toString()

    val suffixes = arrayOf("", "B", "Mn", "Mr")
    var value = safeValue.toDouble()
    var unitIndex = 0

    // The loop stops at "Mr", so large values keep that suffix: Int.MAX_VALUE gives "2,1Mr".
    while (value >= 1000 && unitIndex < suffixes.lastIndex) {
        value /= 1000
        unitIndex++
    }

    // 999.5+ seviyelerinde rounding ile 1000'e taşıp yanlış birim seçilmesini önler.
    if (value >= 999.5 && unitIndex < suffixes.lastIndex) {
        value /= 1000
        unitIndex++
    }

    // Values of 100 or more drop the decimal digit, so 123_456 prints "123B".
    val pattern = if (abs(value) >= 100.0) "#,##0" else "#,##0.#"
    val symbols = DecimalFormatSymbols(Locale.forLanguageTag("tr-TR")).apply {
        decimalSeparator = ','
        groupingSeparator = '.'
    }
    val formatter = DecimalFormat(pattern, symbols)

    return formatter.format(value) + suffixes[unitIndex]
}
