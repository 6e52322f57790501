/*
 * Adapts a four-argument call into one of ten screen-content functions from the account,
 * account-orders, category-list, home, more and more-orders graph files. The variant fixed at
 * construction picks the function. invoke casts its untyped arguments to an animated content
 * scope, a back-stack entry, a Composer and a boxed Integer. It forwards them after the two stored
 * Function1 callbacks, in that order, and returns the target's result. Instances keep no mutable
 * state, so one instance can be invoked repeatedly with the same outcome routing.
 */
package app.cart.state;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import com.selroren.app.custom.view.navigation.graphs.CategoryListGraphKt;
import com.selroren.app.custom.view.navigation.graphs.HomeGraphKt;
import com.selroren.app.custom.view.navigation.graphs.account_grapsh.AccountNavGraphKt;
import com.selroren.app.custom.view.navigation.graphs.account_grapsh.AccountOrdersNavGraphKt;
import com.selroren.app.custom.view.navigation.graphs.more_graphs.MoreNavGraphKt;
import com.selroren.app.custom.view.navigation.graphs.more_graphs.MoreOrdersNavGraphKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class AnimatedGraphContent implements Function4 {
    // Selects which graph content to render.
    public final int variant;
    /**
     * Passed first to every target and secondaryCallback second, so swapping the constructor
     * arguments swaps the roles each target sees.
     */
    public final Function1 primaryCallback;
    public final Function1 secondaryCallback;

    /**
     * The id comes last but is stored as variant without any range check, so any int is accepted
     * and only the switch resolves it.
     */
    public AnimatedGraphContent(Function1 primaryCallback, Function1 secondaryCallback, int id) {
        this.variant = id;
        this.primaryCallback = primaryCallback;
        this.secondaryCallback = secondaryCallback;
    }

    @Override
    public final Object invoke(Object animatedContentScope, Object navBackStackEntry, Object composer, Object varChanged) {
        int id = this.variant;
        AnimatedContentScope animatedContentScope2 = (AnimatedContentScope) animatedContentScope;
        NavBackStackEntry navBackStackEntry2 = (NavBackStackEntry) navBackStackEntry;
        Composer composer2 = (Composer) composer;
        // Unboxing throws NullPointerException if the fourth argument is null. The casts above
        // throw ClassCastException on a wrong type but let null through to the target.
        int intValue = ((Integer) varChanged).intValue();
        switch (id) {
            case 0:
                return AccountNavGraphKt.storesContent(primaryCallback, secondaryCallback, animatedContentScope2, navBackStackEntry2, composer2, intValue);
            case 1:
                return AccountNavGraphKt.personalizedDiscountContent(primaryCallback, secondaryCallback, animatedContentScope2, navBackStackEntry2, composer2, intValue);
            case 2:
                return AccountOrdersNavGraphKt.ordersListContent(primaryCallback, secondaryCallback, animatedContentScope2, navBackStackEntry2, composer2, intValue);
            case 3:
                return AccountOrdersNavGraphKt.orderDetailContent(primaryCallback, secondaryCallback, animatedContentScope2, navBackStackEntry2, composer2, intValue);
            case 4:
                return CategoryListGraphKt.storesContent(primaryCallback, secondaryCallback, animatedContentScope2, navBackStackEntry2, composer2, intValue);
            case 5:
                return HomeGraphKt.composeSearchProduct(primaryCallback, secondaryCallback, animatedContentScope2, navBackStackEntry2, composer2, intValue);
            case 6:
                return HomeGraphKt.composeStores(primaryCallback, secondaryCallback, animatedContentScope2, navBackStackEntry2, composer2, intValue);
            case 7:
                return MoreNavGraphKt.storesContent(primaryCallback, secondaryCallback, animatedContentScope2, navBackStackEntry2, composer2, intValue);
            case 8:
                return MoreOrdersNavGraphKt.ordersListContent(primaryCallback, secondaryCallback, animatedContentScope2, navBackStackEntry2, composer2, intValue);
            // Catches variant 9 and every value outside 0 to 8, including negatives; for example
            // variant 42 renders MoreOrdersNavGraphKt.orderDetailContent instead of failing.
            default:
                return MoreOrdersNavGraphKt.orderDetailContent(primaryCallback, secondaryCallback, animatedContentScope2, navBackStackEntry2, composer2, intValue);
        }
    }
}
