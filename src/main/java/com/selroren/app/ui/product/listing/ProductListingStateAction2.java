/*
 * No-argument action bound to one MutableState; invoke applies one of three ProductListingHostKt
 * dialog or popup updates to it, chosen by the selector.
 */
package com.selroren.app.ui.product.listing;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ProductListingStateAction2 implements Function0 {
    public final MutableState state;
    public final int selector;

    public ProductListingStateAction2(MutableState mutableState, int selector) {
        this.selector = selector;
        this.state = mutableState;
    }


    @Override
    public final Object invoke() {
        // Selector 0 resets the dialog state, 1 marks the popup as shown, and any other value
        // hides it.
        switch (this.selector) {
            case 0: return ProductListingHostKt.resetDialogState(this.state);
            case 1: return ProductListingHostKt.markPopupShown(this.state);
            default: return ProductListingHostKt.hidePopupState(this.state);
        }
    }
}
