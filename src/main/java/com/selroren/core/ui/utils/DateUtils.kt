package com.selroren.core.ui.utils

import android.annotation.SuppressLint
import com.google.firebase.heartbeatinfo.c
import java.time.LocalDateTime
import java.util.Locale

/**
 * Parses with the c.n formatter for the default locale, then formats using the Turkish locale.
 */
@SuppressLint("NewApi")
fun formatOrderDateToUI(date: String): String {
    val dateTime = LocalDateTime.parse(date, c.n(Locale.getDefault()))
    val formatter = FileUtils.createDateFormatter(Locale("tr"))
    return dateTime.format(formatter)
}
