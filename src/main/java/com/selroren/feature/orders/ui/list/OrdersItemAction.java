/*
 * Binds an order row's UI model and a listener into a no-argument function. The row can then hand
 * the same listener and item to either of two click handlers.
 */
package com.selroren.feature.orders.ui.list;

import com.selroren.core.data.ui_model.orders.OrdersItemUIModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OrdersItemAction implements Function0 {
    // Selects which handler invoke forwards to
    public final int variant;
    public final Function1 listener;
    public final OrdersItemUIModel item;

    public OrdersItemAction(Function1 function1, OrdersItemUIModel ordersItemUIModel, int i) {
        this.variant = i;
        this.listener = function1;
        this.item = ordersItemUIModel;
    }

    @Override
    public final Object invoke() {
        // Variant 0 handles the row click, and any other value handles the calendar chip click.
        switch (this.variant) {
            case 0:
                return OrdersScreenKt.onOrderItemClick(this.listener, this.item);
            default:
                return OrdersScreenKt.onOrderCalendarChipClick(this.listener, this.item);
        }
    }
}
