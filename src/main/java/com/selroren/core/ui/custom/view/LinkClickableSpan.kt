/*
 * Handles taps and drawing for one link. URLs containing the shop host string are cut to a route
 * path after the first /tr/ (checked first) or /en/ segment and passed to onInternalLink. All
 * other URLs open through the UriHandler. The link is drawn underlined in its inline color or the
 * default color.
 */
package com.selroren.core.ui.custom.view

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.compose.ui.platform.UriHandler

internal class LinkClickableSpan (
    private val url: String,
    private val onInternalLink: ((String) -> Unit)?,
    private val uriHandler: UriHandler,
    private val dynamicColor: Int?,
    @ColorInt private val linkColor: Int
) : ClickableSpan()
{
    override fun onClick(widget: View) {
        if (url.contains("shop.example")) {
            val routePath = when {
                url.contains("/tr/") -> "/" + url.split("/tr/")[1] // '/tr/giris-yap' → '/giris-yap'
                url.contains("/en/") -> "/" + url.split("/en/")[1] // '/en/login' → '/login'
                else -> url
            }
            // The elvis falls back to opening the full URL only when onInternalLink is null.
            onInternalLink?.invoke(routePath) ?: uriHandler.openUri(url)
        } else {
            uriHandler.openUri(url)
        }
    }

    override fun updateDrawState(ds: android.text.TextPaint) {
        super.updateDrawState(ds)
        ds.color = dynamicColor ?: linkColor
        ds.isUnderlineText = true
    }
}
