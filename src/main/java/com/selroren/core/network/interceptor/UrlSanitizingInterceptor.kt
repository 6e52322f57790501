/*
 * Rewrites outgoing requests whose host ends in ".shop.example" so that the encoded path has no
 * repeated slashes and no trailing slash. Requests to other hosts, and requests whose path is
 * already normalized, are forwarded unchanged. Only the path is rebuilt, so the query and the
 * other URL parts stay as they are.
 */
package com.selroren.core.network.interceptor

import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Collapses duplicate slashes in backend URL paths and drops a trailing slash.
 */
@Singleton
class UrlSanitizingInterceptor @Inject constructor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val originalUrl = originalRequest.url

        if (!shouldSanitizeHost(originalUrl.host)) {
            return chain.proceed(originalRequest)
        }

        val sanitizedUrl = sanitizeUrl(originalUrl)
        // Passes the original request through when normalization changed nothing, which avoids
        // building a copy.
        if (sanitizedUrl == originalUrl) {
            return chain.proceed(originalRequest)
        }

        val sanitizedRequest = originalRequest.newBuilder()
            .url(sanitizedUrl)
            .build()

        return chain.proceed(sanitizedRequest)
    }

    internal fun shouldSanitizeHost(host: String): Boolean {
        return host == "api-p1.shop.example" ||
            host == "api-s1.shop.example" ||
            host == "api-d1.shop.example" ||
            host.endsWith(".shop.example")
    }

    internal fun sanitizeUrl(originalUrl: HttpUrl): HttpUrl {
        val normalizedEncodedPath = normalizeEncodedPath(originalUrl.encodedPath)
        // Returns the same URL when the path is already normal, so the equality check in intercept
        // matches.
        if (normalizedEncodedPath == originalUrl.encodedPath) {
            return originalUrl
        }

        return originalUrl.newBuilder()
            .encodedPath(normalizedEncodedPath)
            .build()
    }

    internal fun normalizeEncodedPath(path: String): String {
        val collapsed = MULTIPLE_SLASHES_REGEX.replace(path, "/")
        // The length check keeps a bare root "/" as it is. For example, "//a//b/" collapses to
        // "/a/b/" and then becomes "/a/b".
        return if (collapsed.length > 1 && collapsed.endsWith("/")) {
            collapsed.dropLast(1)
        } else {
            collapsed
        }
    }

    private companion object {
        private val MULTIPLE_SLASHES_REGEX = Regex("/{2,}")
    }
}
