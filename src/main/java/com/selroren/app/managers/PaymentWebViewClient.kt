package com.selroren.app.managers

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.selroren.app.utils.Logger
import com.selroren.core.data.request.FinishMexPaymentRequestData

/*
* This class is responsible for handling the request and response of the WebView
* It is also responsible for injecting JavaScript to extract form data from the WebView and process it.
* It is also responsible for logging the request details.
* It is also responsible for processing the URL parameters when the 3D Secure payment is complete.
* */
class PaymentWebViewClient(
    private val webView: WebView,
    private val onReceivePaymentRequestData: (FinishMexPaymentRequestData) -> Unit = {}
) : WebViewClient() {

    // Set by shouldOverrideUrlLoading. PaymentWebViewManager.receiveData falls back to this URL
    // when the page sends null or empty data.
    var lastLoadedUrl: String? = null // URL'yi saklamak için

    companion object {
        private const val BLOCKED_MESSAGE = "Loading..."
        private const val CLASS_NAME = "PaymentWebViewClient"
        private const val TARGET_URL_PATTERN = "/complete-3ds-payment"
        private const val FORM_URLENCODED = "application/x-www-form-urlencoded"
        private const val CONTENT_TYPE_HEADER = "Content-Type"
    }

    /*
    * This method will be called when the WebView is about to load a resource.
    * */
    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // Returning null lets the WebView load the resource itself.
        if (request == null) return null

        try {
            val url = request.url.toString()
            val method = request.method
            val headers = request.requestHeaders

            // Log details for debugging
            logRequestDetails(url, method, headers)

            // If the URL contains TARGET_URL_PATTERN, only log it; returning null lets the WebView load it itself
            if (url.contains(TARGET_URL_PATTERN)) {
                Logger.e(
                    CLASS_NAME,
                    "Blocking POST request to URL: $url with Content-Type '$FORM_URLENCODED'"
                )
                return null
            }

            // Call super method to proceed with the request
            return super.shouldInterceptRequest(view, request)
        } catch (e: Exception) {
            Logger.e(CLASS_NAME, "Exception -> ${e.message}")
        }

        // Reached only after an exception, and falls back to default loading.
        return super.shouldInterceptRequest(view, request)
    }

    /*
    * This method will be called when a new URL is about to be loaded in the WebView.
    * */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        try {
            // On a null request this stores the string "null", not null, so none of the URL checks
            // below match.
            lastLoadedUrl = request?.url.toString()
            Logger.e(
                CLASS_NAME,
                "Payment 3D Secure WebView last showed URL -> $lastLoadedUrl"
            )

            // Order matters. isValid3dsUrlForCraftgate also matches TARGET_URL_PATTERN, so this
            // first branch is what lets the completion URL navigate instead of being cancelled.
            when {
                // Case when 'complete-3ds-payment' URL is loaded
                lastLoadedUrl?.contains(TARGET_URL_PATTERN) == true -> {
                    // Let the request proceed for 'complete-3ds-payment'
                    return super.shouldOverrideUrlLoading(view, request)
                }

                // Handle 3ds returnUrl when it is valid
                isValid3dsReturnUrl(lastLoadedUrl) -> {
                    // Creates a new manager on each call. It only parses the query string and
                    // invokes the callback; it is not registered with the page here.
                    PaymentWebViewManager(
                        this,
                        onReceivePaymentRequestData
                    ).processUrlParameters(lastLoadedUrl)
                    // Returning true stops the WebView from navigating to the return URL.
                    return true // Cancel the default handling
                }

                // Handle 3ds form extraction if valid for Craftgate
                isValid3dsUrlForCraftgate(lastLoadedUrl) -> {
                    injectJavaScriptToExtractFormData()
                    return true // Cancel the default handling
                }

                else -> {
                    // Default behavior for other URLs
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }
        } catch (e: Exception) {
            Logger.e(CLASS_NAME, "shouldOverrideUrlLoading Exception -> ${e.message}")
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        Logger.e(CLASS_NAME, "Payment 3D Secure WebView finished URL -> $url")

        // Repeats the URL checks for pages that finish loading without passing through
        // shouldOverrideUrlLoading, such as the first load or a form POST.
        when {
            isValid3dsReturnUrl(url) -> {
                PaymentWebViewManager(
                    this,
                    onReceivePaymentRequestData
                ).processUrlParameters(url)
            }

            // Unlike shouldOverrideUrlLoading, this branch also runs the script on the completion
            // page once it has loaded.
            isValid3dsUrlForCraftgate(url) -> {
                injectJavaScriptToExtractFormData()
            }

            else -> super.onPageFinished(view, url)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // For the completion page super.onPageStarted is skipped, but the URL is still logged.
        if (url == null || !url.contains("/complete-3ds-payment")) {
            super.onPageStarted(view, url, favicon)
        }
        Logger.e(CLASS_NAME, "Payment 3D Secure WebView started URL -> $url")
    }


    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // Any certificate error aborts the load, so a page with an SSL error is never shown.
        handler?.cancel()
    }

    /*
    * Private Helper Methods
    * */
    private fun isValid3dsReturnUrl(url: String?): Boolean {
        // Case-sensitive substring match anywhere in the URL, including the query.
        return url != null && url.contains("3ds/returnurl")
    }

    /*
    * Checks whether the URL belongs to the Craftgate 3D Secure flow.
    * */
    private fun isValid3dsUrlForCraftgate(url: String?): Boolean {
        // Also matches TARGET_URL_PATTERN, so the completion page counts as part of this flow.
        return url != null && (url.contains("/3ds-verify/") || url.contains(TARGET_URL_PATTERN))
    }

    /*
    * This method will be called when the WebView is loading a page.
    * It will log the request method and URL for debugging purposes.
    * */
    private fun logRequestDetails(
        url: String,
        method: String,
        headers: Map<String, String>
    ) {
        Logger.e(CLASS_NAME, "WebView Request URL: $url")
        Logger.e(CLASS_NAME, "Request Method: $method")
    }

    /*
    * This method will be called when the WebView is loading a page for Craftgate.
    * It will inject JavaScript to extract form data from the WebView.
    * */
    private fun injectJavaScriptToExtractFormData() {
        Logger.e(CLASS_NAME, "Injecting JavaScript to extract form data")
        // The script calls window.Android.receiveData, so an object with receiveData must already
        // be exposed to webView as "Android"; this class does not register one. Any missing field
        // sends "{}", which receiveData reports as FAILURE.
        webView.evaluateJavascript(
            """javascript:(function() { 
            |    try {
            |        var form = document.querySelector('form');
            |        if (form) {
            |            var status = form.querySelector('[name=status]');
            |            var paymentId = form.querySelector('[name=paymentId]');
            |            var mdStatus = form.querySelector('[name=mdStatus]');
            |            var hashParams = form.querySelector('[name=hashParams]');
            |            var hash = form.querySelector('[name=hash]');
            |
            |            // If all necessary form fields are present, send data to the Android interface
            |            if (status && paymentId && mdStatus && hashParams && hash) {
            |                window.Android.receiveData(JSON.stringify({
            |                    status: status.value,
            |                    paymentId: paymentId.value,
            |                    mdStatus: mdStatus.value,
            |                    hashParams: hashParams.value,
            |                    hash: hash.value
            |                }));
            |            } else {
            |                // If any field is missing, send null to indicate a failure in data extraction
            |                window.Android.receiveData("{}");
            |            }
            |        } else {
            |            // If the form is not found, indicate a failure
            |            window.Android.receiveData("{}");
            |        }
            |    } catch (error) {
            |        // If an error occurs during JavaScript execution, send null to the interface
            |        window.Android.receiveData("{}");
            |    }
            |})();""".trimMargin()
        ) { result ->
            Logger.e(CLASS_NAME, "JavaScript execution result: $result")
            // Runs after the script returns. Loading stops, the WebView is paused, and clicks are
            // disabled so the 3D Secure page accepts no further input.
            webView.stopLoading()
            webView.onPause()

            webView.isClickable = false
        }
    }


    /*
    * This method will be called when the WebView is loading a page.
    * It will check if the request method is POST and the Content-Type header is 'application/x-www-form-urlencoded'.
    * If the request method and Content-Type header match, it will return true, otherwise false.
    * */
    private fun isPostRequestWithFormUrlEncoded(
        method: String,
        headers: Map<String, String>
    ): Boolean {
        return method.equals("POST", ignoreCase = true) &&
                headers[CONTENT_TYPE_HEADER]?.equals(FORM_URLENCODED, ignoreCase = true) == true
    }

    private fun createBlockedResponse(): WebResourceResponse {
        return WebResourceResponse(
            "text/plain", "UTF-8",
            BLOCKED_MESSAGE.byteInputStream()
        )
    }

}
