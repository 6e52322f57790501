/*
 * Wraps one of two no-argument actions on an OrderCancelViewModel in a single Function0 class,
 * choosing the action by the tag fixed at construction.
 */
package com.selroren.feature.orders.ui.cancel;

import kotlin.jvm.functions.Function0;

public final class OrderCancelActionLambda implements Function0 {
    public final int tag;
    public final OrderCancelViewModel viewModel;

    public OrderCancelActionLambda(OrderCancelViewModel orderCancelViewModel, int tag) {
        this.tag = tag;
        this.viewModel = orderCancelViewModel;
    }

    @Override
    public final Object invoke() {
        // Tag 0 resets the cancel channel; every other tag, not just 1, runs the continue-click
        // handler.
        switch (this.tag) {
            case 0:
                return OrderCancelScreenKt.resetCancelChannel(this.viewModel);
            default:
                return OrderCancelScreenKt.onContinueClick(this.viewModel);
        }
    }
}
