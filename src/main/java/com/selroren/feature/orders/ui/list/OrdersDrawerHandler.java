/*
 * Turns a drawer item callback for the orders list into a one-argument function. It hands the
 * selected ModalDrawerUIModel to the stored view model through one of two handlers.
 */
package com.selroren.feature.orders.ui.list;

import com.selroren.feature.init.data.ui.ModalDrawerUIModel;

import kotlin.jvm.functions.Function1;

public final class OrdersDrawerHandler implements Function1 {
    // Selects which handler invoke forwards to
    public final int variant;
    public final OrdersViewModel viewModel;

    public OrdersDrawerHandler(OrdersViewModel ordersViewModel, int i) {
        this.variant = i;
        this.viewModel = ordersViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Variant 0 selects the click handler; every other value selects the selection handler.
        switch (this.variant) {
            case 0:
                return OrdersScreenKt.onDrawerItemClick(this.viewModel, (ModalDrawerUIModel) obj);
            default:
                return OrdersScreenKt.onDrawerItemSelected(this.viewModel, (ModalDrawerUIModel) obj);
        }
    }
}
