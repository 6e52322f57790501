/*
 * A Function3 that builds screen content for one of three navigation graphs from a padding, a
 * Composer and an int. It captures a route, a NavController, an argument string and a callback at
 * construction, and invoke forwards those four plus its own three arguments, in the same order, to
 * the helper chosen by kind.
 */
package app.cart.state;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;

import com.selroren.app.custom.view.navigation.graphs.HomeGraphKt;
import com.selroren.app.custom.view.navigation.graphs.account_grapsh.AccountNavGraphKt;
import com.selroren.app.custom.view.navigation.graphs.checkout_graph.CheckoutGraphKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class NavGraphComposable implements Function3 {
    /**
     * 0 selects the account graph helper, 1 the checkout graph helper, and any other value the
     * home graph helper.
     */
    public final int kind;
    public final String route;
    public final NavController navController;
    public final String argument;
    public final Function1 callback;

    public NavGraphComposable(String route, NavController navController, String argument, Function1 callback, int i) {
        this.kind = i;
        this.route = route;
        this.navController = navController;
        this.argument = argument;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // The third invoke argument arrives boxed and is unwrapped with intValue, so a
                // null there throws NullPointerException; the first two must be a PaddingValues
                // and a Composer.
                return AccountNavGraphKt.consentDetailScaffold(this.route, this.navController, this.argument, this.callback, (PaddingValues) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return CheckoutGraphKt.checkoutRouteScaffold(this.route, this.navController, this.argument, this.callback, (PaddingValues) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return HomeGraphKt.composeConsentDetailContent(this.route, this.navController, this.argument, this.callback, (PaddingValues) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
