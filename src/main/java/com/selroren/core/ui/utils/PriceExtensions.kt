/*
 * Formats a nullable Double as a Turkish-style price with two decimals, treating null as zero:
 * 1234.5 gives ₺1.234,50.
 */
package com.selroren.core.ui.utils

import java.text.NumberFormat
import java.util.Locale

fun Double?.toCurrencyPrice(currency: String = "₺"): String {
    val price = this ?: 0.0
    val nf = NumberFormat.getNumberInstance(Locale.forLanguageTag("tr-TR"))
    nf.minimumFractionDigits = 2
    nf.maximumFractionDigits = 2
    return "$currency${nf.format(price)}"
}
