/*
 * Shows either a payment HTML page or a URL in a WebView hosted by Compose, and sends link taps to
 * the app, to external apps, or to dial and mail intents. LoadWebView builds the WebView once in
 * its factory. Payment mode loads the HTML as base64 data, with a payment client and a JavaScript
 * bridge. Other modes load the URL through LoadWebViewClient, which receives the loading state and
 * the callbacks. In auto-height mode, heights reach onContentHeightChanged both from a JavaScript
 * bridge object and from a main-thread polling loop that ends on detach. handleWebNavigation
 * cleans tel and mailto links, sends standard schemes to external activities, and splits http
 * links between the in-app deeplink callback and external apps.
 */
package com.selroren.core.ui.custom.view.web_view

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.selroren.app.managers.PaymentWebViewClient
import com.selroren.app.managers.PaymentWebViewManager
import com.selroren.core.data.request.FinishMexPaymentRequestData
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog
import com.selroren.core.ui.utils.Logger
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.Locale
import kotlin.math.abs

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun LoadWebView(
    content: String,
    context: Context,
    onPaymentResult: (FinishMexPaymentRequestData) -> Unit = {},
    isPayment: Boolean = false,
    modifier: Modifier = Modifier.fillMaxSize(),
    layoutParams: ViewGroup.LayoutParams? = null,
    onInAppDeeplink: (String) -> Unit = {},
    isAutoHeight: Boolean = false,
    onContentHeightChanged: (Int) -> Unit = {},
    onPageFinished: (String) -> Unit = {}
) {
    val isLoading = remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()
    // Outer Compose scrolling is applied only to plain URL pages; payment pages fill their space,
    // and auto-height pages report their height to the caller instead.
    val shouldScroll = !isPayment && !isAutoHeight
    AndroidView(
        modifier = if (shouldScroll) {
            modifier.verticalScroll(scrollState)
        } else {
            modifier
        },
        factory = {
            return@AndroidView try {
                WebView(context).apply {
                    // Caller-supplied layout params win; otherwise width matches the parent, and
                    // height matches the parent for payment but wraps content for everything else.
                    layoutParams?.let { this.layoutParams = it } ?: run {
                        this.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            if (isPayment) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                    setBackgroundColor(Color.WHITE)
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    if (isAutoHeight && !isPayment) {
                        // Auto-height mode reports the content height through a JS interface and polling.
                        addJavascriptInterface(
                            WebViewHeightObserver(onContentHeightChanged),
                            WEB_VIEW_HEIGHT_OBSERVER_NAME
                        )
                        // Polling starts as soon as the view is created, before any page has
                        // loaded, and keeps running until the view detaches.
                        startContentHeightPolling(this, onContentHeightChanged)
                    }

                    if (isPayment) {
                        val paymentClient = PaymentWebViewClient(this, onPaymentResult)
                        webViewClient = paymentClient
                        addJavascriptInterface(
                            PaymentWebViewManager(paymentClient, onPaymentResult),
                            "Android",
                        )
                        Logger.e("loadData: $content")
                        // The HTML is passed as base64 of its UTF-8 bytes, so characters such as
                        // '#' or '%' in the markup are not read as URL syntax by loadData.
                        loadData(
                            Base64.encodeToString(content.toByteArray(StandardCharsets.UTF_8), Base64.NO_PADDING),
                            "text/html; charset=UTF-8",
                            "base64"
                        )
                        webChromeClient = LoadWebViewChromeClient()
                    } else {
                        Logger.e("loadUrl: $content")
                        webViewClient = LoadWebViewClient(
                            isLoading,
                            isAutoHeight,
                            onContentHeightChanged,
                            context,
                            onInAppDeeplink,
                            onPageFinished
                        )
                        loadStandardUrl(content)
                    }
                }
            } catch (e: Throwable) {
                Logger.e("WebView creation failed: ${e.message}")
                // If creating the WebView throws anything, a blank View is returned so composition
                // carries on; update ignores it because it is not a WebView.
                android.view.View(context)
            }
        },
        update = { view ->
            if (!isPayment && view is WebView) {
                // update runs on recomposition; comparing against the current URL keeps the same
                // page from being reloaded each time, while a changed content string is still
                // loaded.
                if (view.url != content) view.loadUrl(content)
            }
        },
    )
    // isLoading is handed to LoadWebViewClient, the only code here that can change it; while it is
    // true a loading dialog is shown.
    if (isLoading.value) {
        LoadingDialog()
    }
}

/**
 * Minimum change in pixels, after the first reported value, before shouldDispatchHeight lets a new
 * height through.
 */
private const val CONTENT_HEIGHT_CHANGE_THRESHOLD_PX = 120

private const val CONTENT_HEIGHT_POLL_INTERVAL_MS = 350L

private const val CONTENT_HEIGHT_POLLING_TAG_KEY = -1024001

private const val WEB_VIEW_HEIGHT_OBSERVER_NAME = "SelrorenHeightObserver"

/**
 * Loads url, then for selroren.com or hotjar.com URLs runs a script that turns a mobile footer
 * white if one exists. For yurticikargo URLs it schedules a second load of the same URL one second
 * later, once per distinct URL (compared ignoring case) in a row.
 */
private fun WebView.loadStandardUrl(url: String) {
    this.loadUrl(url)

    if (url.contains("selroren.com") || url.contains("hotjar.com")) {
        evaluateJavascript(
            "(function() { var footer = document.querySelector('.ss-classic--mobile-footer " +
                ".ss-classic--mobile-footer--content');" +
                "if (footer) { footer.style.backgroundColor = 'white'; }})()",
            null
        )
    }

    if (!lastReLoadUrl.equals(url, ignoreCase = true) &&
        url.contains("yurticikargo")
    ) {
        Handler(Looper.getMainLooper()).postDelayed(
            { loadUrl(url) },
            1000
        )
        lastReLoadUrl = url
    }
}

/**
 * Top-level, so it is shared by every WebView in the process rather than kept per view.
 */
var lastReLoadUrl = ""

internal fun WebView.notifyContentHeight(onContentHeightChanged: (Int) -> Unit) {
    // contentHeight is in CSS pixels and scale converts it to view pixels, e.g. 800 × 2.625 =
    // 2100; a zero height, as seen before layout, is not reported.
    val desiredHeight = (contentHeight * scale).toInt()
    if (desiredHeight > 0) {
        onContentHeightChanged(desiredHeight)
    }
}

private fun Context.openExternalUri(rawUrl: String): Boolean {
    return runCatching {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(rawUrl)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
        true
    }.getOrElse { error ->
        if (error is ActivityNotFoundException && rawUrl.startsWith("intent://")) {
            runCatching {
                val intent = Intent.parseUri(rawUrl, Intent.URI_INTENT_SCHEME).apply {
                    // Web content must not target explicit or non-browsable components
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    component = null
                    selector = null
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
                true
            }.getOrElse { false }
        } else {
            false
        }
    }
}

/**
 * Worked cases: 0 to 900 dispatches as the first height; 900 to 1000 does not (100 < 120); 900 to
 * 1020 does; a new height of zero or less never does.
 */
internal fun shouldDispatchHeight(previousHeight: Int, newHeight: Int): Boolean {
    if (newHeight <= 0) return false
    if (previousHeight == 0) return true
    return abs(previousHeight - newHeight) >= CONTENT_HEIGHT_CHANGE_THRESHOLD_PX
}

private fun String.shouldHandleInAppDeeplink(): Boolean {
    if (isBlank()) return false
    if (startsWith("selroren://")) return true

    val host = runCatching { Uri.parse(this).host.orEmpty().lowercase(Locale.ROOT) }.getOrDefault("")

    return host == "selroren.com" || host.endsWith(".selroren.com") || host.isSelrorenComCountryHost()
}

private fun String.isSelrorenComCountryHost(): Boolean {
    // Needs "selroren.com" at the start or after a dot, then exactly one more label. "a.selroren.com.b"
    // matches; "notpenti.com.b" and "selroren.com.b.c" do not.
    return Regex("(^|\\.)penti\\.com\\.[^.]+$").containsMatchIn(this)
}

/**
 * Returns true when handled here, by starting an external activity or passing the URL to
 * onInAppDeeplink. Returns false otherwise, including when an external activity cannot be started.
 */
internal fun String.handleWebNavigation(
    context: Context,
    onInAppDeeplink: (String) -> Unit
): Boolean {
    if (isBlank()) return false

    // tel: and mailto: strings are cleaned first; if cleaning yields nothing, they fall through to
    // the scheme check below, where the raw string is opened as it stands.
    val normalizedUrl = when {
        startsWith("mailto:", ignoreCase = true) -> extractMailtoUri()
        startsWith("tel:", ignoreCase = true) -> extractTelUri()
        else -> null
    }

    if (!normalizedUrl.isNullOrBlank()) {
        return context.openExternalUri(normalizedUrl)
    }

    val uri = runCatching { Uri.parse(this) }.getOrNull() ?: return false
    val scheme = uri.scheme.orEmpty().lowercase(Locale.ROOT)
    val standardSchemes = setOf("tel", "mailto", "sms", "smsto", "geo", "intent")

    if (scheme in standardSchemes) {
        return context.openExternalUri(this)
    }

    // Web links stay in the app only when shouldHandleInAppDeeplink accepts them; every other http
    // or https link is opened by an external activity.
    if (scheme == "http" || scheme == "https") {
        val shouldOpenInApp = shouldHandleInAppDeeplink()
        return if (shouldOpenInApp) {
            onInAppDeeplink(this)
            true
        } else {
            context.openExternalUri(this)
        }
    }

    // Any other scheme, or none at all, is left unhandled.
    return false
}

private fun String.extractTelUri(): String? {
    // URL-decoding first lets encoded forms such as %2B be seen as '+'; if decoding throws, the
    // original string is used.
    val decoded = runCatching { URLDecoder.decode(this, StandardCharsets.UTF_8.toString()) }
        .getOrElse { this }

    val rawMatch = Regex("(?i)tel:([^\\s?#\"'<>]*)")
        .find(decoded)
        ?.groupValues
        ?.getOrNull(1)
        .orEmpty()

    if (rawMatch.isBlank()) return null

    val withoutPrefix = rawMatch

    val builder = StringBuilder()

    // Keeps digits, plus a '+' only at the very start of the captured part, e.g.
    // "tel:+90-212-555-1234" becomes "+902125551234".
    withoutPrefix.forEachIndexed { index, character ->
        if (character.isDigit()) {
            builder.append(character)
        } else if (character == '+' && index == 0) {
            builder.append(character)
        }
    }

    val sanitized = builder.toString()
    if (sanitized.isBlank()) return null

    // At most 15 digits are kept after the optional '+', and a lone '+' gives null.
    val normalized = if (sanitized.startsWith("+")) {
        val digits = sanitized.drop(1).take(15)
        if (digits.isBlank()) return null
        "+$digits"
    } else {
        sanitized.take(15)
    }

    return "tel:$normalized"
}

private fun String.extractMailtoUri(): String? {
    val decoded = runCatching { URLDecoder.decode(this, StandardCharsets.UTF_8.toString()) }
        .getOrElse { this }

    // Captures the address up to whitespace, '?', '#', quotes or angle brackets, so trailing parts
    // such as a subject query are dropped.
    val rawMatch = Regex("(?i)mailto:([^\\s?#\"'<>]*)")
        .find(decoded)
        ?.groupValues
        ?.getOrNull(1)
        ?.trim()
        .orEmpty()

    if (rawMatch.isBlank()) return null

    return "mailto:$rawMatch"
}

/**
 * Installs a height-reporting script at most once per page window. It reports on load, on resize,
 * on body size or DOM changes, and at 300, 800 and 1500 ms. It takes the largest of the body and
 * root element sizes, and each report is skipped while the bridge under
 * WEB_VIEW_HEIGHT_OBSERVER_NAME is missing.
 */
internal fun WebView.injectHeightObserver() {
    val script = """
        (function() {
            if (window.__selrorenHeightObserverAttached) {
                return;
            }
            window.__selrorenHeightObserverAttached = true;
            function reportHeight() {
                var body = document.body;
                var html = document.documentElement;
                if (!body || !html || !window.$WEB_VIEW_HEIGHT_OBSERVER_NAME) {
                    return;
                }
                var height = Math.max(
                    body.scrollHeight || 0,
                    body.offsetHeight || 0,
                    html.clientHeight || 0,
                    html.scrollHeight || 0,
                    html.offsetHeight || 0
                );
                window.$WEB_VIEW_HEIGHT_OBSERVER_NAME.onHeightChanged(height);
            }
            reportHeight();
            window.addEventListener('load', reportHeight);
            window.addEventListener('resize', reportHeight);
            if (window.ResizeObserver) {
                var resizeObserver = new ResizeObserver(reportHeight);
                resizeObserver.observe(document.body);
            }
            if (window.MutationObserver) {
                var mutationObserver = new MutationObserver(reportHeight);
                mutationObserver.observe(document.body, { childList: true, subtree: true, attributes: true });
            }
            setTimeout(reportHeight, 300);
            setTimeout(reportHeight, 800);
            setTimeout(reportHeight, 1500);
        })();
    """.trimIndent()

    evaluateJavascript(script, null)
}

private fun startContentHeightPolling(
    webView: WebView,
    onContentHeightChanged: (Int) -> Unit
) {
    val handler = Handler(Looper.getMainLooper())
    // Both counters are captured by the runnable and touched only on the main thread, where the
    // posted runnable and the evaluateJavascript callback both run.
    var lastHeight = 0
    var pendingHeight = 0

    val pollingRunnable = object : Runnable {
        override fun run() {
            webView.evaluateJavascript(
                "(function() { return Math.max(document.body ? document.body.scrollHeight : 0, " +
                    "document.body ? document.body.offsetHeight : 0, document.documentElement ? " +
                    "document.documentElement.clientHeight : 0, document.documentElement ? " +
                    "document.documentElement.scrollHeight : 0, document.documentElement ? " +
                    "document.documentElement.offsetHeight : 0); })();"
            ) { value ->
                val measured = value.toIntOrNull() ?: return@evaluateJavascript
                if (measured <= 0) return@evaluateJavascript

                // A new height goes out only after two polls in a row agree, which damps changes
                // during layout. With lastHeight 900, polls of 1300 then 1300 dispatch 1300 on the
                // second poll, while 1300 then 1310 only moves pendingHeight.
                if (shouldDispatchHeight(lastHeight, measured)) {
                    if (pendingHeight == measured) {
                        lastHeight = measured
                        pendingHeight = 0
                        onContentHeightChanged(measured)
                    } else {
                        pendingHeight = measured
                    }
                } else {
                    // A height within the threshold drops any pending candidate.
                    pendingHeight = 0
                }
            }

            // Reschedules every 350 ms whatever the script returns, until the detach listener
            // removes the callback.
            handler.postDelayed(this, CONTENT_HEIGHT_POLL_INTERVAL_MS)
        }
    }

    // The runnable is kept on the view under this tag while polling is active; detach clears it.
    webView.setTag(CONTENT_HEIGHT_POLLING_TAG_KEY, pollingRunnable)
    webView.addOnAttachStateChangeListener(object : android.view.View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: android.view.View) = Unit

        // Detach stops polling and removes this listener, and the attach callback does nothing, so
        // polling does not start again on a later attach.
        override fun onViewDetachedFromWindow(view: android.view.View) {
            handler.removeCallbacks(pollingRunnable)
            webView.setTag(CONTENT_HEIGHT_POLLING_TAG_KEY, null)
            webView.removeOnAttachStateChangeListener(this)
        }
    })

    // The first poll runs on a later main-loop pass, not inline during view creation.
    handler.post(pollingRunnable)
}
