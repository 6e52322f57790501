package com.selroren.core.managers.locale

/**
 * Language code sent with API calls ("lang"), e.g. "tr" or "en". The app binds it to LocaleHelper
 * in CartManagerModule and reads it on every access, so a language switch applies at once.
 */
interface LocaleProvider {
    val language: String

    /** Same value as [language], for callers written against the getter. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("languageValue")
    fun getLanguage(): String = language
}
