/*
 * Renders an HTML string in a classic TextView inside Compose, with per-link colors and link taps
 * handled by LinkClickableSpan. On each update the HTML is parsed with Jsoup to collect inline
 * anchor colors and is then turned into spans by HtmlCompat. Each URLSpan is replaced by a
 * LinkClickableSpan that carries its inline color, the default link color and the click callbacks.
 * The TextView is built once by createStyledTextView, while color, alignment, size and text are
 * set again whenever update runs.
 */
package com.selroren.core.ui.custom.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import com.selroren.core.resources.R
import org.jsoup.Jsoup

@Composable
fun HtmlText(
    html: String,
    modifier: Modifier = Modifier,
    @ColorInt color: Int = Color.BLACK,
    @ColorInt linkColor: Int = Color.BLUE,
    alignment: Int = View.TEXT_ALIGNMENT_TEXT_START,
    fontSize: Float? = null,
    lineHeight: Int? = null,
    onInternalLink: ((String) -> Unit)? = null
) {
    val uriHandler = LocalUriHandler.current

    AndroidView(
        factory = { context -> createStyledTextView(alignment, context) },
        modifier = modifier,
        update = { textView ->
            textView.setTextColor(color)
            textView.textAlignment = alignment

            fontSize?.let { textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
            lineHeight?.let { TextViewCompat.setLineHeight(textView, it) }

            val doc = Jsoup.parse(html)
            val linkColors = mutableMapOf<String, Int>()

            doc.select("a").forEach { element ->
                val href = element.attr("href")
                // Only a six-digit hex color in the style attribute is picked up. For example,
                // style="color: #FF0000" yields #FF0000, while three-digit or named colors leave
                // the link on linkColor.
                val style = element.attr("style")
                val colorMatch = Regex("color:\\s*(#[0-9a-fA-F]{6})").find(style)
                colorMatch?.groupValues?.get(1)?.let { extractedColor ->
                    if (href.isNotEmpty() && extractedColor.isNotEmpty()) {
                        try {
                            // The map is keyed by the raw href, so when two anchors share a href,
                            // the later anchor's color wins.
                            linkColors[href] = Color.parseColor(extractedColor)
                        } catch (e: Exception) {
                            // Invalid color values are ignored
                        }
                    }
                }
            }

            val html = doc.html()
            val spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
            val spannableString = SpannableStringBuilder(spanned)
            val urlSpans = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)

            urlSpans.forEach { span ->
                val start = spannableString.getSpanStart(span)
                val end = spannableString.getSpanEnd(span)
                val flags = spannableString.getSpanFlags(span)
                // The URLSpan is removed and the new span is set over the same start, end and
                // flags. This keeps the text range unchanged and leaves LinkClickableSpan as the
                // only click handler.
                spannableString.removeSpan(span)

                val url = span.url
                val dynamicColor = linkColors[url]

                val clickableSpan = LinkClickableSpan(url, onInternalLink, uriHandler, dynamicColor, linkColor)
                spannableString.setSpan(clickableSpan, start, end, flags)
            }

            textView.text = spannableString
        }
    )
}

/**
 * Sets the base styling. Update always overwrites color and alignment, and the 11sp size stays
 * only when fontSize is null. LinkMovementMethod is what lets the clickable spans receive taps.
 */
private fun createStyledTextView(alignment: Int, context: Context) = TextView(context).apply {
    setTextColor(Color.parseColor("#29335C"))
    movementMethod = LinkMovementMethod.getInstance()
    isClickable = true
    isFocusable = true
    textSize = 11f
    typeface = ResourcesCompat.getFont(context, R.font.worksans_regular)
    textAlignment = alignment
}
