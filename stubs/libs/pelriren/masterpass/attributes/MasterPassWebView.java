// Stand-in for the Masterpass payment SDK (pelriren.masterpass is the SDK as the app carries it): not the real SDK.
// The view that shows the bank's 3-D Secure page.
package pelriren.masterpass.attributes;

import android.content.Context;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MasterPassWebView extends WebView {
    public MasterPassWebView(Context context) {
        super(context);
    }

    public MasterPassWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface SSLErrorCallback {
        void onSslError(SslErrorHandler handler, SslError error);
    }

    /** Hands every SSL error of the page to the callback, which proceeds or cancels. */
    public void setSSLErrorCallback(SSLErrorCallback callback) {
        setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                callback.onSslError(handler, error);
            }
        });
    }
}
