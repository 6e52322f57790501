/*
 * Wraps one of four screen actions as a no-argument Kotlin function; each action takes a context,
 * a callback and two mutable states. Either constructor fixes the variant, and invoke then hands
 * the captured values to the handler that variant picks, with state before extraState, and returns
 * what that handler returns.
 */
package com.selroren.app.ui.permission;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.selroren.feature.checkout.ui.screens.order_success.CheckoutOrderSuccessScreenKt;

import kotlin.jvm.functions.Function0;

public final class PermissionStateAction implements Function0 {
    public final int variant;
    public final Context context;
    public final Function0 callback;
    public final MutableState state;
    public final MutableState extraState;

    // Variant 3 falls through to the order success action.
    public PermissionStateAction(Context context, Function0 function0, MutableState mutableState, MutableState mutableState2) {
        this.variant = 3;
        this.context = context;
        this.callback = function0;
        this.state = mutableState;
        this.extraState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        MutableState mutableState = this.extraState;
        MutableState mutableState2 = this.state;
        Function0 function0 = this.callback;
        Context context = this.context;
        switch (i) {
            case 0:
                // Every branch passes extraState as the second state, whichever constructor built
                // the object.
                return PermissionScreenKt.onContinueClick(context, function0, mutableState2, mutableState);
            case 1:
                return PermissionScreenKt.onLaterClick(context, function0, mutableState2, mutableState);
            case 2:
                return PermissionScreenKt.onSettingsClick(context, function0, mutableState2, mutableState);
            default:
                return CheckoutOrderSuccessScreenKt.onOrderSuccessAction(context, function0, mutableState2, mutableState);
        }
    }

    /**
     * General constructor: variant 0 selects continue, 1 later and 2 settings, and any other
     * value, including 3, reaches the order success action.
     */
    public PermissionStateAction(MutableState mutableState, Context context, Function0 function0, MutableState mutableState2, int i) {
        this.variant = i;
        this.state = mutableState;
        this.context = context;
        this.callback = function0;
        this.extraState = mutableState2;
    }
}
