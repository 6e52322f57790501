package com.selroren.core.ui.utils

import android.annotation.SuppressLint
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Parses the ISO local date-time ("yyyy-MM-dd'T'HH:mm:ss") in the default locale, then formats using the Turkish locale.
 */
@SuppressLint("NewApi")
fun formatOrderDateToUI(date: String): String {
    val dateTime = LocalDateTime.parse(date, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()))
    val formatter = FileUtils.createDateFormatter(Locale("tr"))
    return dateTime.format(formatter)
}
