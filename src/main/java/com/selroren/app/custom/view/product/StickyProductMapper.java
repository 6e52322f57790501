/*
 * Captures a Function2 and a Sticky entry and, when called with one argument, casts it to a search
 * Product and forwards all three to one of two listing-view handlers. Selector 0 picks
 * onStickyProductSelected and any other value onStickyProductActivated; an argument of another
 * type throws ClassCastException.
 */
package com.selroren.app.custom.view.product;

import com.selroren.core.data.model.search.SearchProductResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StickyProductMapper implements Function1 {

    public final Function2 content;
    public final SearchProductResponse.Sticky sticky;
    public final int selector;

    public StickyProductMapper(Function2 content, SearchProductResponse.Sticky sticky, int selector) {
        this.selector = selector;
        this.content = content;
        this.sticky = sticky;
    }

    @Override
    public final Object invoke(Object obj) {
        return switch (this.selector) {
            case 0 -> ProductListingProductViewKt.onStickyProductSelected(this.content, this.sticky, (SearchProductResponse.Product) obj);
            default -> ProductListingProductViewKt.onStickyProductActivated(this.content, this.sticky, (SearchProductResponse.Product) obj);
        };
    }
}
