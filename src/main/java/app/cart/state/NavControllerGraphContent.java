/*
 * Wraps a single NavController so that a four-argument call can render one of five graph contents
 * across the account, checkout, category-list, home and more graphs. invoke casts its arguments to
 * an animated content scope, a back-stack entry, a Composer and an Integer. It passes them after
 * the stored controller to the function picked by variant and returns that function's result.
 */
package app.cart.state;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.selroren.app.custom.view.navigation.graphs.CategoryListGraphKt;
import com.selroren.app.custom.view.navigation.graphs.HomeGraphKt;
import com.selroren.app.custom.view.navigation.graphs.account_grapsh.AccountNavGraphKt;
import com.selroren.app.custom.view.navigation.graphs.checkout_graph.CheckoutGraphKt;
import com.selroren.app.custom.view.navigation.graphs.more_graphs.MoreNavGraphKt;

import kotlin.jvm.functions.Function4;

public final class NavControllerGraphContent implements Function4 {
    // Selects which graph content to render.
    public final int variant;
    public final NavController navController;

    /**
     * Only the controller is captured. The scope and entry arrive with each call, so one instance
     * serves whatever back-stack entry the caller supplies.
     */
    public NavControllerGraphContent(NavController navController, int id) {
        this.variant = id;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object animatedContentScope, Object navBackStackEntry, Object composer, Object varChanged) {
        int id = this.variant;
        AnimatedContentScope animatedContentScope2 = (AnimatedContentScope) animatedContentScope;
        NavBackStackEntry navBackStackEntry2 = (NavBackStackEntry) navBackStackEntry;
        Composer composer2 = (Composer) composer;
        // A null fourth argument fails here with NullPointerException during unboxing. The earlier
        // casts accept null and fail only on a wrong type.
        int intValue = ((Integer) varChanged).intValue();
        switch (id) {
            case 0:
                return AccountNavGraphKt.mySizesContent(navController, animatedContentScope2, navBackStackEntry2, composer2, intValue);
            case 1:
                return CheckoutGraphKt.checkoutContent(navController, animatedContentScope2, navBackStackEntry2, composer2, intValue);
            case 2:
                return CategoryListGraphKt.mySizesContent(navController, animatedContentScope2, navBackStackEntry2, composer2, intValue);
            case 3:
                return HomeGraphKt.composeMySizes(navController, animatedContentScope2, navBackStackEntry2, composer2, intValue);
            // Variant 4 and every unmatched value, such as 7, render
            // MoreNavGraphKt.mySizesContent.
            default:
                return MoreNavGraphKt.mySizesContent(navController, animatedContentScope2, navBackStackEntry2, composer2, intValue);
        }
    }
}
