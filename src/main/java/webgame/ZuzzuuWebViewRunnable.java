/*
 * A Runnable that acts on a captured WebView when run. Variant 0 simulates an interaction on the
 * view and any other variant performs a touch on it, both through ZuzzuuGameWebViewKt.
 */
package webgame;

import android.webkit.WebView;

import com.selroren.app.ui.home.zuzzuugame.ZuzzuuGameWebViewKt;

public final class ZuzzuuWebViewRunnable implements Runnable {
    public final int variant;
    public final WebView webView;

    public ZuzzuuWebViewRunnable(WebView webView, int variant) {
        this.variant = variant;
        this.webView = webView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                ZuzzuuGameWebViewKt.simulateInteractionOnView(this.webView);
                return;
            default:
                ZuzzuuGameWebViewKt.performTouchOnView(this.webView);
                return;
        }
    }
}
