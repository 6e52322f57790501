/*
 * Receives the completed Play in-app review Task and passes it, with the ReviewManager and
 * Activity captured at construction, to a review launcher. Kind 0 selects this package's
 * launchReviewFlow; any other kind selects the core UI module's launchInAppReview.
 */
package com.selroren.app.utils;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;

public final class ReviewTaskListener implements OnCompleteListener {
    public final int kind;
    public final ReviewManager reviewManager;
    public final Activity activity;

    public ReviewTaskListener(ReviewManager reviewManager, Activity activity, int kind) {
        this.kind = kind;
        this.reviewManager = reviewManager;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        // The listener never inspects the task's result itself, so both a successful and a failed
        // task reach the chosen launcher.
        switch (this.kind) {
            case 0:
                ContextExtensionsKt.launchReviewFlow(this.reviewManager, this.activity, task);
                return;
            default:
                com.selroren.core.ui.utils.ContextExtensionsKt.launchInAppReview(this.reviewManager, this.activity, task);
                return;
        }
    }
}
