/*
 * Holds customer profile strings, each defaulting to empty; getBirthDate parses birthDate with a
 * caller-given pattern and rewrites it as dd.MM.yyyy.
 */
package com.selroren.core.data.ui_model.register

import java.text.SimpleDateFormat
import java.util.Locale

data class SocialMediaCustomerInfoModel(
    val birthDate: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val phoneNumber: String = "",
    val gender: String = "",
    val uid: String = ""
) {
    /**
     * With the default pattern, "1990-05-14T10:30:00" becomes "14.05.1990". An empty birthDate,
     * text that fails to parse, or a null pattern (the SimpleDateFormat constructor throws) all
     * end in the catch and return an empty string.
     */
    fun getBirthDate(formatPattern: String?="yyyy-MM-dd'T'hh:mm:ss"): String {
        try {
            if (this.birthDate.isNotEmpty()) {
                val inputFormat = SimpleDateFormat(formatPattern, Locale.US)
                val outputFormat = SimpleDateFormat("dd.MM.yyyy", Locale.US)
                val birthDate = inputFormat.parse(this.birthDate)
                return birthDate?.let { outputFormat.format(it) } ?: ""
            }
        } catch (_: Exception) {}

        return ""
    }
}
