/*
 * Packages an action, a boolean flag and a Context as a no-argument callback that forwards them to
 * either the reset-password success handler or the checkout order-success handler. The constructor
 * used decides which: the (action, flag, context) form sets kind 0 and the (flag, context, action)
 * form sets kind 1.
 */
package com.selroren.app.ui.user.reset_password;

import android.content.Context;

import com.selroren.feature.checkout.ui.screens.order_success.CheckoutOrderSuccessScreenKt;

import kotlin.jvm.functions.Function0;

public final class ResetPasswordContextAction implements Function0 {
    /**
     * Final and set only by the constructors, so each instance calls the same handler for its
     * whole life.
     */
    public final int kind;
    public final Function0 action;
    public final boolean flag;
    public final Context context;

    public ResetPasswordContextAction(Function0 action, boolean flag, Context context) {
        this.kind = 0;
        this.action = action;
        this.flag = flag;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ResetPasswordScreenKt.onSuccessAction(this.action, this.flag, this.context);
            default:
                return CheckoutOrderSuccessScreenKt.onOrderSuccessAction(this.action, this.flag, this.context);
        }
    }

    /**
     * Holds the same fields as the first constructor; only the argument order differs, and that
     * order is what selects the checkout handler.
     */
    public ResetPasswordContextAction(boolean flag, Context context, Function0 action) {
        this.kind = 1;
        this.flag = flag;
        this.context = context;
        this.action = action;
    }
}
