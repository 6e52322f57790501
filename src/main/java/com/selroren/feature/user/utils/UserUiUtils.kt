/*
 * Stand-alone helpers for user screens that share no state: reading a leading number from text,
 * reformatting dates, turning HTML into plain text, building the gender choices from string
 * resources, and choosing a check-user pop-up type from an error message.
 */
package com.selroren.feature.user.utils

import android.text.Html
import com.selroren.app.ui.user.check_user.enums.CheckUserPopUpType
import com.selroren.app.utils.UserRegisterGenderModel
import com.selroren.core.data.context.AppContextProvider
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.Objects

fun extractActionValue(text: String): String? {
    // Only digits at the very start count, so "12abc" gives "12" and "a12" gives null.
    val regex = "^\\d+".toRegex()
    return regex.find(text)?.value
}


fun String.formatBirthDate(): String {
    // Eight digits in a row become dd.MM.yyyy, so "01022000" becomes "01.02.2000". Text without
    // such a run is returned unchanged.
    val regex = "(\\d{2})(\\d{2})(\\d{4})".toRegex()
    return this.replace(regex, "$1.$2.$3")
}

//26.02.2025 13:13 in format=> 17 Ekim 2022 11:01
fun formatNotificationDateToUI(date: String): String {
    return try {
        val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm", Locale.getDefault())

        val parsedDate = LocalDateTime.parse(
            date, formatter
        )

        val turkishFormatter = DateTimeFormatter.ofPattern("d MMMM yyyy HH:mm", Locale("tr"))
        parsedDate.format(turkishFormatter)
    } catch (e: Throwable) {
        // Any parse failure returns the input as it was, so callers always get a string back.
        date
    }
}

fun String?.fromHtmlToText() = Html.fromHtml(
    this ?: "", Html.FROM_HTML_MODE_LEGACY
).toString()

fun getGenders(): List<UserRegisterGenderModel> {
    // The order is fixed as female, male, unknown, and FEMALE is the only entry created with true.
    val genderList = listOf(
        UserRegisterGenderModel(
            Objects.requireNonNull(
                AppContextProvider.getContext().getString(com.selroren.core.resources.R.string.female)
            ), "FEMALE", true
        ),
        UserRegisterGenderModel(
            Objects.requireNonNull(
                AppContextProvider.getContext().getString(com.selroren.core.resources.R.string.male)
            ), "MALE", false
        ),
        UserRegisterGenderModel(
            Objects.requireNonNull(
                AppContextProvider.getContext().getString(com.selroren.core.resources.R.string.unknown)
            ), "UNKNOWN", false
        )
    )
    return genderList
}


/**
 * Checks run in order and the first match wins, so a message containing both "password" and
 * "e-mail" gives PASSWORD. A message that matches none of them gives NEUTRAL.
 */
fun returnCheckUserPopUpType(errorMessage: String) = when {
    errorMessage.lowercase()
        .let {
            it.contains("şifre")
                    || it.contains("sifre")
                    || it.contains("password")
                    || it.contains("invalid_grant")
        } -> {
    CheckUserPopUpType.PASSWORD
}

    errorMessage.lowercase()
        .contains("pasif") || errorMessage.lowercase().contains("passive") -> {
        CheckUserPopUpType.PASSIVE_ACCOUNT
    }

    errorMessage.lowercase()
        .let {
            it.contains("bu e-mail adresi kayıtlıdır.")
                    || it.contains("e-mail")
        } -> {
        CheckUserPopUpType.REGISTERED_MAIL
    }

    else -> {
        CheckUserPopUpType.NEUTRAL
    }
}
