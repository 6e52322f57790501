/*
 * Wraps a focus action as a no-argument function that captures a FocusManager and a follow-up
 * action. By kind it routes to four handlers: the news-subscription form (0), the order-tracking
 * screen's clearFocusAndInvoke (1) and clearFocusOnKeyboardAction (2), and the registration form
 * for any other kind.
 */
package com.selroren.app.ui.more.screens.e_news;

import androidx.compose.ui.focus.FocusManager;

import com.selroren.app.ui.more.screens.order_track.OrderTrackScreenContentKt;
import com.selroren.app.ui.user.register.screens.form.UserRegisterFormScreenKt;

import kotlin.jvm.functions.Function0;

// Shared lambda class; kind selects which screen's lambda body runs.
public final class FocusClearAction implements Function0 {
    public final int kind;
    public final FocusManager focusManager;
    public final Function0 action;

    public FocusClearAction(FocusManager focusManager, Function0 function0, int i) {
        this.kind = i;
        this.focusManager = focusManager;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 1 and 2 both target the order-tracking screen but call different functions, so the
        // number picks the behaviour, not only the screen.
        switch (this.kind) {
            case 0:
                return NewsSubscriptionScreenFormContentKt.clearFocusAndInvoke(this.focusManager, this.action);
            case 1:
                return OrderTrackScreenContentKt.clearFocusAndInvoke(this.focusManager, this.action);
            case 2:
                return OrderTrackScreenContentKt.clearFocusOnKeyboardAction(this.focusManager, this.action);
            default:
                return UserRegisterFormScreenKt.clearFocusAndInvoke(this.focusManager, this.action);
        }
    }
}
