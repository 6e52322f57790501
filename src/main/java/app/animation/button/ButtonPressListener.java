/*
 * Click listener that, on each click, hands its stored target view, its stored duration and the
 * clicked view to ButtonPressingAnimationKt.a; the target view and duration are fixed at
 * construction.
 */
package app.animation.button;

import android.view.View;

import com.belritix.ui.animation.button.ButtonPressingAnimationKt;

public final class ButtonPressListener implements View.OnClickListener {
    public final View targetView;
    public final long duration;

    public ButtonPressListener(long duration, View targetView) {
        this.targetView = targetView;
        this.duration = duration;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ButtonPressingAnimationKt.a(this.targetView, this.duration, view);
    }
}
