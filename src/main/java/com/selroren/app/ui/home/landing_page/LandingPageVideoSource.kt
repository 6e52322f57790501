/*
 * Result of resolving a video URL: a YouTube video id or a URL to play directly.
 */
package com.selroren.app.ui.home.landing_page

internal sealed class LandingPageVideoSource {
    data class YouTube(
        val videoId: String
    ) : LandingPageVideoSource()

    data class Direct(
        val url: String
    ) : LandingPageVideoSource()
}
