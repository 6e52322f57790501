/*
 * Binds a Context and a selector into a one-argument function that passes its argument, together
 * with the Context, to a ProductListingHostKt handler.
 */
package com.selroren.app.ui.product.listing;

import android.content.Context;

import com.selroren.core.data.model.search.SearchProductResponse;

import kotlin.jvm.functions.Function1;

public final class ProductListingContextCallback implements Function1 {
    public final Context context;
    public final int selector;

    public ProductListingContextCallback(Context context, int selector) {
        this.selector = selector;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast per case: selector 0 expects a SearchProductResponse.Sticky, and 1
        // and every other value expect a String, so a mismatched type throws ClassCastException
        // when invoke runs.
        switch (this.selector) {
            case 0: return ProductListingHostKt.openGuideFromSticky(this.context, (SearchProductResponse.Sticky)obj);
            case 1: return ProductListingHostKt.showInfoDialog(this.context, (String)obj);
            default: return ProductListingHostKt.showMessageDialog(this.context, (String)obj);
        }
    }
}
