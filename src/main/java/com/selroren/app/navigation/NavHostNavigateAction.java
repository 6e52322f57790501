/*
 * Adapts a two-argument navigate call bound to a NavHostController. The first argument is always a
 * String. The second is a NavOptions for case 0 (MainNavHostKt.AppNavHost$lambda$13), or a String
 * for any other id (AuthNavKt.navigateWithArguments).
 */
package com.selroren.app.navigation;

import androidx.navigation.NavHostController;
import androidx.navigation.NavOptions;

import com.selroren.app.ui.user.auth.AuthNavKt;

import kotlin.jvm.functions.Function2;

public final class NavHostNavigateAction implements Function2 {
    // Selects which wrapped call invoke() makes.
    public final int caseId;
    public final NavHostController controller;

    public NavHostNavigateAction(NavHostController navHostController, int i) {
        this.caseId = i;
        this.controller = navHostController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Cast once before the switch, because both cases take the first argument as a String.
        String str = (String) obj;
        switch (this.caseId) {
            case 0:
                return MainNavHostKt.AppNavHost$lambda$13(this.controller, str, (NavOptions) obj2);
            default:
                return AuthNavKt.navigateWithArguments(this.controller, str, (String) obj2);
        }
    }
}
