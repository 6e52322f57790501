/*
 * A one-argument Kotlin function object bound to a CheckoutNewAddressViewModel. When invoked with
 * text, it passes that text to one of six CheckoutNewAddressScreenKt field updaters chosen by kind
 * and returns the updater's result.
 */
package com.selroren.feature.checkout.ui.screens.address.new_address;

import kotlin.jvm.functions.Function1;

public final class ModelStringInvoker implements Function1 {
    public final int kind;
    public final CheckoutNewAddressViewModel model;

    public ModelStringInvoker(CheckoutNewAddressViewModel checkoutNewAddressViewModel, int i) {
        this.kind = i;
        this.model = checkoutNewAddressViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast to String, so a non-String value throws ClassCastException, while
        // null passes the cast unchanged. Kinds 0 to 4 update title, name, surname, email and
        // phone; every other value updates the address detail.
        switch (this.kind) {
            case 0:
                return CheckoutNewAddressScreenKt.updateAddressTitle(this.model, (String) obj);
            case 1:
                return CheckoutNewAddressScreenKt.updateName(this.model, (String) obj);
            case 2:
                return CheckoutNewAddressScreenKt.updateSurname(this.model, (String) obj);
            case 3:
                return CheckoutNewAddressScreenKt.updateEmail(this.model, (String) obj);
            case 4:
                return CheckoutNewAddressScreenKt.updatePhoneNumber(this.model, (String) obj);
            default:
                return CheckoutNewAddressScreenKt.updateAddressDetail(this.model, (String) obj);
        }
    }
}
