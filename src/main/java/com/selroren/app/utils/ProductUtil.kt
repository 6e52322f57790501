package com.selroren.app.utils

import java.text.DecimalFormat
import java.util.Currency

/**
 * Utility class for product-related operations
 */
object ProductUtil {
    
    /**
     * Gets formatted price string from price value and currency ISO code
     * @param priceValue The numeric price value
     * @param currencyIso The ISO currency code (e.g., "TRY", "USD")
     * @return Formatted price string with currency symbol, or empty string if either argument is null
     */
    @JvmStatic
    fun getPrice(priceValue: Double?, currencyIso: String?): String {
        // Currency.getInstance throws IllegalArgumentException for a code that is not ISO 4217, so
        // only null skips formatting.
        return if (priceValue != null && currencyIso != null) {
            val currency = Currency.getInstance(currencyIso)
            // Gives up to four decimals with no trailing zeros. For example, 10.0 gives "10" and
            // 12.34567 gives "12.3457", using the locale's separator.
            val priceVal = DecimalFormat("0.####").format(priceValue)
            "${currency.symbol}$priceVal"
        } else {
            ""
        }
    }
}
