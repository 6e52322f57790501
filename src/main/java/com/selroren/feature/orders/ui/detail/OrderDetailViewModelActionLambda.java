/*
 * Binds one of three no-argument actions on an OrderDetailViewModel into a Function0: tag 0
 * dismisses the added-to-cart popup, tag 1 sends the drawer button click, and any other tag closes
 * the drawer.
 */
package com.selroren.feature.orders.ui.detail;

import kotlin.jvm.functions.Function0;

public final class OrderDetailViewModelActionLambda implements Function0 {
    public final int tag;
    public final OrderDetailViewModel viewModel;

    public OrderDetailViewModelActionLambda(OrderDetailViewModel orderDetailViewModel, int tag) {
        this.tag = tag;
        this.viewModel = orderDetailViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 0:
                return OrderDetailScreenKt.dismissAddedCartPopup(this.viewModel);
            case 1:
                return OrderDetailScreenKt.sendDrawerButtonClick(this.viewModel);
            default:
                return OrderDetailScreenKt.closeDrawer(this.viewModel);
        }
    }
}
