/*
 * Turns an image URL into a fetchable one; blank input gives an empty string.
 */
package com.selroren.core.ui.utils

object ImageDownloaderUtil {

    @JvmStatic
    fun editedTheUrl(url: String?, width: Int, height: Int): String {

        if (url.isNullOrBlank()) return ""
        // Templates get the size, with zero written as "-", so "/{0}/{1}/a.jpg" at 300×0 becomes
        // "/300/-/a.jpg". Text not starting with http gets the store host prefix.
        var tempUrl = when {
            url.contains("{0}/{1}") -> {
                url.replace("{0}", if (width == 0) "-" else "$width")
                    .replace("{1}", if (height == 0) "-" else "$height")
            }

            url.split("http").isEmpty() || url.split("http")[0] != "" ->
                "https://www.store.example$url"

            else -> url
        }
        if (tempUrl.isBlank()) {
            return ""
        }

        return tempUrl
    }
}
