/*
 * Routes clicks on a story item view to one of three static StoryItemView handlers, passing both
 * the stored item view and the clicked view.
 */
package com.belritix.stories.views.storyItem;

import android.view.View;

public final /* synthetic */ class StoryItemClickListener implements View.OnClickListener {
    // Selects which click handler onClick() calls.
    public final /* synthetic */ int id;
    public final /* synthetic */ StoryItemView itemView;

    public /* synthetic */ StoryItemClickListener(StoryItemView storyItemView, int id) {
        this.id = id;
        this.itemView = storyItemView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0: {
                StoryItemView.h(this.itemView, view);
                return;
            }
            case 1: {
                StoryItemView.f(this.itemView, view);
                return;
            }
        }
        // Reached for every id other than 0 and 1, because those two cases return early.
        StoryItemView.c(this.itemView, view);
    }
}
