/*
 * A Function3 that renders terms content from one of two graphs, passing a captured NavController
 * and callback ahead of the padding, Composer and int supplied at each call.
 */
package app.cart.state;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;

import com.selroren.app.custom.view.navigation.graphs.CartGraphKt;
import com.selroren.app.custom.view.navigation.graphs.account_grapsh.AccountNavGraphKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class NavGraphContent implements Function3 {
    public final int kind;
    public final NavController navController;
    public final Function1 callback;

    /**
     * A kind of 0 routes to the account graph; every other value, not only 1, routes to the cart
     * graph.
     */
    public NavGraphContent(NavController navController, Function1 function1, int i) {
        this.kind = i;
        this.navController = navController;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // The third argument is unboxed from Integer, so it must be non-null or invoke
                // throws NullPointerException.
                return AccountNavGraphKt.termsOfUseScaffold(this.navController, this.callback, (PaddingValues) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return CartGraphKt.termsScreenContent(this.navController, this.callback, (PaddingValues) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
