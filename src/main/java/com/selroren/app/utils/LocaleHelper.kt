/*
 * Stores the chosen UI language in default shared preferences and produces Context objects whose
 * resources use it. onAttach reads the saved tag, defaulting to "tr", and hands it to setLocale,
 * which persists it before building a configuration context. As a side effect, the JVM default
 * Locale is also replaced. Both getLocale overloads read the same preference key.
 */
package com.selroren.app.utils

import android.content.Context
import android.content.res.Configuration
import androidx.preference.PreferenceManager
import com.selroren.core.data.context.AppContextProvider
import java.util.Locale

object LocaleHelper {
  const val DEFAULT_LANGUAGE = "tr"
  const val LANGUAGE_EN = "en"
  private const val SELECTED_LANGUAGE = "Locale.Helper.Selected.Language"

  @JvmStatic fun onAttach(context: Context): Context {
    val lang = getLocale(context)
    return setLocale(context, lang)
  }

  /**
   * Same lookup as getLocale(context), but against the context returned by AppContextProvider.
   */
  @JvmStatic fun getLocale(): String {
    val prefs = PreferenceManager.getDefaultSharedPreferences(AppContextProvider.getContext())
    return prefs.getString(SELECTED_LANGUAGE, DEFAULT_LANGUAGE) ?: DEFAULT_LANGUAGE
  }

  private fun persist(context: Context, language: String) {
    val prefs = PreferenceManager.getDefaultSharedPreferences(context)
    val editor = prefs.edit()
    editor.putString(SELECTED_LANGUAGE, language)
    // apply() updates the in-memory preferences at once and writes to disk in the background, so a
    // following getLocale already sees the new value.
    editor.apply()
  }

  @JvmStatic fun setLocale(context: Context, language: String): Context {
    persist(context, language)
    return updateResources(context, language)
  }

  private fun updateResources(context: Context, language: String): Context {
    val locale = Locale(language)
    Locale.setDefault(locale)
    // Copies the current configuration instead of editing it in place. Only the returned context
    // carries the new locale, so callers must use the return value.
    val configuration = Configuration(context.resources.configuration)
    configuration.setLocale(locale)
    configuration.setLayoutDirection(locale)
    return context.createConfigurationContext(configuration)
  }

  /**
   * Unlike updateResources, this mutates the context's own resources configuration in place and
   * returns the same context object.
   */
  @Suppress("deprecation")
  private fun updateResourcesLegacy(context: Context, language: String): Context {
    val locale = Locale(language)
    Locale.setDefault(locale)
    val resources = context.resources
    val configuration = resources.configuration
    configuration.locale = locale
    configuration.setLayoutDirection(locale)
    resources.updateConfiguration(configuration, resources.displayMetrics)
    return context
  }

  @JvmStatic fun getLocale(context: Context): String {
    val prefs = PreferenceManager.getDefaultSharedPreferences(context)
    return prefs.getString(SELECTED_LANGUAGE, DEFAULT_LANGUAGE) ?: DEFAULT_LANGUAGE
  }
}
