package com.selroren.core.data.util

/**
 * Usage:
 * - Call UrlResolver.setProvider(yourProvider)
 * - Use UrlResolver.resolve("/path") anywhere
 */
interface BaseUrlProvider {
    /**
     * Prepended as-is to relative paths, and no slash is inserted between the two.
     */
    val baseUrl: String
}
