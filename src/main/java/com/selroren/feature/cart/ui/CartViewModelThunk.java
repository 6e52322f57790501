/*
 * Zero-argument callback that reads one slice of cart state from the view model through
 * CartScreenKt. kind chooses the slice: the cart, products, gifts, coupons, messages or shipping
 * options.
 */
package com.selroren.feature.cart.ui;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that dispatches to the CartScreenKt callback selected by {@code kind}.
 */
public final class CartViewModelThunk implements Function0 {
    public final int kind;
    public final CartScreenViewModel vm;

    public CartViewModelThunk(CartScreenViewModel vm, int kind) {
        this.kind = kind;
        this.vm = vm;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CartScreenKt.getSnapshotCart(vm);
            case 1:
                return CartScreenKt.getSnapshotProducts(vm);
            case 2:
                return CartScreenKt.getSnapshotGifts(vm);
            case 3:
                return CartScreenKt.getSnapshotCoupons(vm);
            case 4:
                return CartScreenKt.getSnapshotMessages(vm);
            // Kinds 0 to 4 map to the cases above. Kind 5 and any other value, including negative
            // ones, return the shipping options.
            default:
                return CartScreenKt.getSnapshotShippingOptions(vm);
        }
    }
}
