/*
 * A Function0 that, when invoked, calls one of four graph helpers with two captured Function1
 * callbacks and returns that helper's result. Kinds 0, 1 and 2 pick the account, category-list and
 * home graphs, and any other value picks the more graph.
 */
package app.cart.state;

import com.selroren.app.custom.view.navigation.graphs.CategoryListGraphKt;
import com.selroren.app.custom.view.navigation.graphs.HomeGraphKt;
import com.selroren.app.custom.view.navigation.graphs.account_grapsh.AccountNavGraphKt;
import com.selroren.app.custom.view.navigation.graphs.more_graphs.MoreNavGraphKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavGraphPairSupplier implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Function1 secondCallback;

    /**
     * The two callbacks reach the helper in constructor order, so swapping them at creation swaps
     * them for the helper as well.
     */
    public NavGraphPairSupplier(Function1 function1, Function1 function12, int i) {
        this.kind = i;
        this.callback = function1;
        this.secondCallback = function12;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            case 0:
                return AccountNavGraphKt.productListingBack(this.callback, this.secondCallback);
            case 1:
                return CategoryListGraphKt.onBackFromProductListing(this.callback, this.secondCallback);
            case 2:
                // Storing the result in a local before returning has the same effect as the direct
                // returns in the other cases.
                result = HomeGraphKt.onProductListingBackPressed(this.callback, this.secondCallback);
                return result;
            default:
                return MoreNavGraphKt.invokeBackAndShowBottomBar(this.callback, this.secondCallback);
        }
    }
}
