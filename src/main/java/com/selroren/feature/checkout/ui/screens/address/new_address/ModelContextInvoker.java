/*
 * A zero-argument Kotlin function object that captures a CheckoutNewAddressViewModel and a
 * Context. When invoked, it forwards both to one of two CheckoutNewAddressScreenKt handlers chosen
 * by kind and returns that handler's result.
 */
package com.selroren.feature.checkout.ui.screens.address.new_address;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ModelContextInvoker implements Function0 {
    public final int kind;
    public final Context context;
    public final CheckoutNewAddressViewModel model;

    public ModelContextInvoker(CheckoutNewAddressViewModel checkoutNewAddressViewModel, Context context, int i) {
        this.kind = i;
        this.model = checkoutNewAddressViewModel;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Context context = this.context;
        CheckoutNewAddressViewModel checkoutNewAddressViewModel = this.model;
        // Kind 0 runs onCityPickerTapped. Every other value, not just 1, falls through to
        // onCityPickerClicked.
        switch (i) {
            case 0:
                return CheckoutNewAddressScreenKt.onCityPickerTapped(checkoutNewAddressViewModel, context);
            default:
                return CheckoutNewAddressScreenKt.onCityPickerClicked(checkoutNewAddressViewModel, context);
        }
    }
}
