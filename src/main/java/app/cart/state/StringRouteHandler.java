/*
 * Adapts a one-argument call taking a String into one of nine functions, chosen by variant. Each
 * function receives that string followed by a stored Function2 handler. Targets span the account
 * and more order graphs, the main nav host, home, search, the account main screen and the cart
 * summary, and invoke returns the chosen function's result.
 */
package app.cart.state;

import com.selroren.app.custom.view.navigation.graphs.account_grapsh.AccountOrdersNavGraphKt;
import com.selroren.app.custom.view.navigation.graphs.more_graphs.MoreOrdersNavGraphKt;
import com.selroren.app.navigation.MainNavHostKt;
import com.selroren.app.ui.home.main.HomeScreenKt;
import com.selroren.app.ui.product.search.content.search.SearchContentKt;
import com.selroren.app.ui.profile.AccountMainScreenKt;
import com.selroren.feature.cart.ui.content.summary.CartSummaryContentKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StringRouteHandler implements Function1 {
    // Selects which string handler to run.
    public final int variant;
    /**
     * Handed unchanged to the selected target alongside the string; this class never invokes it.
     */
    public final Function2 handler;

    public StringRouteHandler(Function2 handler, int id) {
        this.variant = id;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object string) {
        switch (variant) {
            case 0:
                return AccountOrdersNavGraphKt.navigateWithPopUpToCancelSuccess((String) string, handler);
            case 1:
                return AccountOrdersNavGraphKt.navigateWithPopUpToRefundSuccess((String) string, handler);
            case 2:
                return MainNavHostKt.onRouteSelected((String) string, handler);
            case 3:
                return HomeScreenKt.openShopToLookDetail((String) string, handler);
            case 4:
                return SearchContentKt.invokeSearchWithEmptyFilter((String) string, handler);
            case 5:
                return AccountMainScreenKt.onStringSelected((String) string, handler);
            case 6:
                return MoreOrdersNavGraphKt.navigateWithPopUpToCancelSuccess((String) string, handler);
            case 7:
                return MoreOrdersNavGraphKt.navigateWithPopUpToRefundSuccess((String) string, handler);
            // Variant 8 and any unmatched id, such as 12, go to
            // CartSummaryContentKt.onSummaryTextChanged.
            default:
                return CartSummaryContentKt.onSummaryTextChanged((String) string, handler);
        }
    }
}
