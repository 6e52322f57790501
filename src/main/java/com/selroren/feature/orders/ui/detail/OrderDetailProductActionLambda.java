/*
 * Turns a click on an order-detail product into a Function0 that calls one of three handlers with
 * the captured product model and one-argument callback, the handler being picked by tag.
 */
package com.selroren.feature.orders.ui.detail;

import com.selroren.core.data.ui_model.orders.OrderDetailProductUIModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OrderDetailProductActionLambda implements Function0 {
    public final int tag;
    public final Function1 callback;
    public final OrderDetailProductUIModel product;

    public OrderDetailProductActionLambda(OrderDetailProductUIModel orderDetailProductUIModel, Function1 callback, int tag) {
        this.tag = tag;
        this.callback = callback;
        this.product = orderDetailProductUIModel;
    }

    @Override
    public final Object invoke() {
        // Tag 0 is the action click, 1 the card click, and every other tag the code click; each
        // handler gets the same product and callback.
        switch (this.tag) {
            case 0:
                return OrderDetailContentItemKt.onProductActionClick(this.product, this.callback);
            case 1:
                return OrderDetailContentItemKt.onProductCardClick(this.product, this.callback);
            default:
                return OrderDetailContentItemKt.onProductCodeClick(this.product, this.callback);
        }
    }
}
