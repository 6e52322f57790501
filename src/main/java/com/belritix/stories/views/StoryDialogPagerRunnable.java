/*
 * Holds a page position and a StoryDialog and, when run, hands both to one of two static pager
 * adapter helpers chosen by id.
 */
package com.belritix.stories.views;

public final /* synthetic */ class StoryDialogPagerRunnable implements Runnable {
    // Selects which adapter call run() makes.
    public final /* synthetic */ int id;
    public final /* synthetic */ StoryDialog dialog;
    public final /* synthetic */ int position;

    public /* synthetic */ StoryDialogPagerRunnable(int position, StoryDialog dialog, int id) {
        this.id = id;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0: {
                StoryDialog.ViewPagerAdapter.b(this.position, this.dialog);
                return;
            }
            // Any id other than 0 reaches a(), not just 1, so an unexpected id still runs a
            // helper.
            default: {
                StoryDialog.ViewPagerAdapter.a(this.position, this.dialog);
            }
        }
    }
}
