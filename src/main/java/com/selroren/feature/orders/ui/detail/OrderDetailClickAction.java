/*
 * Wraps an order detail view model and a no-argument callback into one no-argument function. Its
 * variant picks which screen handler receives both when invoke runs.
 */
package com.selroren.feature.orders.ui.detail;

import kotlin.jvm.functions.Function0;

public final class OrderDetailClickAction implements Function0 {
    // Selects which handler invoke forwards to
    public final int variant;
    public final OrderDetailViewModel viewModel;
    public final Function0 callback;

    public OrderDetailClickAction(OrderDetailViewModel orderDetailViewModel, Function0 function0, int i) {
        this.variant = i;
        this.viewModel = orderDetailViewModel;
        this.callback = function0;
    }

    @Override
    public final Object invoke() {
        // Variant 0 goes to the primary handler, and any other value falls through to the
        // secondary handler, not only 1.
        switch (this.variant) {
            case 0:
                return OrderDetailScreenKt.onPrimaryAction(this.viewModel, this.callback);
            default:
                return OrderDetailScreenKt.onSecondaryAction(this.viewModel, this.callback);
        }
    }
}
