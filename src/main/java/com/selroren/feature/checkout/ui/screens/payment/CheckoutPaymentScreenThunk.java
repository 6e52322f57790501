/*
 * Turns a CheckoutPaymentViewModel into any of eight no-argument screen actions, so one class can
 * serve as every button or dismiss handler on the payment screen. The index given at construction
 * selects the action, and invoke passes the stored view model to the matching
 * CheckoutPaymentScreenKt function and returns its result.
 */
package com.selroren.feature.checkout.ui.screens.payment;

import kotlin.jvm.functions.Function0;

public final class CheckoutPaymentScreenThunk implements Function0 {
    public final int caseIndex;
    public final CheckoutPaymentViewModel viewModel;

    public CheckoutPaymentScreenThunk(CheckoutPaymentViewModel checkoutPaymentViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = checkoutPaymentViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Indices 0 to 6 map to one action each; every other value, including negatives, falls to
        // closeSuccessPopup, so an out-of-range index closes the success popup instead of failing.
        switch (this.caseIndex) {
            case 0:
                return CheckoutPaymentScreenKt.onBackClicked(this.viewModel);
            case 1:
                return CheckoutPaymentScreenKt.onPayClicked(this.viewModel);
            case 2:
                return CheckoutPaymentScreenKt.hideServiceErrorPopUp(this.viewModel);
            case 3:
                return CheckoutPaymentScreenKt.hideInternalErrorPopUp(this.viewModel);
            case 4:
                return CheckoutPaymentScreenKt.onAddCardClicked(this.viewModel);
            case 5:
                return CheckoutPaymentScreenKt.onAgreementClicked(this.viewModel);
            case 6:
                return CheckoutPaymentScreenKt.dismissPaymentError(this.viewModel);
            default:
                return CheckoutPaymentScreenKt.closeSuccessPopup(this.viewModel);
        }
    }
}
