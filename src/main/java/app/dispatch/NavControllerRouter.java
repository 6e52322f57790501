/*
 * Adapts a Kotlin one-argument function type to checkout navigation. The constructor captures a
 * NavController, a Context and a branch, and invoke treats its argument as a String route and
 * passes all three to one of three CheckoutGraphKt functions.
 */
package app.dispatch;

import android.content.Context;

import androidx.navigation.NavController;

import com.selroren.app.custom.view.navigation.graphs.checkout_graph.CheckoutGraphKt;

import kotlin.jvm.functions.Function1;

// Shared one-argument lambda capturing a NavController and Context; branch selects the target call.
public final class NavControllerRouter implements Function1 {
    public final int branch;
    public final NavController navController;
    public final Context context;

    public NavControllerRouter(NavController navController, Context context, int branch) {
        this.branch = branch;
        this.navController = navController;
        this.context = context;
    }

    @Override
    public final Object invoke(Object value) {
        // Each case copies the Context and casts the route inside its own block so the repeated
        // local names stay in separate scopes. Branches 0 and 1 are explicit, and any other value,
        // such as 2 or -1, calls showCheckoutRoute.
        switch (branch) {
            case 0: {
                Context context = this.context;
                String route = (String) value;
                return CheckoutGraphKt.navigateCheckoutRoute(this.navController, context, route);
            }
            case 1: {
                Context context = this.context;
                String route = (String) value;
                return CheckoutGraphKt.openCheckoutRoute(this.navController, context, route);
            }
            default: {
                Context context = this.context;
                String route = (String) value;
                return CheckoutGraphKt.showCheckoutRoute(this.navController, context, route);
            }
        }
    }
}
