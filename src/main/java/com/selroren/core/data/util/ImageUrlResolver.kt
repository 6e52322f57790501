package com.selroren.core.data.util

import kotlin.jvm.JvmStatic

/**
 * Image URL resolution.
 *
 * Fills the "{0}/{1}" size placeholders with width and height ("-" for 0)
 * and resolves the result through UrlResolver.
 */
object ImageUrlResolver {

    @JvmStatic
    fun editedUrl(url: String?, width: Int, height: Int): String {
        if (url.isNullOrBlank()) return ""

        // Only the pair "{0}/{1}" triggers substitution; any other url passes through unchanged.
        if (url.contains("{0}/{1}")) {
            // A zero size becomes "-", so (300, 0) gives "300/-".
            val resolvedWidth  = if (width == 0) "-" else width.toString()
            val resolvedHeight = if (height == 0) "-" else height.toString()
            return UrlResolver.resolve(
                url
                    .replace("{0}", resolvedWidth)
                    .replace("{1}", resolvedHeight)
            )
        }
        return UrlResolver.resolve(url)
    }
}
