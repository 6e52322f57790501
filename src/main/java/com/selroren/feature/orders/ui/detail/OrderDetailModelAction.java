/*
 * Adapts one-argument callbacks from the order detail screen to view model handlers. invoke casts
 * its argument to the type the chosen handler expects and passes it along with the stored view
 * model.
 */
package com.selroren.feature.orders.ui.detail;

import com.selroren.core.data.ui_model.orders.OrderDetailProductUIModel;
import com.selroren.feature.init.data.ui.ModalDrawerUIModel;

import kotlin.jvm.functions.Function1;

public final class OrderDetailModelAction implements Function1 {
    // Selects which handler invoke forwards to
    public final int variant;
    public final OrderDetailViewModel viewModel;

    public OrderDetailModelAction(OrderDetailViewModel orderDetailViewModel, int i) {
        this.variant = i;
        this.viewModel = orderDetailViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Variant 0 expects a product model, while 1 and every other value expect a drawer model.
        // A mismatched argument throws ClassCastException at the cast.
        switch (this.variant) {
            case 0:
                return OrderDetailScreenKt.onProductSelected(this.viewModel, (OrderDetailProductUIModel) obj);
            case 1:
                return OrderDetailScreenKt.onDrawerModelSelected(this.viewModel, (ModalDrawerUIModel) obj);
            default:
                return OrderDetailScreenKt.onOrderDetailDrawerModelSelected(this.viewModel, (ModalDrawerUIModel) obj);
        }
    }
}
