/*
 * One-argument callback bound to an OrderTrackViewModel: selector 0 sends the String argument to
 * onMailChanged and every other value sends it to onOrderNoChanged; a non-String argument throws
 * ClassCastException.
 */
package com.selroren.app.ui.more.screens.order_track;

import kotlin.jvm.functions.Function1;

public final class ViewModelStringCallback implements Function1 {
    public final int selector;
    public final OrderTrackViewModel model;

    public ViewModelStringCallback(OrderTrackViewModel model, int selector) {
        this.selector = selector;
        this.model = model;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (selector) {
            case 0: {
                return OrderTrackScreenKt.onMailChanged(this.model, (String) arg);
            }
            default: {
                return OrderTrackScreenKt.onOrderNoChanged(this.model, (String) arg);
            }
        }
    }
}
