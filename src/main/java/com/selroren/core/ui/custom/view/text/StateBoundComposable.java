/*
 * Binds a MutableState and a callback into a two-argument function, and the selector decides how
 * the two call arguments are read. Selector 0 treats them as a Composer and an Integer for the
 * text input field; any other value treats them as a Boolean and a String for the payment screen.
 */
package com.selroren.core.ui.custom.view.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateBoundComposable implements Function2 {
    // 0 delegates to the text input field, otherwise to the payment screen.
    public final int selector;
    public final Function1 onChange;
    public final MutableState valueState;

    public StateBoundComposable(int i, MutableState valueState, Function1 onChange) {
        this.selector = i;
        this.onChange = onChange;
        this.valueState = valueState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.selector) {
            case 0:
                // Passes the callback before the state here, the reverse of the payment branch.
                return CustomTextInputFieldKt.I(this.onChange, this.valueState, (Composer) first, ((Integer) second).intValue());
            default:
                // The Boolean comes from the first call argument and the String from the second,
                // so invoking this branch with a Composer throws ClassCastException.
                return CheckoutPaymentScreenKt.e(this.valueState, (String) second, this.onChange, ((Boolean) first).booleanValue());
        }
    }
}
