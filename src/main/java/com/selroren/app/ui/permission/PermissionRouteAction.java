/*
 * Wraps one of two permission-screen click handlers as a no-argument Kotlin function. The
 * constructor fixes the variant and captures a context, a callback and a mutable state, and invoke
 * passes those three values to the chosen handler and returns its result.
 */
package com.selroren.app.ui.permission;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class PermissionRouteAction implements Function0 {
    public final int variant;
    public final Context context;
    public final Function0 callback;
    public final MutableState state;

    public PermissionRouteAction(Context context, Function0 function0, MutableState mutableState, int i) {
        this.variant = i;
        this.context = context;
        this.callback = function0;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        MutableState mutableState = this.state;
        Function0 function0 = this.callback;
        Context context = this.context;
        switch (i) {
            case 0:
                return PermissionScreenKt.onAllowClick(context, function0, mutableState);
            // Any variant other than 0 routes to onSkipClick, so 1, 5 and -1 all skip.
            default:
                return PermissionScreenKt.onSkipClick(context, function0, mutableState);
        }
    }
}
