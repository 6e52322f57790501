/*
 * Captures the arguments of a composable that takes a Modifier, a one-argument callback and two
 * int flag words, so Compose can re-run it later through Function2 with a Composer and an Integer
 * flags value. The tag picks which of four screens is re-run. The captured fields are fixed at
 * construction and passed through unchanged on every call.
 */
package com.selroren.feature.orders.ui.cancel;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selroren.feature.checkout.ui.screens.payment.content.pay_at_door.PayAtDoorContentKt;
import com.selroren.feature.orders.ui.detail.OrderDetailInfoContentKt;
import com.selroren.feature.orders.ui.refund.OrderRefundSuccessScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OrderCancelContentLambda implements Function2 {
    public final int tag;
    public final Modifier modifier;
    public final Function1 callback;
    public final int changed;
    public final int defaults;

    public OrderCancelContentLambda(Modifier modifier, Function1 callback, int changed, int defaults, int tag) {
        this.tag = tag;
        this.modifier = modifier;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int changed = this.changed;
        int defaults = this.defaults;
        Function1 callback = this.callback;
        Modifier modifier = this.modifier;
        // Tag 0 re-runs the cancel-success screen, 1 the order-detail agreements, 2 the
        // refund-success screen, and any other tag the pay-at-door consent content. composerArg
        // must be a Composer and flagsArg an Integer, or the casts throw ClassCastException.
        switch (this.tag) {
            case 0:
                return OrderCancelSuccessScreenKt.updateOrderCancelSuccessScreen(modifier, callback, changed, defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 1:
                return OrderDetailInfoContentKt.orderDetailAgreementsUpdate(modifier, callback, changed, defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 2:
                return OrderRefundSuccessScreenKt.renderOrderRefundSuccessScreen(modifier, callback, changed, defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
            default:
                return PayAtDoorContentKt.recomposeConsentContent(modifier, callback, changed, defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
        }
    }
}
