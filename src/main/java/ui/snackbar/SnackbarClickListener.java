/*
 * Adapts a stored action and Snackbar into a View click listener that passes both, with the
 * clicked view, to one of two static handlers on the in-app notification Snackbar class.
 */
package ui.snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.functions.Function0;

public final class SnackbarClickListener implements View.OnClickListener {
    // Selects which snackbar click handler this listener forwards to.
    public final int variant;
    public final Function0 action;
    public final Snackbar snackbar;

    public SnackbarClickListener(Function0 action, Snackbar snackbar, int variant) {
        this.variant = variant;
        this.action = action;
        this.snackbar = snackbar;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                com.belritix.inAppNotification.view.component.snackbar.Snackbar.b(this.action, this.snackbar, view);
                return;
            // Every variant other than 0, not just 1, is sent to the a handler.
            default:
                com.belritix.inAppNotification.view.component.snackbar.Snackbar.a(this.action, this.snackbar, view);
                return;
        }
    }
}
