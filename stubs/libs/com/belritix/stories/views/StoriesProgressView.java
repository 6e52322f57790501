// Stand-in for a view of the Personaclick SDK (com.belritix is the SDK as the app carries it), named in its layouts: not the real SDK.
// The row of story progress bars, laid out side by side.
package com.belritix.stories.views;

import android.content.Context;
import android.util.AttributeSet;

public class StoriesProgressView extends android.widget.LinearLayout {
    public StoriesProgressView(Context context) {
        super(context);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
