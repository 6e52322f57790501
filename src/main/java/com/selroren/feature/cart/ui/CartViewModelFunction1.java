/*
 * One-argument callback bound to a view model. kind picks which CartScreenKt handler receives the
 * argument, and the argument is cast to that handler's type.
 */
package com.selroren.feature.cart.ui;

import com.selroren.feature.init.data.ui.ModalDrawerUIModel;

import kotlin.jvm.functions.Function1;

/**
 * Function1 that dispatches to the CartScreenKt callback selected by {@code kind}.
 */
public final class CartViewModelFunction1 implements Function1 {
    public final int kind;
    public final CartScreenViewModel vm;

    public CartViewModelFunction1(CartScreenViewModel vm, int kind) {
        this.kind = kind;
        this.vm = vm;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                {
                    // Unboxing the Integer throws NullPointerException on a null argument and
                    // ClassCastException on any other type.
                    int index = (Integer) arg;
                    return CartScreenKt.onItemIndexSelected(vm, index);
                }
            case 1:
                return CartScreenKt.onModalDrawerChanged(vm, (ModalDrawerUIModel) arg);
            case 2:
                return CartScreenKt.onProductOfferPreviewToggleTapped(vm, (String) arg);
            // Kind 3 and every unlisted value reach this branch.
            default:
                return CartScreenKt.onReloadOffersRequested(vm, (String) arg);
        }
    }
}
