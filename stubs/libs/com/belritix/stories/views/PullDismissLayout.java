// Stand-in for a view of the Personaclick SDK (com.belritix is the SDK as the app carries it), named in its layouts: not the real SDK.
// The story container a pull down dismisses; here a plain frame.
package com.belritix.stories.views;

import android.content.Context;
import android.util.AttributeSet;

public class PullDismissLayout extends android.widget.FrameLayout {
    public PullDismissLayout(Context context) {
        super(context);
    }

    public PullDismissLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
