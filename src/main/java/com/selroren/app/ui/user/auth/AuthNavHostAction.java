/*
 * Zero-argument callback that hands a callback, a boolean and a NavHostController to one of two
 * AuthNav handlers, for register dismissal or register success. The constructor used decides the
 * handler, not an argument: the first sets variant 0, and the second, with its parameters
 * reordered, sets variant 1.
 */
package com.selroren.app.ui.user.auth;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AuthNavHostAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final boolean flag;
    public final NavHostController navController;

    public AuthNavHostAction(Function1 callback, boolean flag, NavHostController navHostController) {
        this.variant = 0;
        this.callback = callback;
        this.flag = flag;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // variant is only ever set to 0 or 1 by the two constructors, so default is the success
        // path.
        switch (this.variant) {
            case 0:
                return AuthNavKt.onRegisterDismissed(this.callback, this.flag, this.navController);
            default:
                return AuthNavKt.onRegisterSuccess(this.callback, this.flag, this.navController);
        }
    }

    /**
     * The different parameter order lets this overload coexist with the first and is the only way
     * to select the success handler.
     */
    public AuthNavHostAction(boolean flag, NavHostController navHostController, Function1 callback) {
        this.variant = 1;
        this.flag = flag;
        this.navController = navHostController;
        this.callback = callback;
    }
}
