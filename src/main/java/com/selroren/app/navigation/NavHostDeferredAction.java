/*
 * Holds a NavHostController and a Function1. When invoked with no arguments, it passes both to
 * MainNavHostKt.AppNavHost$lambda$14 for caseId 0, or to $lambda$15 for any other id.
 */
package com.selroren.app.navigation;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavHostDeferredAction implements Function0 {
    // Selects which wrapped call invoke() makes.
    public final int caseId;
    /**
     * Both fields are fixed at construction, so every later invocation sees the same controller
     * and callback.
     */
    public final NavHostController controller;
    public final Function1 function;

    public NavHostDeferredAction(int i, NavHostController navHostController, Function1 function1) {
        this.caseId = i;
        this.controller = navHostController;
        this.function = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return MainNavHostKt.AppNavHost$lambda$14(this.controller, this.function);
            default:
                return MainNavHostKt.AppNavHost$lambda$15(this.controller, this.function);
        }
    }
}
