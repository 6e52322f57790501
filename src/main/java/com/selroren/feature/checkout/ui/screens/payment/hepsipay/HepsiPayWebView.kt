/*
 * Hosts a payment frame in an Android WebView inside Compose. createAndConfigureWebView builds the
 * view once, sets cookies and registers a JavaScript bridge, then loads generated HTML that wraps
 * the model's iframe markup. Page messages arrive through the bridge as HepsiPayFrameData.
 * handleFrameData moves them to the main thread, and handleMessageType dispatches them to the
 * resize, deeplink, token, availability, restart and finish-payment handlers. Two file-level flags
 * let each finish outcome be reported once until a PAYMENT_SUCCESS message clears them, and every
 * WebView this file creates shares those flags.
 */
package com.selroren.feature.checkout.ui.screens.payment.hepsipay

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.ui_model.HepsiPayUIModel
import com.selroren.core.ui.custom.view.loadingView.LoadingView
import com.selroren.core.ui.utils.Logger
import com.selroren.feature.checkout.ui.screens.payment.hepsipay.HepsiPayFrameData.MESSAGE_TYPE
import java.util.UUID

/**
 * These are top-level rather than remembered state, so they outlive recompositions and any single
 * WebView. Each is set after its outcome is reported and cleared only by a PAYMENT_SUCCESS
 * message.
 */
private var hasProcessedMetaTagsForFailure = false
private var hasProcessedMetaTagsForSuccess = false

/**
 * The WebView is built only in the AndroidView factory, so recomposing with a new model or new
 * callbacks does not reload it. The built view is also published through hepsiPayWebView so that
 * callers can pass it to the public JavaScript helpers below.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun HepsiPayWebView(
    model: HepsiPayUIModel,
    onSuccessOrderPage: (String) -> Unit,
    onError: (String) -> Unit,
    hepsiPayWebView: MutableState<WebView?>,
    isHepsiPayPaymentAllowed: MutableState<Boolean>,
    context: Context,
    modifier: Modifier = Modifier.fillMaxSize().background(HepsiPayConstants.DEFAULT_BACKGROUND_COLOR),
    onRestart: () -> Unit,
    isProduction: Boolean
) {
    val isLoading = remember { mutableStateOf(false) }
    // Both heights start at 0, which handleResize reads as "baseline not yet captured". remember
    // keeps the captured values across recompositions.
    val dimensions = remember { WebViewDimensions(mutableStateOf(0), mutableStateOf(0)) }
    // JavaScript interface callbacks run off the main thread, so frame messages and resize work
    // are posted through this main-looper handler before they touch the WebView or Compose state.
    val handler = remember { Handler(Looper.getMainLooper()) }

    Box(modifier = Modifier.fillMaxSize()) {
        AndroidView(
            factory = {
                createAndConfigureWebView(
                    context,
                    model,
                    onSuccessOrderPage,
                    onError,
                    onRestart,
                    isHepsiPayPaymentAllowed,
                    dimensions,
                    handler,
                    hepsiPayWebView,
                    isProduction
                )
            },
            modifier = modifier
        )

        if (isLoading.value) {
            LoadingView(false)
        }
    }
}

private fun configureWebViewLayout(webView: WebView) {
    // The height starts as WRAP_CONTENT; updateWebViewDimensions later replaces it with a fixed
    // pixel height.
    webView.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
}

private fun configureWebViewSettings(webView: WebView) {
    // JavaScript must be on for the bridge and for every evaluateJavascript call in this file, and
    // DOM storage is enabled for the page's scripts.
    webView.settings.apply {
        javaScriptEnabled = true
        domStorageEnabled = true
    }
    webView.setBackgroundColor(Color.WHITE)
}

@SuppressLint("SetJavaScriptEnabled")
private fun createAndConfigureWebView(
    context: Context,
    hepsiPayUIModel: HepsiPayUIModel,
    onSuccessOrderPage: (String) -> Unit,
    onError: (String) -> Unit,
    onRestart: () -> Unit,
    isHepsiPayPaymentAllowed: MutableState<Boolean>,
    webViewDimensions: WebViewDimensions,
    uiHandler: Handler,
    hepsiPayWebView: MutableState<WebView?>,
    isProduction: Boolean
): WebView {
    // Order matters here. Cookies and the JavaScript interface are in place before
    // loadHepsiPayContent, so the first load already sends the cookies and exposes the bridge. The
    // view is published to hepsiPayWebView only after loading has started.
    return WebView(context).apply {
        configureWebViewSettings(this)
        configureWebViewLayout(this)
        setupCookies(hepsiPayUIModel)

        setupJavascriptInterface(
            webView = this,
            onSuccessOrderPage = { orderCode -> onSuccessOrderPage(orderCode) },
            onError = { error -> onError(error) },
            onRestart = { onRestart() },
            isHepsiPayPaymentAllowed = isHepsiPayPaymentAllowed,
            webViewDimensions = webViewDimensions,
            context = context,
            uiHandler = uiHandler
        )

        webChromeClient = createWebChromeClient()
        webViewClient = createWebViewClient()

        loadHepsiPayContent(this, hepsiPayUIModel, isProduction)
        hepsiPayWebView.value = this
    }
}

private fun createWebChromeClient() = object : WebChromeClient() {
    // Routes page console output to the app log with its line and source, then keeps the default
    // handling by returning the superclass result.
    override fun onConsoleMessage(consoleMessage: android.webkit.ConsoleMessage): Boolean {
        Logger.e("${consoleMessage.message()} -- From line ${consoleMessage.lineNumber()} of ${consoleMessage.sourceId()}")
        return super.onConsoleMessage(consoleMessage)
    }
}

private fun createWebViewClient() = object : WebViewClient() {
    // Runs for every resource the page loads, so removeRestrictiveHeaders executes many times as
    // content arrives, not once per page.
    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        Logger.e("HepsiPay Resource Loading: $url")
        removeRestrictiveHeaders(view)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Logger.e("Page finished loading: $url")
    }
}

private fun generateHepsiPayHtml(hepsiPayUIModel: HepsiPayUIModel): String {
    // The model's iframe markup is inserted into the body as is. The iframe starts at a 450px CSS
    // height, which updateWebViewDimensions overrides by looking up the element with id
    // hepsipayFrame, so the injected markup must carry that id. Body scrolling is hidden so the
    // native WebView height decides what is visible.
    return """
    <!DOCTYPE html>
    <html>
    <head>
        <meta charset="UTF-8">
        <meta name="viewport" content="width=device-width, initial-scale=1.0">
        <meta http-equiv="Content-Security-Policy" content="frame-ancestors 'self' *">
        <style>
            body { 
                margin: 0; 
                padding: 0;
                height: 100%;
                overflow-y: hidden;
            }
            iframe { 
                width: 100%; 
                border: none; 
                height: 450px;
                overflow: hidden;
            }
        </style>
        <script>
            document.domain = 'storefront.example';
        </script>
    </head>
    <body>
        ${hepsiPayUIModel.iframe}
    </body>
    </html>
""".trimIndent()
}

private fun handleDeeplink(webView: WebView, frameData: HepsiPayFrameData, context: Context) {
    // The page is told the deeplink was handled before any navigation, and even when none happens.
    // Navigation needs both packageId and appDeeplinkUrl; storeUrl is optional.
    hepsiPayDeeplinkHandled(webView)

    frameData.data?.let { data ->
        if (data.packageId != null && data.appDeeplinkUrl != null) {
            handleDeeplinkNavigation(context, data.packageId, data.appDeeplinkUrl, data.storeUrl)
        }
    }
}

private fun handleDeeplinkNavigation(
    context: Context,
    packageId: String,
    appDeeplinkUrl: String,
    storeUrl: String?
) {
    // An installed package gets its deeplink, otherwise the store URL is used. When the app is
    // missing and storeUrl is null, the elvis return exits before startActivity, so nothing opens.
    val appInstalled = isAppInstalled(context, packageId)
    val intent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse(if (appInstalled) appDeeplinkUrl else storeUrl ?: return)
    }

    context.startActivity(intent)
}

/**
 * Success prefers orderCodeDisplay and falls back to orderCode; if both are null, no callback runs
 * but the success flag is still set. Failure reports the message only when it is present, then
 * always restarts (which reloads the page first, via handleFrameData) and sets its flag. A
 * repeated FINISH_PAYMENT with the same outcome is ignored until PAYMENT_SUCCESS resets both
 * flags.
 */
private fun handleFinishPayment(
    frameData: HepsiPayFrameData,
    onSuccessOrderPage: (String) -> Unit,
    onError: (String) -> Unit,
    onRestart: () -> Unit
) {
    when {
        // Handle payment success only once
        frameData.isFinishPaymentSuccessFull() && !hasProcessedMetaTagsForSuccess -> {
            frameData.data?.orderCodeDisplay?.let { orderCodeDisplay ->
                onSuccessOrderPage(orderCodeDisplay)
            } ?: frameData.data?.orderCode?.let { orderCode ->
                onSuccessOrderPage(orderCode)
            }
            hasProcessedMetaTagsForSuccess = true
        }

        // Handle payment failure only once
        frameData.isFinishPaymentFailed() && !hasProcessedMetaTagsForFailure -> {
            frameData.data?.message?.let { message ->
                onError(message)
            }
            // Restart on failure
            onRestart()
            hasProcessedMetaTagsForFailure = true
        }
    }
}

private fun handleFrameData(
    view: WebView,
    frameData: HepsiPayFrameData,
    isHepsiPayPaymentAllowed: MutableState<Boolean>,
    webViewDimensions: WebViewDimensions,
    context: Context,
    uiHandler: Handler,
    onRestart: () -> Unit,
    onSuccessOrderPage: (String) -> Unit,
    onError: (String) -> Unit
) {
    Logger.e("hepsiPayFrameData: $frameData")
    // Only the log line runs on the bridge thread; everything else is posted to the main looper.
    // The restart callback is wrapped here, so every restart, whether from a RESTART message or a
    // failed finish, reloads the WebView before notifying the caller.
    uiHandler.post {
        handleMessageType(
            view = view,
            frameData = frameData,
            isHepsiPayPaymentAllowed = isHepsiPayPaymentAllowed,
            webViewDimensions = webViewDimensions,
            context = context,
            uiHandler = uiHandler,
            onRestart = {
                // Reload the page before notifying about the restart
                view.reload()
                onRestart()
            },
            onSuccessOrderPage = onSuccessOrderPage,
            onError = onError
        )
    }
}

private fun handleMessageType(
    view: WebView,
    frameData: HepsiPayFrameData,
    isHepsiPayPaymentAllowed: MutableState<Boolean>,
    webViewDimensions: WebViewDimensions,
    context: Context,
    uiHandler: Handler,
    onRestart: () -> Unit,
    onSuccessOrderPage: (String) -> Unit,
    onError: (String) -> Unit
) {
    when (frameData.getMessageType()) {
        // Reset the once-only flags used by the finish-payment handling
        MESSAGE_TYPE.PAYMENT_SUCCESS -> {
            hasProcessedMetaTagsForSuccess = false
            hasProcessedMetaTagsForFailure = false
        }

        MESSAGE_TYPE.RESTART -> {
            onRestart.invoke()
        }

        MESSAGE_TYPE.AVAILABLE_STATUS -> {
            // This is false when data or isPaymentAllowed is missing, since only an explicit true
            // enables payment.
            isHepsiPayPaymentAllowed.value = frameData.data?.isPaymentAllowed == true
        }

        MESSAGE_TYPE.RESIZE -> {
            handleResize(view, frameData, uiHandler, webViewDimensions)
        }

        MESSAGE_TYPE.JWT_TOKEN -> {
            UserAccountManager.getInstance().apply {
                // setupCookies sends the stored token as the hp-jwt-token cookie the next time a
                // WebView is created. A message without a token clears it to null.
                hepsiPayJwtToken = frameData.data?.token
            }
        }

        MESSAGE_TYPE.REDIRECT_DEEPLINK -> {
            handleDeeplink(view, frameData, context)
        }

        MESSAGE_TYPE.SELECTED_PAYMENT_INFO -> {
            // No-op case
        }

        MESSAGE_TYPE.FINISH_PAYMENT -> {
            handleFinishPayment(frameData, onSuccessOrderPage, onError, onRestart)
        }
    }
}

private fun handleResize(
    view: WebView,
    frameData: HepsiPayFrameData,
    uiHandler: Handler,
    webViewDimensions: WebViewDimensions
) {
    // The first resize captures the baseline: the default iframe height and the WebView's current
    // pixel height. Later heights scale the WebView by the same ratio; for example, a WebView
    // first measured at 600 px and a reported height 1.5 times the default gives 900 px. Heights
    // below the default are ignored, and messages without a height do nothing.
    frameData.data?.height?.let { height ->
        val floatValue = height.toFloat()
        // This posts a second time on top of the post in handleFrameData, so view.height is read
        // on a later main-thread turn.
        uiHandler.post {
            if (webViewDimensions.initialIframeHeight.value == 0) {
                webViewDimensions.initialIframeHeight.value = HepsiPayConstants.DEFAULT_IFRAME_HEIGHT
                webViewDimensions.initialWebViewHeight.value = view.height
            }

            val ratio = floatValue / webViewDimensions.initialIframeHeight.value
            val newWebViewHeight = (webViewDimensions.initialWebViewHeight.value * ratio).toInt()

            if (floatValue >= HepsiPayConstants.DEFAULT_IFRAME_HEIGHT) {
                updateWebViewDimensions(view, newWebViewHeight, floatValue.toInt())
            }
        }
    }
}

/**
 * Posts to the outer page's own window, not into the iframe; the result callback only logs what
 * evaluateJavascript returns.
 */
fun hepsiPayDeeplinkHandled(webView: WebView) {
    webView.evaluateJavascript(
        "window.postMessage({ messageType: 'hp-redirect-deeplink-handled' })"
    ) { result ->
        Logger.e("Deeplink handled: $result")
    }
}

/**
 * Public so that code holding the WebView from hepsiPayWebView can start payment. The script
 * targets the iframe with id hepsipayFrame and throws inside the page if that element is absent.
 */
fun hepsiPayPaymentCompletedButtonClicked(webView: WebView) {
    webView.evaluateJavascript(
        "document.getElementById('hepsipayFrame').contentWindow.postMessage({ messageType: 'hp-start-payment' }, '*')"
    ) { result ->
        Logger.e("Payment completion clicked: $result")
    }
}

private fun isAppInstalled(context: Context, packageId: String): Boolean {
    // getPackageInfo throws NameNotFoundException for an unknown package, which becomes false; any
    // other exception propagates.
    return try {
        context.packageManager.getPackageInfo(packageId, PackageManager.GET_ACTIVITIES)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

private fun loadHepsiPayContent(
    webView: WebView,
    hepsiPayUIModel: HepsiPayUIModel,
    isProduction: Boolean
) {
    // Loading a string with a base URL gives the generated page that origin, chosen by
    // isProduction, so relative URLs and the head script's document.domain assignment are judged
    // against it. No history URL is set.
    webView.loadDataWithBaseURL(
        if (isProduction) "https://www.storefront.example" else "https://s1.storefront-tr.example",
        generateHepsiPayHtml(hepsiPayUIModel),
        "text/html",
        "UTF-8",
        null
    )
}

private fun removeRestrictiveHeaders(view: WebView?) {
    // Removes matching meta tags from the outer document only; the null callback discards the
    // script's result.
    view?.evaluateJavascript(
        """
    document.querySelectorAll('meta[http-equiv="X-Frame-Options"]')
        .forEach(meta => meta.remove());
    document.querySelectorAll('meta[http-equiv="Frame-Options"]')
        .forEach(meta => meta.remove());
    """.trimIndent(), null
    )
}

private fun setupCookies(hepsiPayUIModel: HepsiPayUIModel) {
    // Both cookies are set for the model's frameUrl, so they travel with requests to that URL
    // rather than with the generated outer page.
    val cookieManager = CookieManager.getInstance()

    // Generate unique device ID if not exists
    UserAccountManager.getInstance().apply {
        // An id is generated only when none is stored, so every WebView creation reuses the same
        // device id for as long as UserAccountManager keeps it.
        if (userUniqueUIID.isNullOrEmpty()) {
            userUniqueUIID = UUID.randomUUID().toString()
        }

        // Set unique device ID cookie
        cookieManager.setCookie(
            hepsiPayUIModel.frameUrl,
            "unique-device-id=${userUniqueUIID}"
        )

        // Set JWT token cookie if exists
        hepsiPayJwtToken?.let { token ->
            cookieManager.setCookie(
                hepsiPayUIModel.frameUrl,
                "hp-jwt-token=${token}"
            )
        }
    }
}

private fun setupJavascriptInterface(
    webView: WebView,
    onSuccessOrderPage: (String) -> Unit,
    onError: (String) -> Unit,
    onRestart: () -> Unit,
    isHepsiPayPaymentAllowed: MutableState<Boolean>,
    webViewDimensions: WebViewDimensions,
    context: Context,
    uiHandler: Handler
) {
    // Every message passed to this listener goes through handleFrameData, which moves the work
    // onto the main thread.
    val hepsiPayFrameDataListener: (HepsiPayFrameData) -> Unit = { frameData ->
        handleFrameData(
            view = webView,
            frameData = frameData,
            isHepsiPayPaymentAllowed = isHepsiPayPaymentAllowed,
            webViewDimensions = webViewDimensions,
            context = context,
            uiHandler = uiHandler,
            onRestart = onRestart,
            onSuccessOrderPage = onSuccessOrderPage,
            onError = onError
        )
    }

    // Registered under the name HepsipayFrameCommunicator, which the page's scripts use to reach
    // it. An added interface applies only to pages loaded after the call, which is why this runs
    // before loadHepsiPayContent.
    webView.addJavascriptInterface(
        HepsipayFrameCommunicator(hepsiPayFrameDataListener),
        "HepsipayFrameCommunicator"
    )
}

private fun updateWebViewDimensions(
    webView: WebView,
    newWebViewHeight: Int,
    newIframeHeight: Int
) {
    // The WebView height is set in device pixels and the iframe height in CSS px. requestLayout
    // applies the new native height, and the script uses the same hepsipayFrame id as the
    // generated HTML.
    webView.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        newWebViewHeight
    )
    webView.requestLayout()
    webView.evaluateJavascript(
        "document.getElementById('hepsipayFrame').style.height = '${newIframeHeight}px'",
        null
    )
}
