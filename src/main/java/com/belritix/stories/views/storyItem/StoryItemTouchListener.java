/*
 * Forwards every touch to StoryItemView.b, whose boolean result tells Android whether the event
 * was consumed.
 */
package com.belritix.stories.views.storyItem;

import android.view.MotionEvent;
import android.view.View;

public final /* synthetic */ class StoryItemTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return StoryItemView.b(view, event);
    }
}
