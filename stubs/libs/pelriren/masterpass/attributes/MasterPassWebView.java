// Stand-in for the Masterpass payment SDK (pelriren.masterpass is the SDK as the app carries it): not the real SDK.
// The view that shows the bank's 3-D Secure page.
package pelriren.masterpass.attributes;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MasterPassWebView extends WebView {
    public MasterPassWebView(Context context) {
        super(context);
    }

    public MasterPassWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
