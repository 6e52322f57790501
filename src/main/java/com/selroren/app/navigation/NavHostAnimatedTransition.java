/*
 * Adapts MainNavHostKt.AppNavHost$lambda$17 to $21 to a four-argument function. The captured
 * NavHostController and Function1 are passed first, in that order. The runtime arguments are cast
 * to AnimatedContentScope, NavBackStackEntry and Composer, and the last is unboxed to int. Ids 0
 * to 3 pick $17 to $20; every other id picks $21.
 */
package com.selroren.app.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class NavHostAnimatedTransition implements Function4 {
    // Selects which wrapped call invoke() makes.
    public final int caseId;
    /**
     * Passed unchanged as the second argument in every case; it is never invoked here.
     */
    public final Function1 function;
    public final NavHostController controller;

    /**
     * Here the id is the first constructor parameter, while NavHostAnimatedAction takes it last,
     * so check the argument order when building either one.
     */
    public NavHostAnimatedTransition(int i, NavHostController navHostController, Function1 function1) {
        this.caseId = i;
        this.controller = navHostController;
        this.function = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.caseId) {
            case 0:
                return MainNavHostKt.AppNavHost$lambda$17(this.controller, this.function, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 1:
                return MainNavHostKt.AppNavHost$lambda$18(this.controller, this.function, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 2:
                return MainNavHostKt.AppNavHost$lambda$19(this.controller, this.function, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 3:
                return MainNavHostKt.AppNavHost$lambda$20(this.controller, this.function, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            default:
                return MainNavHostKt.AppNavHost$lambda$21(this.controller, this.function, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
        }
    }
}
