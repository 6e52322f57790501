/*
 * Adapts a Kotlin two-argument function type to checkout payment calls. The constructor fixes a
 * view model, a callback and an integer branch, and each invoke casts both arguments to String and
 * forwards them, with the captured pair, to one of three CheckoutGraphKt functions chosen by that
 * branch.
 */
package app.dispatch;

import com.selroren.app.custom.view.navigation.graphs.checkout_graph.CheckoutGraphKt;
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared two-string lambda over a payment view model and callback; branch selects the target call.
public final class CheckoutPaymentPairRouter implements Function2 {
    public final int branch;
    public final CheckoutPaymentViewModel viewModel;
    public final Function1 callback;

    public CheckoutPaymentPairRouter(CheckoutPaymentViewModel viewModel, Function1 callback, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        // Any branch other than 0 or 1, including negatives, falls to applyPaymentPair, so branch
        // 7 behaves exactly like branch 2.
        int branch = this.branch;
        // A non-String argument fails here with ClassCastException before any target runs, while
        // null passes the cast unchanged.
        String first = (String) value;
        String second = (String) value2;
        switch (branch) {
            case 0:
                return CheckoutGraphKt.submitPaymentPair(this.viewModel, this.callback, first, second);
            case 1:
                return CheckoutGraphKt.updatePaymentPair(this.viewModel, this.callback, first, second);
            default:
                return CheckoutGraphKt.applyPaymentPair(this.viewModel, this.callback, first, second);
        }
    }
}
