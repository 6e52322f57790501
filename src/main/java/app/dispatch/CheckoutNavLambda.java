/*
 * Adapts a four-argument navigation call into one of two checkout content functions, passing the
 * NavController and menuState captured at construction. invoke casts its arguments, in order, to
 * an animated content scope, a back stack entry, a composer and a boxed int that it unboxes, so
 * the caller must supply exactly those types.
 */
package app.dispatch;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.selroren.app.custom.view.navigation.graphs.checkout_graph.CheckoutGraphKt;

import kotlin.jvm.functions.Function4;

/**
 * Navigation destination lambda capturing a {@code NavController} and menu state; the
 * {@code kind} field selects which {@code CheckoutGraphKt} content function is called.
 */
public final class CheckoutNavLambda implements Function4 {

    /**
     * Only 0 reaches checkoutMenuContent. 1 and every other value, negative ones included, reach
     * the detail variant, because case 1 shares the default branch.
     */
    public final int kind;

    public final NavController navController;
    public final androidx.compose.foundation.contextmenu.e menuState;

    public CheckoutNavLambda(
            NavController navController,
            androidx.compose.foundation.contextmenu.e menuState,
            int kind) {
        this.kind = kind;
        this.navController = navController;
        this.menuState = menuState;
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0:
                // A wrong fourth argument fails here before any content runs: a non-Integer throws
                // ClassCastException, and a null throws NullPointerException on unboxing.
                return CheckoutGraphKt.checkoutMenuContent(
                        navController,
                        menuState,
                        (AnimatedContentScope) p0,
                        (NavBackStackEntry) p1,
                        (Composer) p2,
                        ((Integer) p3).intValue());
            case 1:
            default:
                return CheckoutGraphKt.checkoutMenuDetailContent(
                        navController,
                        menuState,
                        (AnimatedContentScope) p0,
                        (NavBackStackEntry) p1,
                        (Composer) p2,
                        ((Integer) p3).intValue());
        }
    }
}
