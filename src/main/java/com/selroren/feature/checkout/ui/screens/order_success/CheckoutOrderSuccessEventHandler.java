/*
 * Forwards its single argument to one of five handlers chosen by variant and returns that
 * handler's result. Values 0 and 1 go to the two onEvent handlers, 2 and 3 go to the screen's text
 * handlers, and every other value goes to handleProductEvent.
 */
package com.selroren.feature.checkout.ui.screens.order_success;

import com.selroren.core.data.ui_model.combine.ProductUIModel;

import kotlin.jvm.functions.Function1;

// Single-argument callback; variant selects the handler it forwards to.
public final class CheckoutOrderSuccessEventHandler implements Function1 {
    public final int variant;

    public CheckoutOrderSuccessEventHandler(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object o) {
        // The cast follows the variant, so a String passed with variant 0 throws
        // ClassCastException.
        switch (variant) {
            case 0:
                return CheckoutOrderSuccessViewModel$onEvent$1.handleProduct((ProductUIModel) o);
            case 1:
                return CheckoutOrderSuccessViewModel$onEvent$2.handleProduct((ProductUIModel) o);
            case 2:
                return CheckoutOrderSuccessScreenKt.handleText((String) o);
            case 3:
                return CheckoutOrderSuccessScreenKt.handleSecondaryText((String) o);
            default:
                return CheckoutOrderSuccessViewModel.handleProductEvent((ProductUIModel) o);
        }
    }
}
