/*
 * Carries one Function2 content lambda and forwards it to one of four success-screen contents on
 * each four-argument call. The lambda goes first, followed by the cast scope, the back-stack
 * entry, the Composer and the unboxed int. Variants 0 and 1 pick the account-orders cancel and
 * refund success contents, and variant 2 picks the more-orders cancel success. Any other value
 * picks the more-orders refund success.
 */
package app.cart.state;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import com.selroren.app.custom.view.navigation.graphs.account_grapsh.AccountOrdersNavGraphKt;
import com.selroren.app.custom.view.navigation.graphs.more_graphs.MoreOrdersNavGraphKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class OrdersGraphContent implements Function4 {
    // Selects which graph content to render.
    public final int variant;
    /**
     * Stored but never invoked here; it is only handed on as the first argument of the selected
     * target.
     */
    public final Function2 contentComposable;

    public OrdersGraphContent(Function2 contentComposable, int id) {
        this.variant = id;
        this.contentComposable = contentComposable;
    }

    @Override
    public final Object invoke(Object animatedContentScope, Object navBackStackEntry, Object composer, Object varChanged) {
        int id = this.variant;
        AnimatedContentScope animatedContentScope2 = (AnimatedContentScope) animatedContentScope;
        NavBackStackEntry navBackStackEntry2 = (NavBackStackEntry) navBackStackEntry;
        Composer composer2 = (Composer) composer;
        // Unboxing throws NullPointerException if the fourth argument is null, before any target
        // runs.
        int intValue = ((Integer) varChanged).intValue();
        switch (id) {
            case 0:
                return AccountOrdersNavGraphKt.cancelSuccessContent(contentComposable, animatedContentScope2, navBackStackEntry2, composer2, intValue);
            case 1:
                return AccountOrdersNavGraphKt.refundSuccessContent(contentComposable, animatedContentScope2, navBackStackEntry2, composer2, intValue);
            case 2:
                return MoreOrdersNavGraphKt.cancelSuccessContent(contentComposable, animatedContentScope2, navBackStackEntry2, composer2, intValue);
            // Variant 3 and unmatched values such as -1 or 8 both end here.
            default:
                return MoreOrdersNavGraphKt.refundSuccessContent(contentComposable, animatedContentScope2, navBackStackEntry2, composer2, intValue);
        }
    }
}
