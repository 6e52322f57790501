/*
 * Binds a back-stack entry, a NavController and a Function1 so that a two-argument call with a
 * Composer and a boxed Integer renders one of two account-graph contents. Variant 0 selects
 * pointDetailContent and every other value selects appSurfaceContent. Both receive the three
 * stored values first and the Composer and unboxed int last.
 */
package app.cart.state;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.selroren.app.custom.view.navigation.graphs.account_grapsh.AccountNavGraphKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EntryNavContent implements Function2 {
    // Selects which graph content to render.
    public final int variant;
    public final NavBackStackEntry entry;
    public final NavController navController;
    public final Function1 navigateToCountries;

    public EntryNavContent(NavBackStackEntry navBackStackEntry, NavController navController, Function1 function1, int id) {
        this.variant = id;
        this.entry = navBackStackEntry;
        this.navController = navController;
        this.navigateToCountries = function1;
    }

    @Override
    public final Object invoke(Object composer, Object varChanged) {
        switch (variant) {
            case 0:
                return AccountNavGraphKt.pointDetailContent(entry, navController, navigateToCountries, (Composer) composer, ((Integer) varChanged).intValue());
            // Any variant other than 0, such as 1 or -5, lands here; a null second argument fails
            // during unboxing before the call.
            default:
                return AccountNavGraphKt.appSurfaceContent(entry, navController, navigateToCountries, (Composer) composer, ((Integer) varChanged).intValue());
        }
    }
}
