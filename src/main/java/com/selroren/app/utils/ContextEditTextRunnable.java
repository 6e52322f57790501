/*
 * Defers a request to show the soft keyboard for an EditText so it can run as a Runnable. Kind 0
 * uses this package's showKeyboard, and any other kind uses the core UI module's showSoftKeyboard.
 */
package com.selroren.app.utils;

import android.content.Context;
import android.widget.EditText;

public final class ContextEditTextRunnable implements Runnable {
    public final int kind;
    public final Context context;
    public final EditText editText;

    public ContextEditTextRunnable(Context context, EditText editText, int kind) {
        this.kind = kind;
        this.context = context;
        this.editText = editText;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ContextExtensionsKt.showKeyboard(this.context, this.editText);
                return;
            default:
                // This call is fully qualified because both packages define a class named
                // ContextExtensionsKt.
                com.selroren.core.ui.utils.ContextExtensionsKt.showSoftKeyboard(this.context, this.editText);
                return;
        }
    }
}
