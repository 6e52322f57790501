/*
 * Binds a NavHostController to a one-argument function. Ids 0 to 4 pass a String to
 * MainNavHostKt.AppNavHost$lambda$8 through $12. Any other id treats the argument as a
 * NavOptionsBuilder and calls UserRegisterScreenHostKt.popUpToStartDestination, so the caller must
 * pass the argument type that matches the id.
 */
package com.selroren.app.navigation;

import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilder;

import com.selroren.app.ui.user.register.UserRegisterScreenHostKt;

import kotlin.jvm.functions.Function1;

public final class NavHostStringAction implements Function1 {
    // Selects which wrapped call invoke() makes.
    public final int caseId;
    public final NavHostController controller;

    public NavHostStringAction(NavHostController navHostController, int i) {
        this.caseId = i;
        this.controller = navHostController;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return MainNavHostKt.AppNavHost$lambda$8(this.controller, (String) obj);
            case 1:
                return MainNavHostKt.AppNavHost$lambda$9(this.controller, (String) obj);
            case 2:
                return MainNavHostKt.AppNavHost$lambda$10(this.controller, (String) obj);
            case 3:
                return MainNavHostKt.AppNavHost$lambda$11(this.controller, (String) obj);
            case 4:
                return MainNavHostKt.AppNavHost$lambda$12(this.controller, (String) obj);
            // The argument is not a String here. For example, caseId 5 given a String throws
            // ClassCastException.
            default:
                return UserRegisterScreenHostKt.popUpToStartDestination(this.controller, (NavOptionsBuilder) obj);
        }
    }
}
