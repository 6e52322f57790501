/*
 * Independent UI helpers: converting HTML to a Compose AnnotatedString that keeps only bold
 * styling, hiding the status bar while padding for the navigation bar, rounding a float down to a
 * step, and building a web-view landing route.
 */
package com.selroren.feature.home.product.utils

import android.content.res.Resources
import android.os.Build
import android.text.Html
import android.text.style.StyleSpan
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import kotlin.math.floor

/**
 * Copies the plain text in span order, tracking how much is already appended in currentStart so
 * overlapping spans never duplicate text, e.g. "a<b>bc</b>d" gives "a", then "bc" bolded over
 * 1..3, then "d"; a null receiver yields an empty result.
 */
fun String?.fromHtmlToAnnotatedString(): AnnotatedString {
    val spannedText = Html.fromHtml(this ?: "", Html.FROM_HTML_MODE_LEGACY)
    val builder = AnnotatedString.Builder()
    val plain = spannedText.toString()

    var currentStart = 0
    val allSpans = spannedText.getSpans(0, spannedText.length, Any::class.java)

    for (span in allSpans) {
        val start = maxOf(spannedText.getSpanStart(span), currentStart)
        val end = spannedText.getSpanEnd(span)
        // A span lying wholly inside text already copied adds nothing.
        if (end < start) continue

        if (start > currentStart) {
            builder.append(plain.substring(currentStart, start))
        }

        when (span) {
            is StyleSpan -> {
                if (span.style == android.graphics.Typeface.BOLD) {
                    builder.append(plain.substring(start, end))
                    // From the span's own start, so text an inner span copied first is bold too.
                    builder.addStyle(SpanStyle(fontWeight = FontWeight.Bold), spannedText.getSpanStart(span), end)
                } else {
                    builder.append(plain.substring(start, end))
                }
            }
            else -> {
                builder.append(plain.substring(start, end))
            }
        }

        currentStart = end
    }

    if (currentStart < plain.length) {
        builder.append(plain.substring(currentStart))
    }

    return builder.toAnnotatedString()
}

fun hideStatusBarPadding(resources: Resources, window: Window) {
    val navBarIdRes = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    // Runs only on API 30 and up, where windowInsetsController exists; older versions are left
    // untouched.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // Bottom padding of the navigation bar height keeps content clear of it once NO_LIMITS
        // lets the layout extend under the system bars.
        window.decorView.setPadding(0, 0, 0, resources.getDimensionPixelSize(navBarIdRes))
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        window.decorView.windowInsetsController?.hide(WindowInsets.Type.statusBars())
    }
}

/**
 * Floors toward negative infinity: 7.5 with base 2 gives floor(3.75) * 2 = 6, and -1 with base 2
 * gives -2.
 */
fun Float.roundDownToMultipleOf(base: Float): Float {
    return (floor(this / base) * base)
}

/**
 * The url goes in unescaped; a title such as "A/B C" becomes "AslashB_C".
 */
fun routeForLandPageWithWebView(url: String, title: String? = null): String {
    var newUrl = "LandingPageWithWebView/{url}/{title}".replace("{url}", url)
    if (title.isNullOrEmpty()) {
        // A null or empty title leaves the route ending in a trailing slash.
        return newUrl.replace("{title}", "")
    } else {
        // Slashes and spaces would break the route segment
        var newTitle = title.replace("/", "slash")
        newTitle = newTitle.replace(" ", "_")
        return newUrl.replace("{title}", newTitle)
    }
}
