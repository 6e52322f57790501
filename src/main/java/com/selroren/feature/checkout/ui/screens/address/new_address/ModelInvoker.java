/*
 * A zero-argument Kotlin function object bound to a CheckoutNewAddressViewModel. When invoked, it
 * calls one of four CheckoutNewAddressScreenKt actions chosen by kind and returns that action's
 * result.
 */
package com.selroren.feature.checkout.ui.screens.address.new_address;

import kotlin.jvm.functions.Function0;

public final class ModelInvoker implements Function0 {
    public final int kind;
    public final CheckoutNewAddressViewModel model;

    public ModelInvoker(CheckoutNewAddressViewModel checkoutNewAddressViewModel, int i) {
        this.kind = i;
        this.model = checkoutNewAddressViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        CheckoutNewAddressViewModel checkoutNewAddressViewModel = this.model;
        // Kinds 0, 1 and 2 select the keyboard continue, continue click and hide pop-up actions.
        // Every other value, including negatives, runs onDeleteAddressClicked.
        switch (i) {
            case 0:
                return CheckoutNewAddressScreenKt.onContinueKeyboardAction(checkoutNewAddressViewModel);
            case 1:
                return CheckoutNewAddressScreenKt.onContinueClicked(checkoutNewAddressViewModel);
            case 2:
                return CheckoutNewAddressScreenKt.onHidePopUp(checkoutNewAddressViewModel);
            default:
                return CheckoutNewAddressScreenKt.onDeleteAddressClicked(checkoutNewAddressViewModel);
        }
    }
}
