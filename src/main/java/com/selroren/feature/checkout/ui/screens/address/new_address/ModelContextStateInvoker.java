/*
 * A zero-argument Kotlin function object that captures a CheckoutNewAddressViewModel, a Context
 * and a Compose State. When invoked, it forwards all three to one of two
 * CheckoutNewAddressScreenKt picker handlers chosen by kind and returns that handler's result.
 */
package com.selroren.feature.checkout.ui.screens.address.new_address;

import android.content.Context;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class ModelContextStateInvoker implements Function0 {
    public final int kind;
    public final Context context;
    public final CheckoutNewAddressViewModel model;
    public final State state;

    public ModelContextStateInvoker(CheckoutNewAddressViewModel checkoutNewAddressViewModel, Context context, State state, int i) {
        this.kind = i;
        this.model = checkoutNewAddressViewModel;
        this.context = context;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Context context = this.context;
        State state = this.state;
        CheckoutNewAddressViewModel checkoutNewAddressViewModel = this.model;
        // Kind 0 runs onTownPickerClicked. Any other value runs onDistrictPickerClicked. Both
        // receive the same State object unread.
        switch (i) {
            case 0:
                return CheckoutNewAddressScreenKt.onTownPickerClicked(checkoutNewAddressViewModel, context, state);
            default:
                return CheckoutNewAddressScreenKt.onDistrictPickerClicked(checkoutNewAddressViewModel, context, state);
        }
    }
}
