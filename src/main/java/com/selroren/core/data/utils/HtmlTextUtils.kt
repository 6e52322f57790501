package com.selroren.core.data.utils

import android.graphics.Typeface
import android.text.Html
import android.text.style.StyleSpan

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight

/**
 * Converts the receiver HTML-formatted String to a Compose AnnotatedString.
 * Only bold styles are kept; a null receiver gives an empty string.
 */
fun String?.fromHtmlToAnnotatedString(): AnnotatedString {
    val html = Html.fromHtml(this ?: "", Html.FROM_HTML_MODE_LEGACY)
    return buildAnnotatedString {
        // plain has the same indices as html, so span offsets can index it directly.
        val plain = html.toString()
        var currentIndex = 0
        val spans = html.getSpans(0, html.length, Any::class.java)

        spans.forEach { span ->
            val start = maxOf(html.getSpanStart(span), currentIndex)
            val end = html.getSpanEnd(span)
            if (end < start) return@forEach

            // Append non-styled text
            if (start > currentIndex) {
                append(plain.substring(currentIndex, start))
            }

            // Apply bold style
            when (span) {
                is StyleSpan -> when (span.style) {
                    Typeface.BOLD -> {
                        // Only a bold StyleSpan gets a weight; other spans keep their text without
                        // styling. From the span's own start, so text an inner span copied first
                        // is bold too.
                        append(plain.substring(start, end))
                        addStyle(SpanStyle(fontWeight = FontWeight.Bold), html.getSpanStart(span), end)
                    }
                    else -> append(plain.substring(start, end))
                }
                else -> append(plain.substring(start, end))
            }
            // currentIndex marks how much of plain has been copied, so any gap before the next
            // span is appended first.
            currentIndex = end
        }

        // Append remaining text
        if (currentIndex < plain.length) {
            append(plain.substring(currentIndex))
        }
    }
}

/**
 * Only one break form is replaced: if "</br>" appears, any "<br>" is left as it is. Null or blank
 * input is returned unchanged.
 */
fun getHtmlToText(htmlText: String?): String? {
    var text = htmlText

    if (!text.isNullOrBlank()) {
        if (text.contains("</br>")) {
            text = text.replace("</br>", "\n")
        } else if (text.contains("<br>")) {
            text = text.replace("<br>", "\n")
        }
    }

    return text
}
