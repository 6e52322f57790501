package u3;

import android.view.View;

import com.belritix.inAppNotification.view.component.dialog.BaseInAppDialog;

// Implements View.OnClickListener so it can be used directly on buttons.
public final class DialogClickListener implements View.OnClickListener {

    // The dialog whose click handler is run.
    public final BaseInAppDialog dialog;

    public DialogClickListener(BaseInAppDialog dialog, int action) {
        this.action=action;
        this.dialog = dialog;
    }

    // Selects which of the dialog's click handlers is called.
    public final int action;

    // Runs when the user clicks the view this listener is attached to.
    @Override
    public final void onClick(View view) {
        // Any action other than 0 or 1 runs the default handler. The default label coming first
        // does not change which case matches.
        switch (action){
            default:
                BaseInAppDialog.d(dialog, view);
                break;
            case 0:
                BaseInAppDialog.b(dialog, view);
                break;
            case 1:
                BaseInAppDialog.c(dialog, view);
                break;
        }

    }
}
