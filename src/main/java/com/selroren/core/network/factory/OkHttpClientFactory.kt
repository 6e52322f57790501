package com.selroren.core.network.factory

import com.selroren.core.network.config.TimeoutConfig
import com.selroren.core.network.interceptor.AuthInterceptor
import com.selroren.core.network.interceptor.CrashlyticsContextInterceptor
import com.selroren.core.network.interceptor.NetworkDebugNotificationInterceptor
import com.selroren.core.network.interceptor.RequestQueueInterceptor
import com.selroren.core.network.interceptor.RetryInterceptor
import com.selroren.core.network.interceptor.SafeLoggingInterceptor
import com.selroren.core.network.interceptor.TokenRefreshInterceptor
import com.selroren.core.network.interceptor.UrlSanitizingInterceptor
import com.selroren.core.network.model.ServiceGroup
import com.selroren.core.network.ssl.SslErrorInterceptor
import com.selroren.core.network.ssl.SslPinningManager

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.CertificatePinner
import okhttp3.OkHttpClient

/**
 * Factory for creating configured OkHttp clients for each service group.
 */
@Singleton
class OkHttpClientFactory @Inject constructor(
    private val authInterceptor: AuthInterceptor,
    private val tokenRefreshInterceptor: TokenRefreshInterceptor,
    private val retryInterceptor: RetryInterceptor,
    private val requestQueueInterceptor: RequestQueueInterceptor,
    private val crashlyticsContextInterceptor: CrashlyticsContextInterceptor,
    private val networkDebugNotificationInterceptor: NetworkDebugNotificationInterceptor,
    private val safeLoggingInterceptor: SafeLoggingInterceptor,
    private val urlSanitizingInterceptor: UrlSanitizingInterceptor,
    private val sslErrorInterceptor: SslErrorInterceptor,
    private val sslPinningManager: SslPinningManager,
) {
    /**
     * Both client builders share this one set of default timeouts.
     */
    private val timeoutConfig = TimeoutConfig()

    /**
     * Create an OkHttpClient for API calls.
     *
     * Interceptors, in the order they are added:
     * 1. URL sanitization and parsing
     * 2. Crashlytics context tracking
     * 3. DEBUG notifications for network events
     * 4. Retry logic
     * 5. Auth token injection (network interceptor)
     * 6. Token refresh
     * 7. Request queuing
     * 8. Logging (when enabled)
     * 9. SSL error logging (when pinning is used)
     *
     * @param serviceGroup The service group to create the client for.
     * @param enableLogging Whether to enable HTTP request/response logging.
     */
    fun create(serviceGroup: ServiceGroup, enableLogging: Boolean = false): OkHttpClient {
        // Configure safe logging interceptor
        if (enableLogging) safeLoggingInterceptor.isEnabled = true

        val builder = OkHttpClient.Builder()
            .connectTimeout(
                timeoutConfig.connectTimeoutSeconds,
                TimeUnit.SECONDS,
            )
            .readTimeout(
                timeoutConfig.readTimeoutSeconds,
                TimeUnit.SECONDS,
            )
            .writeTimeout(
                timeoutConfig.writeTimeoutSeconds,
                TimeUnit.SECONDS,
            )
            .retryOnConnectionFailure(true)

        // URL sanitization first (normalizes URLs before any processing)
        builder.addInterceptor(urlSanitizingInterceptor)
        // Crashlytics context tracking
        builder.addInterceptor(crashlyticsContextInterceptor)
        // DEBUG notifications for network events
        builder.addInterceptor(networkDebugNotificationInterceptor)
        builder.addInterceptor(retryInterceptor)
        // Add auth interceptor as network interceptor to modify request right before execution
        builder.addNetworkInterceptor(authInterceptor)
        // Token refresh and queuing are added after retry, so every retry attempt passes through
        // them again. authInterceptor is a network interceptor, so it runs after all application
        // interceptors, once per network attempt.
        builder.addInterceptor(tokenRefreshInterceptor)
        builder.addInterceptor(requestQueueInterceptor)

        // Add logging interceptor using SafeLoggingInterceptor
        if (enableLogging) {
            // The logger is an application interceptor, so it never sees what authInterceptor
            // changes later.
            builder.addInterceptor(safeLoggingInterceptor)
        }

        // Configure SSL certificate pinning or a custom SSL socket factory based on the service group
        if (sslPinningManager.shouldUsePinning(serviceGroup)) {
            // Add SSL error logging interceptor for diagnostics
            builder.addInterceptor(sslErrorInterceptor)

            // Apply certificate pinning if SSL pinning is enabled for this service
            sslPinningManager.getCertificatePinner(serviceGroup)?.let { certificatePinner ->
                builder.certificatePinner(certificatePinner)
            }
        } else {
            // Apply custom SSL factory for services that don't use pinning
            sslPinningManager.getSslSocketFactory(serviceGroup)?.let { sslSocketFactory ->
                builder.sslSocketFactory(sslSocketFactory.first, sslSocketFactory.second)
            }
        }

        // A pinned group whose getCertificatePinner returns null gets neither a pinner nor a
        // custom socket factory, so it falls back to the platform's default TLS checks.
        return builder.build()
    }

    /**
     * Create an OkHttpClient for authentication calls.
     *
     * Same as standard client but WITHOUT:
     * - authInterceptor (no auth header injection)
     * - tokenRefreshInterceptor (no 401 handling)
     *
     * Uses SSL error logging and the SELROREN certificate pinner whenever SELROREN is pinned.
     */
    fun createForAuth(enableLogging: Boolean = false): OkHttpClient {
        // Configure safe logging interceptor
        if (enableLogging) safeLoggingInterceptor.isEnabled = true

        // The timeouts and retryOnConnectionFailure match create() so that auth calls fail and
        // retry in the same way as API calls.
        val builder = OkHttpClient.Builder()
            .connectTimeout(
                timeoutConfig.connectTimeoutSeconds,
                TimeUnit.SECONDS,
            )
            .readTimeout(
                timeoutConfig.readTimeoutSeconds,
                TimeUnit.SECONDS,
            )
            .writeTimeout(
                timeoutConfig.writeTimeoutSeconds,
                TimeUnit.SECONDS,
            )
            .retryOnConnectionFailure(true)

        // Add interceptors WITHOUT authInterceptor and tokenRefreshInterceptor
        // URL sanitization first (normalizes URLs before any processing)
        builder.addInterceptor(urlSanitizingInterceptor)
        // Crashlytics context tracking
        builder.addInterceptor(crashlyticsContextInterceptor)
        // DEBUG notifications for network events
        builder.addInterceptor(networkDebugNotificationInterceptor)
        // With no tokenRefreshInterceptor in the chain, a 401 from an auth call reaches the caller
        // unchanged instead of starting a refresh.
        builder.addInterceptor(retryInterceptor)
        builder.addInterceptor(requestQueueInterceptor)

        // Add logging interceptor using SafeLoggingInterceptor
        if (enableLogging) {
            builder.addInterceptor(safeLoggingInterceptor)
        }

        // Add SSL error logging interceptor for diagnostics (not for an overridden, unpinned backend URL)
        if (sslPinningManager.shouldUsePinning(ServiceGroup.SELROREN)) builder.addInterceptor(sslErrorInterceptor)
        // SSL certificate pinning for auth service
        sslPinningManager.getCertificatePinner(ServiceGroup.SELROREN)?.let { certificatePinner ->
            builder.certificatePinner(certificatePinner)
        }

        // The SELROREN pinner is used whatever the caller targets, and no custom socket factory is
        // ever set. A null pinner leaves default TLS.
        return builder.build()
    }
}
