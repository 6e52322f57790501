/*
 * Zero-argument callback that holds a view model and a Context and, when invoked, returns one of
 * two cart snapshots from CartScreenKt.
 */
package com.selroren.feature.cart.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that dispatches to the CartScreenKt callback selected by {@code kind}, passing a Context.
 */
public final class CartContextThunk implements Function0 {
    public final int kind;
    public final CartScreenViewModel vm;
    public final Context context;

    public CartContextThunk(CartScreenViewModel vm, Context context, int kind) {
        this.kind = kind;
        this.vm = vm;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 yields the presentation state. Kind 1 and any other value, even a negative
        // one, fall through to the cart snapshot.
        switch (kind) {
            case 0:
                return CartScreenKt.getSnapshotCartPresentationState(vm, context);
            default:
                return CartScreenKt.getSnapshotCartSnapshot(vm, context);
        }
    }
}
