/*
 * Exposes a single copyText method to page JavaScript. It puts the given text on the system
 * clipboard as plain text and then vibrates through the hosting activity.
 */
package com.selroren.app.ui.home.zuzzuugame

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.webkit.JavascriptInterface
import com.selroren.core.resources.R
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.vibrate

/**
 * JavaScript interface that lets the ZuzzuuGame web view copy text to the clipboard
 */
class ClipboardInterface(private val context: Context) {
    /**
     * The annotation is what makes this method callable from page scripts under the bridge name
     * given in addJavascriptInterface.
     */
    @JavascriptInterface
    fun copyText(text: String) {
        copyToSystemClipboard(text)
        triggerHapticFeedback()
    }

    private fun copyToSystemClipboard(text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label comes from a string resource; the text itself is stored unchanged.
        val clip = ClipData.newPlainText(context.getString(R.string.discount_code), text)
        clipboard.setPrimaryClip(clip)
    }

    private fun triggerHapticFeedback() {
        // Vibration runs only after setPrimaryClip returns, so the feedback follows the copy.
        val activity = context.findActivity()
        activity.vibrate()
    }
}
