/*
 * Builds back-navigation actions that need both a NavController and a Function1 callback. invoke
 * takes no arguments and passes the two captured values to the home graph handlers for variants
 * 0–2 or to the guide graph handlers for 3 and any other value. The handler names indicate whether
 * it pops the back stack or navigates elsewhere.
 */
package com.selroren.app.custom.view.navigation.graphs;

import androidx.navigation.NavController;

import com.selroren.app.ui.product.guide.GuideGraphKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavControllerThunk implements Function0 {
    // Selects which back-navigation handler invoke delegates to.
    public final int variant;
    public final Function1 callback;
    public final NavController navController;

    /**
     * The two constructors store identical fields and differ only in parameter order; neither
     * fixes variant.
     */
    public NavControllerThunk(Function1 callback, NavController navController, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0–2 are home graph pops, with 2 named to fall back to home; the rest are guide graph
        // pops that fall back to options.
        switch (this.variant) {
            case 0:
                return HomeGraphKt.popBackStackWithVisibleTrue(this.navController, this.callback);
            case 1:
                return HomeGraphKt.popBackStackWithNotify(this.navController, this.callback);
            case 2:
                return HomeGraphKt.popBackOrNavigateToHome(this.navController, this.callback);
            case 3:
                return GuideGraphKt.popWebViewOrNavigateToOptions(this.navController, this.callback);
            // Reached for 4 and any value outside 0–3.
            default:
                return GuideGraphKt.popOrNavigateToOptions(this.navController, this.callback);
        }
    }

    public NavControllerThunk(NavController navController, Function1 callback, int variant) {
        this.variant = variant;
        this.navController = navController;
        this.callback = callback;
    }
}
