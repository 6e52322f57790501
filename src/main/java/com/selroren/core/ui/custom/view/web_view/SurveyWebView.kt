package com.selroren.core.ui.custom.view.web_view

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Survey page in a WebView with the given view id. content is loaded as a URL when it starts with
 * "http", otherwise as HTML. The page may post its size through window.SurveyAndroid.onSizeChanged
 * (handed to onWebViewSizeChanged); each finished page reports its content height in px to
 * onContentSizeChanged.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun SurveyWebView(
    content: String,
    context: Context,
    id: Int,
    modifier: Modifier = Modifier,
    onWebViewSizeChanged: (String) -> Unit = {},
    onContentSizeChanged: (Int) -> Unit = {}
) {
    AndroidView(
        modifier = modifier,
        factory = {
            WebView(context).apply {
                this.id = id
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                addJavascriptInterface(SurveySizeBridge(onWebViewSizeChanged), "SurveyAndroid")
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        view?.notifyContentHeight(onContentSizeChanged)
                    }
                }
                if (content.startsWith("http")) loadUrl(content)
                else loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
                tag = content
            }
        },
        update = { webView ->
            if (webView.tag != content) {
                webView.tag = content
                if (content.startsWith("http")) webView.loadUrl(content)
                else webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
            }
        }
    )
}

private class SurveySizeBridge(private val onSizeChanged: (String) -> Unit) {
    @JavascriptInterface
    fun onSizeChanged(value: String) = onSizeChanged.invoke(value)
}
