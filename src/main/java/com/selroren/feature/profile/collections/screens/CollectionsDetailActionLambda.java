/*
 * Bundles an action, a callback and a product item into a no-argument Kotlin function. When
 * invoked, it forwards all three to one of two CollectionsProductCard helpers in
 * CollectionsDetailProductsContentKt, chosen by the variant fixed at construction.
 */
package com.selroren.feature.profile.collections.screens;

import com.selroren.core.data.model.ProductsItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CollectionsDetailActionLambda implements Function0 {
    public final int $variant;
    public final Function0 action;
    public final Function1 callback;
    public final ProductsItem item;

    public CollectionsDetailActionLambda(Function0 action, Function1 callback, ProductsItem productsItem, int variant) {
        this.$variant = variant;
        this.action = action;
        this.callback = callback;
        this.item = productsItem;
    }

    @Override
    public final Object invoke() {
        // Only variant 0 picks lambda$20. Every other value, including negative ones, falls to
        // lambda$7.
        switch (this.$variant) {
            case 0:
                return CollectionsDetailProductsContentKt.CollectionsProductCard$lambda$20(this.action, this.callback, this.item);
            default:
                return CollectionsDetailProductsContentKt.CollectionsProductCard$lambda$7(this.action, this.callback, this.item);
        }
    }
}
