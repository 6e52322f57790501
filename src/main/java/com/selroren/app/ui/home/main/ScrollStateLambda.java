/*
 * Wraps a coroutine scope and a lazy grid state as a no-argument callback that hands both to one
 * of two scroll helpers, chosen once at construction.
 */
package com.selroren.app.ui.home.main;

import androidx.compose.foundation.lazy.grid.LazyGridState;

import com.selroren.app.ui.product.listing.home.ProductListingScreenKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ScrollStateLambda implements Function0 {
    public final int variant;
    public final CoroutineScope scope;
    public final LazyGridState gridState;

    public ScrollStateLambda(CoroutineScope coroutineScope, LazyGridState lazyGridState, int i) {
        this.variant = i;
        this.scope = coroutineScope;
        this.gridState = lazyGridState;
    }

    @Override
    public final Object invoke() {
        // Variant 0 calls the home screen's scrollToTop; any other value calls the product
        // listing's launchGridScroll, and the helper's result is returned as is.
        switch (this.variant) {
            case 0:
                return HomeScreenKt.scrollToTop(this.scope, this.gridState);
            default:
                return ProductListingScreenKt.launchGridScroll(this.scope, this.gridState);
        }
    }
}
