package com.selroren.core.ui.custom.view.web_view

import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

/**
 * Client of LoadWebView's plain (non-payment) mode: isLoading is true from page start to page
 * finish; in auto-height mode each finished page gets the height observer and reports its height;
 * links go through handleWebNavigation, and those it does not handle load in the WebView.
 */
internal class LoadWebViewClient(
    private val isLoading: MutableState<Boolean>,
    private val isAutoHeight: Boolean,
    private val onContentHeightChanged: (Int) -> Unit,
    private val context: Context,
    private val onInAppDeeplink: (String) -> Unit,
    private val onPageFinished: (String) -> Unit = {}
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        isLoading.value = true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        isLoading.value = false
        if (isAutoHeight && view != null) {
            view.injectHeightObserver()
            view.notifyContentHeight(onContentHeightChanged)
        }
        onPageFinished(url.orEmpty())
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString() ?: return false
        return url.handleWebNavigation(context, onInAppDeeplink)
    }
}

/** Chrome client of the payment mode: the platform's default handling of dialogs and progress. */
internal class LoadWebViewChromeClient : WebChromeClient()
