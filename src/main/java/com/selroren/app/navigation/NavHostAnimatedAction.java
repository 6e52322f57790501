/*
 * Adapts five destination content functions, MainNavHostKt.AppNavHost$lambda$22 to $26, to a
 * four-argument function, passing the captured NavHostController first. invoke() casts its
 * arguments in order to AnimatedContentScope, NavBackStackEntry and Composer, and unboxes the last
 * one to int. Ids 0 to 3 map to $22 to $25, and any other id reaches $26.
 */
package com.selroren.app.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function4;

public final class NavHostAnimatedAction implements Function4 {
    // Selects which wrapped call invoke() makes.
    public final int caseId;
    public final NavHostController controller;

    public NavHostAnimatedAction(NavHostController navHostController, int i) {
        this.caseId = i;
        this.controller = navHostController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.caseId) {
            case 0:
                // A null or non-Integer fourth argument fails at intValue() or at the cast, before
                // the target runs.
                return MainNavHostKt.AppNavHost$lambda$22(this.controller, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 1:
                return MainNavHostKt.AppNavHost$lambda$23(this.controller, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 2:
                return MainNavHostKt.AppNavHost$lambda$24(this.controller, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 3:
                return MainNavHostKt.AppNavHost$lambda$25(this.controller, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            default:
                return MainNavHostKt.AppNavHost$lambda$26(this.controller, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
        }
    }
}
