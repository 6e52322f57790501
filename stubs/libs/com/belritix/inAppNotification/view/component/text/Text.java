// Stand-in for a view of the Personaclick SDK (com.belritix is the SDK as the app carries it), named in its layouts: not the real SDK.
// An in-app message text.
package com.belritix.inAppNotification.view.component.text;

import android.content.Context;
import android.util.AttributeSet;

public class Text extends android.widget.TextView {
    public Text(Context context) {
        super(context);
    }

    public Text(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
