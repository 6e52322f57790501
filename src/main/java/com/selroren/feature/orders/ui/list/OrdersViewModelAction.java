/*
 * Wraps the orders view model into a no-argument function for one of four list actions, chosen by
 * variant: load, refresh, load more or retry.
 */
package com.selroren.feature.orders.ui.list;

import kotlin.jvm.functions.Function0;

public final class OrdersViewModelAction implements Function0 {
    // Selects which handler invoke forwards to
    public final int variant;
    public final OrdersViewModel viewModel;

    public OrdersViewModelAction(OrdersViewModel ordersViewModel, int i) {
        this.variant = i;
        this.viewModel = ordersViewModel;
    }

    @Override
    public final Object invoke() {
        // Values 0 to 2 map one to one, and 3 or any other value triggers retry.
        switch (this.variant) {
            case 0:
                return OrdersScreenKt.onOrdersLoad(this.viewModel);
            case 1:
                return OrdersScreenKt.onOrdersRefresh(this.viewModel);
            case 2:
                return OrdersScreenKt.onOrdersLoadMore(this.viewModel);
            default:
                return OrdersScreenKt.onOrdersRetry(this.viewModel);
        }
    }
}
