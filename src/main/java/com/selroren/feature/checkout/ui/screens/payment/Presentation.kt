package com.selroren.feature.checkout.ui.screens.payment

import java.text.NumberFormat
import java.util.Locale

/**
 * Text for card points, in the form the card point endpoint labels them: Turkish grouping, two
 * decimals and "TL", e.g. 1234.5 gives "1.234,50 TL".
 */
object Presentation {
    fun getCurrencyForCardPoint(value: Double): String {
        val format = NumberFormat.getNumberInstance(Locale("tr", "TR")).apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }
        return format.format(value) + " TL"
    }
}
