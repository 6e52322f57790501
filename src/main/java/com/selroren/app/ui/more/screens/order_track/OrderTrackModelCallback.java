/*
 * No-argument callback bound to an OrderTrackViewModel: selector 0 runs
 * OrderTrackScreenKt.hidePopUp and every other value runs onContinueClicked, both with the held
 * model.
 */
package com.selroren.app.ui.more.screens.order_track;

import kotlin.jvm.functions.Function0;

public final class OrderTrackModelCallback implements Function0 {
    public final int selector;
    public final OrderTrackViewModel model;

    public OrderTrackModelCallback(OrderTrackViewModel model, int selector) {
        this.selector = selector;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: {
                return OrderTrackScreenKt.hidePopUp(this.model);
            }
            // Covers selector 1 and any other non-zero value.
            default: {
                return OrderTrackScreenKt.onContinueClicked(this.model);
            }
        }
    }
}
