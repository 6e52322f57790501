/*
 * Calls one of two no-argument screen functions and returns its result: variant 0 calls
 * defaultAction and every other value calls defaultSecondaryAction.
 */
package com.selroren.feature.checkout.ui.screens.order_success;

import kotlin.jvm.functions.Function0;

// No-argument callback; variant selects which screen function is invoked.
public final class CheckoutOrderSuccessSupplier implements Function0 {
    /**
     * Fixed at construction, so one instance always targets the same function.
     */
    public final int variant;

    public CheckoutOrderSuccessSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return CheckoutOrderSuccessScreenKt.defaultAction();
            default:
                return CheckoutOrderSuccessScreenKt.defaultSecondaryAction();
        }
    }
}
