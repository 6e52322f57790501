/*
 * Supplies animated navigation content for the cart graph as a Function4 over scope, back stack
 * entry, Composer and changed flags. One constructor fixes variant 0, which renders the cart
 * screen, and the other fixes variant 1, which renders terms content. Both branches forward the
 * same captured NavController, SwitchFunction1 and Function1 together with the invocation's
 * arguments.
 */
package com.selroren.app.custom.view.navigation.graphs;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.selroren.app.SwitchFunction1;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class AnimatedGraphContent implements Function4 {
    // Selects which screen content invoke renders: 0 = cart screen, otherwise terms.
    public final int variant;
    public final SwitchFunction1 switchFunction;
    public final Function1 callback;
    public final NavController navController;

    /**
     * Parameter order (SwitchFunction1 first) distinguishes this overload from the one that
     * produces variant 1.
     */
    public AnimatedGraphContent(SwitchFunction1 switchFunction1, Function1 callback, NavController navController) {
        this.variant = 0;
        this.switchFunction = switchFunction1;
        this.callback = callback;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                // The changed flags are unboxed first and passed as the leading argument, ahead of
                // scope, composer and entry, in the order the target expects.
                return CartGraphKt.cartScreenContent(((Integer) changed).intValue(), (AnimatedContentScope) scope, (Composer) composer, (NavBackStackEntry) entry, this.navController, this.switchFunction, this.callback);
            default:
                return CartGraphKt.termsContent(((Integer) changed).intValue(), (AnimatedContentScope) scope, (Composer) composer, (NavBackStackEntry) entry, this.navController, this.switchFunction, this.callback);
        }
    }

    /**
     * Same three captured values as the other constructor but with Function1 first; this is the
     * only way to get variant 1.
     */
    public AnimatedGraphContent(Function1 callback, NavController navController, SwitchFunction1 switchFunction1) {
        this.variant = 1;
        this.callback = callback;
        this.navController = navController;
        this.switchFunction = switchFunction1;
    }
}
