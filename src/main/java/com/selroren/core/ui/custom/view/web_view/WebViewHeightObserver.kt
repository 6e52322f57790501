package com.selroren.core.ui.custom.view.web_view

import android.webkit.JavascriptInterface

/**
 * JavaScript ↔ Native köprüsü.
 *
 * Sayfadan gelen içerik yüksekliğini (pozitifse) [onContentHeightChanged] ile iletir.
 */
internal class WebViewHeightObserver(
    private val onContentHeightChanged: (Int) -> Unit
) {
    /**
     * Called from page JavaScript on a WebView background thread, not the main thread.
     */
    @JavascriptInterface
    fun onHeightChanged(height: Int) {
        if (height > 0) onContentHeightChanged(height)
    }
}
