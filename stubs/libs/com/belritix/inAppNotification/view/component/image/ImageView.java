// Stand-in for a view of the Personaclick SDK (com.belritix is the SDK as the app carries it), named in its layouts: not the real SDK.
// An in-app message image.
package com.belritix.inAppNotification.view.component.image;

import android.content.Context;
import android.util.AttributeSet;

public class ImageView extends android.widget.ImageView {
    public ImageView(Context context) {
        super(context);
    }

    public ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
