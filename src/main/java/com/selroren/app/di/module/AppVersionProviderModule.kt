/*
 * Provides the network layer with the app version and current language, plus the settings and
 * intents behind network debug notifications. versionName and versionCode are read from
 * BuildConfig once, when the provider object is built, while the language is looked up again on
 * every read. The debug provider enables its bug-report action only when the build flag allows it
 * and remote config does not turn it off. Each bug-report PendingIntent is a broadcast to
 * NetworkDebugBugReportReceiver that carries the request and response details, with its own
 * request code taken from a shared counter.
 */
package com.selroren.app.di.module

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.selroren.app.BuildConfig
import com.selroren.app.receiver.NetworkDebugBugReportReceiver
import com.selroren.app.utils.LocaleHelper
import com.selroren.core.managers.config.RemoteConfigProvider
import com.selroren.core.network.interceptor.AppVersionProvider
import com.selroren.core.network.interceptor.NetworkDebugNotificationConfigProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Singleton

/**
 * Hilt module that provides the AppVersionProvider and NetworkDebugNotificationConfigProvider implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppVersionProviderModule {
    /**
     * Because incrementAndGet is used, the first code handed out is 9001. Distinct codes stop a
     * later intent's extras from overwriting an earlier one's under FLAG_UPDATE_CURRENT.
     */
    private val pendingIntentRequestCode = AtomicInteger(9000)

    @Provides
    @Singleton
    fun provideAppVersionProvider(@ApplicationContext context: Context): AppVersionProvider {
        return object : AppVersionProvider {
            /**
             * These values are fixed when the singleton is created.
             */
            override val versionName: String = BuildConfig.VERSION_NAME

            override val versionCode: Int = BuildConfig.VERSION_CODE

            /**
             * The custom getter means a locale change shows up on the next read.
             */
            override val currentLanguage: String get() {
                return LocaleHelper.getLocale(context)
            }
        }
    }

    @Provides
    @Singleton
    fun provideNetworkDebugNotificationConfigProvider(
        @ApplicationContext context: Context,
        remoteConfigProvider: RemoteConfigProvider?
    ): NetworkDebugNotificationConfigProvider {
        return object : NetworkDebugNotificationConfigProvider {
            override fun isEnabled(): Boolean = BuildConfig.NETWORK_DEBUG_NOTIFICATIONS_VARIANT

            override fun isBugReportActionEnabled(): Boolean {
                // With no remote config provider the value defaults to true. For example, if the
                // build flag is true and the provider is null, the result is true; if the build
                // flag is false, the result is always false.
                return isEnabled() && (remoteConfigProvider?.internalBugReportToolsEnabled ?: true)
            }

            override fun createBugReportPendingIntent(
                requestUrl: String,
                requestMethod: String,
                requestPath: String,
                requestHeaders: List<String>,
                requestBodySnippet: String,
                responseInfo: String,
                durationMs: Long
            ): PendingIntent {
                val intent = Intent(context, NetworkDebugBugReportReceiver::class.java).apply {
                    // The action and the extra keys are plain string literals, so anything reading
                    // this intent must use the same text.
                    action = "com.selroren.app.action.SEND_NETWORK_DEBUG_BUG"
                    putExtra("extra_request_url", requestUrl)
                    putExtra("extra_request_method", requestMethod)
                    putExtra("extra_request_path", requestPath)
                    // The list is copied into an ArrayList because putStringArrayListExtra accepts
                    // only that type.
                    putStringArrayListExtra(
                        "extra_request_headers",
                        ArrayList(requestHeaders)
                    )
                    putExtra("extra_request_body", requestBodySnippet)
                    putExtra("extra_response_info", responseInfo)
                    putExtra("extra_duration_ms", durationMs)
                }

                // FLAG_IMMUTABLE keeps the holder of the PendingIntent from changing these extras.
                return PendingIntent.getBroadcast(
                    context,
                    nextRequestCode(),
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
        }
    }

    /**
     * Safe to call from many threads at once. Past Int.MAX_VALUE the counter wraps around to
     * negative values.
     */
    private fun nextRequestCode(): Int = pendingIntentRequestCode.incrementAndGet()
}
