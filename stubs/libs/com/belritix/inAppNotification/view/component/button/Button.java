// Stand-in for a view of the Personaclick SDK (com.belritix is the SDK as the app carries it), named in its layouts: not the real SDK.
// An in-app message button.
package com.belritix.inAppNotification.view.component.button;

import android.content.Context;
import android.util.AttributeSet;

public class Button extends android.widget.Button {
    public Button(Context context) {
        super(context);
    }

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
