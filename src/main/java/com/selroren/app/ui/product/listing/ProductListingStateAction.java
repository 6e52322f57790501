/*
 * Wraps a stored Compose state object in a no-argument Kotlin function; selector 0 treats it as a
 * State and every other selector as a LazyGridState, so a mismatched pairing throws
 * ClassCastException on invoke.
 */
package com.selroren.app.ui.product.listing;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class ProductListingStateAction implements Function0 {
    public final int selector;
    public final Object state;

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return ProductListingHostKt.readFlagState((State) state);
            default:
                return ProductListingHostKt.passLazyGridState((LazyGridState) state);
        }
    }

    public ProductListingStateAction(Object obj, int i) {
        this.selector = i;
        this.state = obj;
    }
}
