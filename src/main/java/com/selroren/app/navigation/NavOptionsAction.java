/*
 * Supplies one-argument Kotlin functions, keyed by caseId, that configure navigation options, pop
 * rules, nav arguments and transitions. The argument type depends on the id: NavOptionsBuilder for
 * ids 0, 2, 3 and 6; PopUpToBuilder for 1, 4, 5 and 7; AnimatedContentTransitionScope for 18 and
 * 25; and NavArgumentBuilder for the rest, including the default. Ids 0 and 1 call into
 * MainNavHostKt$AppNavHost$6$1$1$2$1$1, and the others call MainNavHostKt.AppNavHost$lambda$33 to
 * $60. There is no shared cast, so each branch checks its own type only when it runs.
 */
package com.selroren.app.navigation;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import kotlin.jvm.functions.Function1;

public final class NavOptionsAction implements Function1 {
    // Selects which wrapped call invoke() makes.
    public final int caseId;

    /**
     * Any id is accepted. Every id outside 0 to 28 maps to AppNavHost$lambda$60.
     */
    public NavOptionsAction(int i) {
        this.caseId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return MainNavHostKt$AppNavHost$6$1$1$2$1$1.invoke$lambda$1((NavOptionsBuilder) obj);
            case 1:
                // Takes a PopUpToBuilder, not a NavOptionsBuilder as case 0 does, so passing case
                // 0's argument here fails the cast.
                return MainNavHostKt$AppNavHost$6$1$1$2$1$1.invoke$lambda$1$lambda$0((PopUpToBuilder) obj);
            case 2:
                return MainNavHostKt.AppNavHost$lambda$33((NavOptionsBuilder) obj);
            case 3:
                return MainNavHostKt.AppNavHost$lambda$34((NavOptionsBuilder) obj);
            case 4:
                return MainNavHostKt.AppNavHost$lambda$35((PopUpToBuilder) obj);
            case 5:
                return MainNavHostKt.AppNavHost$lambda$36((PopUpToBuilder) obj);
            case 6:
                return MainNavHostKt.AppNavHost$lambda$37((NavOptionsBuilder) obj);
            case 7:
                return MainNavHostKt.AppNavHost$lambda$38((PopUpToBuilder) obj);
            case 8:
                return MainNavHostKt.AppNavHost$lambda$39((NavArgumentBuilder) obj);
            case 9:
                return MainNavHostKt.AppNavHost$lambda$40((NavArgumentBuilder) obj);
            case 10:
                return MainNavHostKt.AppNavHost$lambda$41((NavArgumentBuilder) obj);
            case 11:
                return MainNavHostKt.AppNavHost$lambda$42((NavArgumentBuilder) obj);
            case 12:
                return MainNavHostKt.AppNavHost$lambda$43((NavArgumentBuilder) obj);
            case 13:
                return MainNavHostKt.AppNavHost$lambda$44((NavArgumentBuilder) obj);
            case 14:
                return MainNavHostKt.AppNavHost$lambda$45((NavArgumentBuilder) obj);
            case 15:
                return MainNavHostKt.AppNavHost$lambda$46((NavArgumentBuilder) obj);
            case 16:
                return MainNavHostKt.AppNavHost$lambda$47((NavArgumentBuilder) obj);
            case 17:
                return MainNavHostKt.AppNavHost$lambda$48((NavArgumentBuilder) obj);
            case 18:
                // One of only two cases, with 25, whose argument is an
                // AnimatedContentTransitionScope rather than a builder.
                return MainNavHostKt.AppNavHost$lambda$49((AnimatedContentTransitionScope) obj);
            case 19:
                return MainNavHostKt.AppNavHost$lambda$50((NavArgumentBuilder) obj);
            case 20:
                return MainNavHostKt.AppNavHost$lambda$51((NavArgumentBuilder) obj);
            case 21:
                return MainNavHostKt.AppNavHost$lambda$52((NavArgumentBuilder) obj);
            case 22:
                return MainNavHostKt.AppNavHost$lambda$53((NavArgumentBuilder) obj);
            case 23:
                return MainNavHostKt.AppNavHost$lambda$54((NavArgumentBuilder) obj);
            case 24:
                return MainNavHostKt.AppNavHost$lambda$55((NavArgumentBuilder) obj);
            case 25:
                return MainNavHostKt.AppNavHost$lambda$56((AnimatedContentTransitionScope) obj);
            case 26:
                return MainNavHostKt.AppNavHost$lambda$57((NavArgumentBuilder) obj);
            case 27:
                return MainNavHostKt.AppNavHost$lambda$58((NavArgumentBuilder) obj);
            case 28:
                return MainNavHostKt.AppNavHost$lambda$59((NavArgumentBuilder) obj);
            // Covers id 29 and any unlisted id. For example, caseId 40 also calls
            // AppNavHost$lambda$60 and expects a NavArgumentBuilder.
            default:
                return MainNavHostKt.AppNavHost$lambda$60((NavArgumentBuilder) obj);
        }
    }
}
