/*
 * Process-wide switch that gates analytics debug output. While the flag is false, log, bundle
 * dumps and toasts return without doing anything.
 */
package com.selroren.core.analytics.util

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import com.selroren.app.utils.Logger
import com.selroren.core.data.context.AppContextProvider

object AnalyticsDebugUtil {
    private const val TAG = "Analytics"
    private var isDebugMode = false

    /**
     * Both initialize overloads and setDebugMode only write the flag, so the last call wins.
     */
    fun initialize(context: Context, isDebug: Boolean) {
        isDebugMode = isDebug
    }

    fun initialize(isDebug: Boolean) {
        isDebugMode = isDebug
    }

    fun setDebugMode(enabled: Boolean) {
        isDebugMode = enabled
    }

    fun isDebugModeEnabled(): Boolean = isDebugMode

    fun log(message: String) {
        if (isDebugMode) {
            Logger.d(TAG, message)
        }
    }

    /**
     * Logs the bundle one "key = value" line a key, in debug mode only.
     */
    fun printBundleContent(bundle: Bundle) {
        if (!isDebugMode) return
        // Bundle.get(key) is deprecated, hence the suppression; each value prints through its
        // toString.
        @Suppress("DEPRECATION")
        bundle.keySet().forEach { key -> Logger.d(TAG, "$key = ${bundle.get(key)}") }
    }

    fun showDebugToast(message: String) {
        if (!isDebugMode) return
        Logger.d(TAG, message)
        // The toast needs an initialized AppContextProvider; if getContext throws, the exception
        // is caught and logged as a warning instead.
        try {
            Toast.makeText(AppContextProvider.getContext(), message, Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            Logger.w(TAG, "Unable to show analytics debug toast", e)
        }
    }
}
