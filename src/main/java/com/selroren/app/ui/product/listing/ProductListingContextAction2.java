/*
 * Wraps a Context and a selector as a no-argument Kotlin function, so calling invoke runs one of
 * two ProductListingHostKt actions on that Context.
 */
package com.selroren.app.ui.product.listing;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ProductListingContextAction2 implements Function0 {
    public final Context context;
    public final int selector;

    public ProductListingContextAction2(Context context, int selector) {
        this.selector = selector;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Selector 0 runs the cart action, and any other value, not only 1, falls through to the
        // login action.
        switch (this.selector) {
            case 0: return ProductListingHostKt.onCartClicked(this.context);
            default: return ProductListingHostKt.goToLoginAction(this.context);
        }
    }
}
