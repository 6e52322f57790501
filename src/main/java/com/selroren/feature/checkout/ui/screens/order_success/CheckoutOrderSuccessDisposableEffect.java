/*
 * Supplies the body of a DisposableEffect that watches a permission state. The constructor
 * captures a Context and a MutableState. invoke takes the DisposableEffectScope it is given, hands
 * all three to an observePermissionStateEffect function and returns that function's result to the
 * effect.
 */
package com.selroren.feature.checkout.ui.screens.order_success;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import com.selroren.feature.checkout.ui.screens.payment.content.PaymentContentKt;

import kotlin.jvm.functions.Function1;

// DisposableEffect body; variant selects the order success screen or the payment content.
public final class CheckoutOrderSuccessDisposableEffect implements Function1 {
    public final int variant;
    public final Context context;
    public final MutableState permissionState;

    public CheckoutOrderSuccessDisposableEffect(Context context, MutableState permissionState, int variant) {
        this.variant = variant;
        this.context = context;
        this.permissionState = permissionState;
    }

    @Override
    public final Object invoke(Object o) {
        // Only 0 calls the order success screen's observer; every other value calls the one in
        // PaymentContentKt, with the same arguments in the same order.
        switch (variant) {
            case 0:
                {
                    MutableState permissionState = this.permissionState;
                    // The scope cast is unchecked, so any other argument type throws
                    // ClassCastException.
                    DisposableEffectScope scope = (DisposableEffectScope) o;
                    return CheckoutOrderSuccessScreenKt.observePermissionStateEffect(context, permissionState, scope);
                }
            default:
                {
                    MutableState permissionState = this.permissionState;
                    DisposableEffectScope scope = (DisposableEffectScope) o;
                    return PaymentContentKt.observePermissionStateEffect(context, permissionState, scope);
                }
        }
    }
}
