/*
 * Maps a landing-page video URL to a playback source: YouTube links become a bare video id, other
 * http or https links are kept for direct playback, and blank or other-scheme input yields null.
 */
package com.selroren.app.ui.home.landing_page

import android.net.Uri

internal object LandingPageVideoResolver {
    fun resolve(url: String): LandingPageVideoSource? {
        if (url.isBlank()) return null

        // YouTube is checked first, so a YouTube link whose id can't be found falls through and,
        // being https, is returned as Direct.
        extractYouTubeVideoId(url)?.let {
            return LandingPageVideoSource.YouTube(videoId = it)
        }

        val normalizedScheme = runCatching { Uri.parse(url).scheme }
            .getOrNull()
            ?.lowercase()

        return when (normalizedScheme) {
            "http", "https" -> LandingPageVideoSource.Direct(url)
            else -> null
        }
    }

    private fun extractYouTubeVideoId(url: String): String? {
        val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return null
        val host = uri.host?.lowercase().orEmpty()

        if (!host.contains("youtube.com") && !host.contains("youtu.be")) return null

        // Short links carry the id as the first path segment, so youtu.be/abc gives abc.
        if (host.contains("youtu.be")) {
            return uri.pathSegments.firstOrNull()?.takeIf { it.isNotBlank() }
        }

        val pathSegments = uri.pathSegments
        if (pathSegments.firstOrNull() == "embed") {
            return pathSegments.getOrNull(1)?.takeIf { it.isNotBlank() }
        }

        if (pathSegments.firstOrNull() == "shorts") {
            return pathSegments.getOrNull(1)?.takeIf { it.isNotBlank() }
        }

        // Watch links carry the id in the query, so watch?v=xyz gives xyz.
        return uri.getQueryParameter("v")?.takeIf { it.isNotBlank() }
    }
}
