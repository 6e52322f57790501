/*
 * Captures a product item and its local index and exposes them as a Compose content function that
 * takes a Composer and a changed mask. invoke unboxes the mask and forwards item, index, composer
 * and mask to one of five CollectionsDetailProductsContent helpers selected by the variant. One
 * class can therefore serve five different targets for the same item.
 */
package com.selroren.feature.profile.collections.screens;

import androidx.compose.runtime.Composer;

import com.selroren.core.data.model.ProductsItem;

import kotlin.jvm.functions.Function2;

public final class CollectionsProductsContentLambda implements Function2 {
    public final int $variant;
    public final ProductsItem $item;
    public final int $localIndex;

    public CollectionsProductsContentLambda(ProductsItem productsItem, int localIndex, int variant) {
        this.$variant = variant;
        this.$item = productsItem;
        this.$localIndex = localIndex;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Variants 0 to 3 map to lambda$1 to lambda$4; 4 and any other value map to lambda$5. A
        // null or non-Integer mask fails at the unboxing cast.
        switch (this.$variant) {
            case 0:
                return CollectionsDetailProductsContentKt.CollectionsDetailProductsContent$lambda$1(this.$item, this.$localIndex, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return CollectionsDetailProductsContentKt.CollectionsDetailProductsContent$lambda$2(this.$item, this.$localIndex, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return CollectionsDetailProductsContentKt.CollectionsDetailProductsContent$lambda$3(this.$item, this.$localIndex, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return CollectionsDetailProductsContentKt.CollectionsDetailProductsContent$lambda$4(this.$item, this.$localIndex, (Composer) composer, ((Integer) changed).intValue());
            default:
                return CollectionsDetailProductsContentKt.CollectionsDetailProductsContent$lambda$5(this.$item, this.$localIndex, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
