/*
 * No-argument action that pairs a MutableState with the listing view model; invoke passes both to
 * one of two ProductListingHostKt handlers, picked by the selector.
 */
package com.selroren.app.ui.product.listing;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ProductListingStateModelAction implements Function0 {
    public final ProductListingViewModel model;
    public final MutableState state;
    public final int selector;

    public ProductListingStateModelAction(MutableState mutableState, ProductListingViewModel productListingViewModel, int selector) {
        this.selector = selector;
        this.state = mutableState;
        this.model = productListingViewModel;
    }

    @Override
    public final Object invoke() {
        // Selector 0 dismisses the favorite sheet and every other value resets the my-size state;
        // both handlers receive the state before the model.
        switch (this.selector) {
            case 0: return ProductListingHostKt.dismissFavoriteSheet(this.state, this.model);
            default: return ProductListingHostKt.resetMySizeState(this.state, this.model);
        }
    }
}
