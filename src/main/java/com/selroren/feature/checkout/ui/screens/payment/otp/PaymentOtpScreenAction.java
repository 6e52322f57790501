/*
 * Captures a CheckoutViewModel, a CheckoutPaymentViewModel and a callback so an OTP outcome can
 * reach all three at once. invoke hands the same three values to onOtpVerified when the index is 0
 * and to onOtpCancelled for any other index; the callback is passed on rather than called here.
 */
package com.selroren.feature.checkout.ui.screens.payment.otp;

import com.selroren.feature.checkout.ui.CheckoutViewModel;
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentViewModel;

import kotlin.jvm.functions.Function0;

public final class PaymentOtpScreenAction implements Function0 {
    public final int caseIndex;
    public final CheckoutViewModel checkoutViewModel;
    public final CheckoutPaymentViewModel viewModel;
    public final Function0 callback;

    /**
     * The index comes last in the argument list; 0 is the only value that selects the verified
     * path.
     */
    public PaymentOtpScreenAction(CheckoutViewModel checkoutViewModel, CheckoutPaymentViewModel checkoutPaymentViewModel, Function0 function0, int i) {
        this.caseIndex = i;
        this.checkoutViewModel = checkoutViewModel;
        this.viewModel = checkoutPaymentViewModel;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return PaymentOtpScreenKt.onOtpVerified(this.checkoutViewModel, this.viewModel, this.callback);
            default:
                return PaymentOtpScreenKt.onOtpCancelled(this.checkoutViewModel, this.viewModel, this.callback);
        }
    }
}
