/*
 * Wraps one stored no-argument callback as a Kotlin function whose invoke hands it to one of two
 * host functions, chosen by the selector given at construction.
 */
package com.selroren.app.ui.product.listing;

import kotlin.jvm.functions.Function0;

public final class ProductListingCallbackAction implements Function0 {
    public final int selector;
    public final Function0 callback;

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return ProductListingHostKt.invokeCallback(callback);
            default:
                return ProductListingHostKt.onSelectMySizeInfoClicked(callback);
        }
    }

    public ProductListingCallbackAction(int i, Function0 function0) {
        this.selector = i;
        this.callback = function0;
    }
}
