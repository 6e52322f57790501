/*
 * Checks that formatOrderDateToUI turns a backend ISO date-time into day, Turkish month name, year
 * and Turkish weekday, dropping the time of day.
 */
package com.selroren.core.ui.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class DateUtilsTest {

    @Test
    fun orderDateFromTheBackendIsShownWithTurkishMonthAndWeekday() {
        assertEquals("26 Şubat 2025 Çarşamba", formatOrderDateToUI("2025-02-26T13:13:00"))
    }
}
