/*
 * Binds a Function1 callback to one ProductsItem so the pair can run as a no-argument handler.
 * invoke passes both to one of four CollectionsDetailProductsContentKt functions picked by the
 * variant.
 */
package com.selroren.feature.profile.collections.screens;

import com.selroren.core.data.model.ProductsItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CollectionsProductLambda implements Function0 {
    public final int $variant;
    public final Function1 callback;
    public final ProductsItem item;

    public CollectionsProductLambda(Function1 callback, ProductsItem productsItem, int variant) {
        this.$variant = variant;
        this.callback = callback;
        this.item = productsItem;
    }

    @Override
    public final Object invoke() {
        // Cases 0, 1 and 2 pick onItemSelected, onItemClick and onItemAction. Variant 3, and every
        // value outside 0 to 2, falls to onItemDetailClick.
        switch (this.$variant) {
            case 0:
                return CollectionsDetailProductsContentKt.onItemSelected(this.callback, this.item);
            case 1:
                return CollectionsDetailProductsContentKt.onItemClick(this.callback, this.item);
            case 2:
                return CollectionsDetailProductsContentKt.onItemAction(this.callback, this.item);
            default:
                return CollectionsDetailProductsContentKt.onItemDetailClick(this.callback, this.item);
        }
    }
}
