/*
 * Adapts a Kotlin no-argument function type to payment forwarding. The constructor fixes a view
 * model, a callback and a branch, and each invoke passes the captured pair to one of three
 * CheckoutGraphKt functions picked by that branch, returning that function's result.
 */
package app.dispatch;

import com.selroren.app.custom.view.navigation.graphs.checkout_graph.CheckoutGraphKt;
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Shared no-argument lambda over a payment view model and callback; branch selects the target call.
public final class CheckoutPaymentThunk implements Function0 {
    public final int branch;
    public final CheckoutPaymentViewModel viewModel;
    public final Function1 callback;

    public CheckoutPaymentThunk(CheckoutPaymentViewModel viewModel, Function1 callback, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Only 0 and 1 are matched explicitly, so every other value, such as -1 or 5, runs
        // forwardPaymentEvent.
        switch (branch) {
            case 0:
                return CheckoutGraphKt.forwardPaymentState(this.viewModel, this.callback);
            case 1:
                return CheckoutGraphKt.forwardPaymentResult(this.viewModel, this.callback);
            default:
                return CheckoutGraphKt.forwardPaymentEvent(this.viewModel, this.callback);
        }
    }
}
