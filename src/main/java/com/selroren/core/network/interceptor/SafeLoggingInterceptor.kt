/*
 * Logs HTTP traffic at debug level only while isEnabled is true; otherwise requests pass straight
 * through. An enabled call is sent once, timed and summarised. The received response is then
 * replayed into an HttpLoggingInterceptor at BODY level through a wrapped chain, so full headers
 * and body are logged without a second network call.
 */
package com.selroren.core.network.interceptor

import com.selroren.app.utils.Logger
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Safe Logging Interceptor
 * - isEnabled false iken istekler loglanmadan geçer
 * - Logger.d ile loglar
 * - Logger.e sadece hata durumunda
 */
@Singleton
class SafeLoggingInterceptor @Inject constructor() : Interceptor {

    /**
     * Mutable and off by default. It is read on every call, so toggling it affects only later
     * requests.
     */
    var isEnabled = false
    private val logTag = "OkHttp"

    private val delegate = HttpLoggingInterceptor { message ->
        Logger.d(logTag, message)
    }.apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isEnabled) return chain.proceed(chain.request())

        val request = chain.request()
        val startTime = System.nanoTime()

        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            // Logged at error level and rethrown unchanged; the delegate never sees failed calls.
            Logger.e(logTag, "<-- HTTP FAILED ${request.url}: $e")
            throw e
        }

        val endTime = System.nanoTime()
        // Integer division truncates: 1,999,999 ns is logged as 1ms.
        val durationMs = (endTime - startTime) / 1_000_000

        // Log structured info
        Logger.d(logTag, "--- NETWORK DEBUG START ---")
        Logger.d(logTag, "URL: ${request.url}")
        Logger.d(logTag, "Method: ${request.method}")
        Logger.d(logTag, "Protocol: ${response.protocol}")
        Logger.d(logTag, "Status Code: ${response.code}")
        Logger.d(logTag, "Duration: ${durationMs}ms")
        Logger.d(logTag, "--- NETWORK DEBUG END ---")

        // The wrapper's proceed ignores its argument and returns the response already received, so
        // the delegate logs the original exchange.
        return delegate.intercept(object : Interceptor.Chain by chain {
            override fun request(): Request = request
            override fun proceed(request: Request): Response = response
        })
    }
}
