package com.selroren.app.ui.more.screens.help

/**
 * Provides the current app locale.
 */
interface AppLocaleProvider {
    /**
     * Returns the locale as a plain String, not a Locale object, so any parsing is left to
     * callers.
     */
    fun current(): String
}
