/*
 * Wraps static app helpers and platform calls behind small interfaces so More-section screens can
 * have them injected. Locale, email check and help content each come from an anonymous singleton
 * object, and the IO dispatcher is exposed under a qualifier.
 */
package com.selroren.app.di

import android.util.Patterns

import com.selroren.app.managers.HelpManager
import com.selroren.app.ui.more.screens.e_news.EmailValidator
import com.selroren.app.ui.more.screens.help.AppLocaleProvider
import com.selroren.app.ui.more.screens.help.HelpContentCache
import com.selroren.app.utils.LocaleHelper
import com.selroren.core.data.ui_model.HelpScreenContentUIModel

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
@InstallIn(SingletonComponent::class)
object MoreTestabilityModule {
    @Provides
    @Singleton
    fun provideAppLocaleProvider(): AppLocaleProvider {
        return object : AppLocaleProvider {
            /**
             * Reads the locale on every call, so later locale changes show through the same
             * singleton.
             */
            override fun current(): String = LocaleHelper.getLocale()
        }
    }

    @Provides
    @Singleton
    fun provideEmailValidator(): EmailValidator {
        return object : EmailValidator {
            override fun isValid(email: String): Boolean =
                Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }
    }

    @Provides
    @Singleton
    fun provideHelpContentCache(): HelpContentCache {
        return object : HelpContentCache {
            /**
             * Returns null when HelpManager has no instance or no cached help data.
             */
            override fun get(): HelpScreenContentUIModel? =
                HelpManager.getInstance()?.helpScreenData
        }
    }

    /**
     * Unscoped, but Dispatchers.IO is itself one shared object.
     */
    @Provides
    @MoreIoDispatcher
    fun provideMoreIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
