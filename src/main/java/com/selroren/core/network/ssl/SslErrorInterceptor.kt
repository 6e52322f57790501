/*
 * Retries requests that fail with certificate-related TLS errors. On such a failure, intercept
 * sends the request to handleSslError, which puts the host into fallback mode through the pinning
 * manager. retryWithPinnedTrustFallback then re-executes the same request on a one-off client
 * whose trust manager accepts only chains anchored at a configured SPKI pin. Other TLS errors
 * propagate unchanged. An out-of-range port error is rewrapped as an IOException.
 */
package com.selroren.core.network.ssl

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.selroren.core.network.interceptor.AuthInterceptor
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

@Singleton
class SslErrorInterceptor @Inject constructor(
    private val sslPinningManager: SslPinningManager,
    private val authInterceptor: AuthInterceptor,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val host = originalRequest.url.host

        // Handshake and peer-verification failures always go to the fallback. They are subclasses
        // of SSLException, so they are caught first. A generic SSLException goes to the fallback
        // only if its message looks certificate-related.
        return try {
            // Try the request first
            chain.proceed(originalRequest)
        } catch (e: SSLHandshakeException) {
            // Handle SSL handshake failure
            handleSslError(chain, host, e)
        } catch (e: SSLPeerUnverifiedException) {
            // Handle certificate verification failure
            handleSslError(chain, host, e)
        } catch (e: SSLException) {
            // Other SSL-related errors
            if (isCertificateError(e)) {
                handleSslError(chain, host, e)
            } else {
                throw e // Re-throw non-certificate SSL errors
            }
        } catch (e: IllegalArgumentException) {
            // Matching is on message text. This case becomes an IOException carrying a redacted
            // URL, and any other IllegalArgumentException is rethrown unchanged.
            if (e.message?.contains("port out of range") == true) {
                throw IOException(
                    "Invalid network endpoint for ${originalRequest.url.redact()}",
                    e,
                )
            }
            throw e
        }
    }

    private fun handleSslError(chain: Interceptor.Chain, host: String, originalException: Exception): Response {
        // Only the first failure inside a window is reported, so repeated failures during fallback
        // neither extend the 24-hour expiry nor emit more events.
        if (!sslPinningManager.isInFallbackMode(host)) {
            sslPinningManager.reportSslError(host)
        }
        return retryWithPinnedTrustFallback(chain, host, originalException)
    }

    private fun isCertificateError(e: SSLException): Boolean {
        // A null message counts as non-certificate, so the caller rethrows. The test is a
        // lowercase substring match; for example, "Trust anchor not found" matches via "trust".
        val message = e.message?.lowercase() ?: return false
        return message.contains("certificate") ||
                message.contains("pinning") ||
                message.contains("trust") ||
                message.contains("handshake")
    }

    private fun retryWithPinnedTrustFallback(
        chain: Interceptor.Chain,
        host: String,
        originalException: Exception,
    ): Response {
        // Without pins there is nothing to anchor on, so the original exception is wrapped and the
        // request fails.
        val fallbackConfig = sslPinningManager.getPinnedFallbackConfig(host)
            ?: throw IOException(
                "SSL fallback unavailable for $host: no configured SPKI pins",
                originalException,
            )

        // Build a separate OkHttpClient with the timeouts of the original chain
        val client = OkHttpClient.Builder()
            // Set timeouts from the original chain
            .connectTimeout(chain.connectTimeoutMillis().toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(chain.readTimeoutMillis().toLong(), TimeUnit.MILLISECONDS)
            .writeTimeout(chain.writeTimeoutMillis().toLong(), TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            // Trust only peers whose chain contains one of the configured SPKI pins
            .sslSocketFactory(
                fallbackConfig.sslSocketFactory,
                fallbackConfig.trustManager,
            )
            .apply {
                // Add auth interceptor to preserve authentication, but exclude it for OAuth2 token endpoint
                val requestUrl = chain.request().url
                if (!requestUrl.encodedPath.endsWith("/authorizationserver/oauth/token")) {
                    addNetworkInterceptor(authInterceptor)
                }
            }
            .build()

        // Runs synchronously through the Firebase performance wrapper. The response handed back up
        // the outer chain comes from this client, not from chain.proceed.
        return FirebasePerfOkHttpClient.execute(client.newCall(chain.request()))
    }
}
