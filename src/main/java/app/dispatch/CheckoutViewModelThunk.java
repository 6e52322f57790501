/*
 * Adapts a Kotlin no-argument function type to actions on a single view model. The constructor
 * stores a CheckoutViewModel and a branch, and invoke hands that view model to one of four
 * top-level functions spread across the checkout graph, the payment content and the OTP screen.
 */
package app.dispatch;

import com.selroren.app.custom.view.navigation.graphs.checkout_graph.CheckoutGraphKt;
import com.selroren.feature.checkout.ui.CheckoutViewModel;
import com.selroren.feature.checkout.ui.screens.payment.content.PaymentContentKt;
import com.selroren.feature.checkout.ui.screens.payment.otp.PaymentOtpScreenKt;

import kotlin.jvm.functions.Function0;

// Shared no-argument lambda over the checkout view model; branch selects the target call.
public final class CheckoutViewModelThunk implements Function0 {
    public final int branch;
    public final CheckoutViewModel viewModel;

    public CheckoutViewModelThunk(CheckoutViewModel viewModel, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Branches 0 to 2 are explicit, and any other value, for example 3 or 99, reaches
        // consumeOtpValidationError.
        switch (branch) {
            case 0:
                return CheckoutGraphKt.onCheckoutDismiss(this.viewModel);
            case 1:
                return PaymentContentKt.onPaymentContentDismiss(this.viewModel);
            case 2:
                return PaymentOtpScreenKt.dismissPayAtDoorOtpError(this.viewModel);
            default:
                return PaymentOtpScreenKt.consumeOtpValidationError(this.viewModel);
        }
    }
}
