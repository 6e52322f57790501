/*
 * Wraps one of three screen callbacks as a no-argument Kotlin function: the int given at
 * construction picks which top-level function invoke forwards to, and target holds that function's
 * single argument.
 */
package com.selroren.feature.checkout.ui.screens.payment;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class CheckoutPaymentScreenAction implements Function0 {
    public final int caseIndex;
    public final Object target;

    public CheckoutPaymentScreenAction(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 0 and 1 cast target to Function0 and any other index casts it to MutableState, so
        // a mismatched pairing throws ClassCastException only when invoke runs, not at
        // construction.
        switch (this.caseIndex) {
            case 0:
                return CheckoutPaymentScreenKt.onBackPressed((Function0) this.target);
            case 1:
                return CheckoutPaymentScreenKt.onCloseClicked((Function0) this.target);
            default:
                return CheckoutPaymentScreenKt.hideDialog((MutableState) this.target);
        }
    }
}
