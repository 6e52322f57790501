/*
 * Turns a pair of strings into a call to one of six delivery-screen change handlers. Each instance
 * holds a three-argument callback and a Compose State. Every invoke passes both of them, along
 * with the two incoming strings, to the handler chosen by functionId.
 */
package com.selroren.feature.checkout.ui.screens.delivery;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DeliveryStringPairFunction2 implements Function2 {
    /**
     * 0 to 4 select specific handlers; 5 and every other value reach onPickByStoreBillingChanged.
     */
    public final int functionId;
    public final Function3 callback;
    public final State state;

    public DeliveryStringPairFunction2(Function3 function3, State state, int i) {
        this.functionId = i;
        this.callback = function3;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        Object result;
        // Both arguments are cast to String in every branch, so a non-String argument throws
        // ClassCastException, while null passes through to the handler.
        switch (this.functionId) {
            case 0:
                result = CheckoutDeliveryScreenKt.onPickStoreBillingChanged(this.callback, this.state, (String) first, (String) second);
                break;
            case 1:
                result = CheckoutDeliveryScreenKt.onAddressDeliveryChanged(this.callback, this.state, (String) first, (String) second);
                break;
            case 2:
                result = CheckoutDeliveryScreenKt.onAddressBillingSelectionChanged(this.callback, this.state, (String) first, (String) second);
                break;
            case 3:
                result = CheckoutDeliveryScreenKt.onAddressBillingChanged(this.callback, this.state, (String) first, (String) second);
                break;
            case 4:
                result = CheckoutDeliveryScreenKt.onPickByStoreFirstBillingChanged(this.callback, this.state, (String) first, (String) second);
                break;
            default:
                result = CheckoutDeliveryScreenKt.onPickByStoreBillingChanged(this.callback, this.state, (String) first, (String) second);
                break;
        }
        return result;
    }
}
