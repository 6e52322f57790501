/*
 * Binds one product to a three-argument content function for look components or collection detail
 * screens. The kind given at construction picks the target; invoke casts the first argument to the
 * scope that target needs, unboxes the third, and returns whatever the chosen function returns.
 */
package com.selroren.app.ui.home.shop_to_look;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;

import com.selroren.core.data.model.ProductsItem;
import com.selroren.feature.profile.collections.screens.CollectionsDetailProductsContentKt;

import kotlin.jvm.functions.Function3;

public final class ProductCollectionItemLambda implements Function3 {
    public final int kind;
    /**
     * Every branch passes this same product, together with the call's scope, Composer and int.
     */
    public final ProductsItem product;

    public ProductCollectionItemLambda(ProductsItem productsItem, int i) {
        this.kind = i;
        this.product = productsItem;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Kinds 0, 1 and 2 require p1 to be a ColumnScope, and any other kind requires a
        // FlowRowScope, so kind 3 for example renders through the flow row content; a scope of the
        // wrong type throws ClassCastException.
        switch (this.kind) {
            case 0: {
                ColumnScope columnScope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int intValue = ((Integer) p3).intValue();
                return SelrorenLookComponentsKt.productColumnContent(this.product, columnScope, composer, intValue);
            }
            case 1: {
                ColumnScope columnScope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int intValue = ((Integer) p3).intValue();
                return CollectionsDetailProductsContentKt.productColumnContent(this.product, columnScope, composer, intValue);
            }
            case 2: {
                ColumnScope columnScope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int intValue = ((Integer) p3).intValue();
                return CollectionsDetailProductsContentKt.productDetailsColumnContent(this.product, columnScope, composer, intValue);
            }
            default: {
                FlowRowScope flowRowScope = (FlowRowScope) p1;
                Composer composer = (Composer) p2;
                int intValue = ((Integer) p3).intValue();
                return CollectionsDetailProductsContentKt.productFlowRowContent(this.product, flowRowScope, composer, intValue);
            }
        }
    }
}
