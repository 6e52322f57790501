/*
 * Turns a NavArgumentBuilder configuration into a Kotlin function. caseId picks one of
 * MainNavHostKt.AppNavHost$lambda$27 to $31: ids 0 to 3 map to $27 to $30 in order, and any other
 * id uses $31.
 */
package com.selroren.app.navigation;

import androidx.navigation.NavArgumentBuilder;

import kotlin.jvm.functions.Function1;

public final class NavArgumentAction implements Function1 {
    // Selects which wrapped call invoke() makes.
    public final int caseId;

    public NavArgumentAction(int i) {
        this.caseId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast runs before the switch, so a wrong argument type fails for every case,
        // including the default.
        NavArgumentBuilder navArgumentBuilder = (NavArgumentBuilder) obj;
        switch (this.caseId) {
            case 0:
                return MainNavHostKt.AppNavHost$lambda$27(navArgumentBuilder);
            case 1:
                return MainNavHostKt.AppNavHost$lambda$28(navArgumentBuilder);
            case 2:
                return MainNavHostKt.AppNavHost$lambda$29(navArgumentBuilder);
            case 3:
                return MainNavHostKt.AppNavHost$lambda$30(navArgumentBuilder);
            default:
                return MainNavHostKt.AppNavHost$lambda$31(navArgumentBuilder);
        }
    }
}
