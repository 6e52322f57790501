/*
 * Prefixes relative paths with the base URL of the provider set through setProvider; until one is
 * set, non-blank input comes back unchanged.
 */
package com.selroren.core.data.util

import kotlin.jvm.JvmStatic

object UrlResolver {

    @Volatile
    private var baseUrlProvider: BaseUrlProvider? = null

    @JvmStatic
    fun setProvider(provider: BaseUrlProvider) {
        baseUrlProvider = provider
    }

    @JvmStatic
    fun resolve(url: String?): String {
        if (url.isNullOrBlank()) {
            return ""
        }
        val provider = baseUrlProvider ?: return url
        // Both http and https URLs start with this prefix, so they pass through untouched.
        return if (url.startsWith("http")) {
            url
        } else {
            "${provider.baseUrl}$url"
        }
    }
}
