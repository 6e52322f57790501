/*
 * Captures two actions, a content function, a product item and a MutableState. When invoked with
 * no arguments, it forwards all five in that order to CollectionsProductCard$lambda$15 or
 * lambda$16 in CollectionsDetailProductsContentKt. The constructor's last argument picks the
 * target.
 */
package com.selroren.feature.profile.collections.screens;

import androidx.compose.runtime.MutableState;

import com.selroren.core.data.model.ProductsItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CollectionsDetailStateLambda implements Function0 {
    public final int $variant;
    public final Function0 action;
    public final Function2 content;
    public final ProductsItem item;
    public final Function0 secondAction;
    public final MutableState state;

    public CollectionsDetailStateLambda(Function0 action, Function2 content, ProductsItem productsItem, Function0 secondAction, MutableState state, int variant) {
        this.$variant = variant;
        this.action = action;
        this.content = content;
        this.item = productsItem;
        this.secondAction = secondAction;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects lambda$15; 1 and any other value select lambda$16. An unexpected variant
        // therefore does not fail but quietly takes the second path.
        switch (this.$variant) {
            case 0:
                return CollectionsDetailProductsContentKt.CollectionsProductCard$lambda$15(this.action, this.content, this.item, this.secondAction, this.state);
            default:
                return CollectionsDetailProductsContentKt.CollectionsProductCard$lambda$16(this.action, this.content, this.item, this.secondAction, this.state);
        }
    }
}
