/*
 * Runs one of two WebView actions on a captured WebView and callback, chosen by kind: 0 goes to
 * the LoadWebView helper and any other value to the SurveyWebView helper.
 */
package com.selroren.core.ui.custom.view.web_view;

import android.webkit.WebView;

import kotlin.jvm.functions.Function1;

public final class WebViewRunnable implements Runnable {
    public final int kind;
    public final WebView webView;
    public final Function1 callback;

    public WebViewRunnable(WebView webView, Function1 function1, int i) {
        this.kind = i;
        this.webView = webView;
        this.callback = function1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any kind other than 0, for example 1 or -1, takes the survey branch, so no value is
        // rejected.
        switch (this.kind) {
            case 0:
                LoadWebViewKt$LoadWebView$4$1$1$1$2.runOnWebView(this.webView, this.callback);
                return;
            default:
                SurveyWebViewKt$SurveyWebView$4$1$1$2.runOnWebView(this.webView, this.callback);
                return;
        }
    }
}
