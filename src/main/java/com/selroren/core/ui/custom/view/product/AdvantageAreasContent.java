/*
 * Stores two ints and, on invoke(Composer, Integer), passes them in the same order to one of two
 * content functions chosen by the variant: the advantage-areas one or the checkout order-success
 * one.
 */
package com.selroren.core.ui.custom.view.product;

import androidx.compose.runtime.Composer;

import com.selroren.feature.checkout.ui.screens.order_success.CheckoutOrderSuccessScreenKt;

import kotlin.jvm.functions.Function2;

public final class AdvantageAreasContent implements Function2 {
    // Picks the call made by invoke()
    public final int variant;
    public final int first;
    public final int second;

    /**
     * The third argument is the variant; only 0 reaches advantageAreasContent.
     */
    public AdvantageAreasContent(int i, int i2, int i3) {
        this.variant = i3;
        this.first = i;
        this.second = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return AdvantageAreasKt.advantageAreasContent(this.first, this.second, composer, intValue);
            default:
                return CheckoutOrderSuccessScreenKt.orderSuccessContent(this.first, this.second, composer, intValue);
        }
    }
}
