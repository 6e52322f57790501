/*
 * Holds product details data with a kind. When invoked with a column scope, a composer and a boxed
 * int, it forwards them together with the data to one of two functions in
 * ProductDetailsComponentKt. Kind 0 selects one of them, and every other value selects the other.
 */
package com.selroren.app.ui.product.detail.components;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.selroren.app.data.product.ProductFullDetailsData;

import kotlin.jvm.functions.Function3;

public final class ProductDetailsSectionRenderer implements Function3 {
    public final int kind;
    public final ProductFullDetailsData data;

    public ProductDetailsSectionRenderer(ProductFullDetailsData productFullDetailsData, int kind) {
        this.kind = kind;
        this.data = productFullDetailsData;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        // The arguments are cast once before the switch because both branches take the same
        // values. A wrong argument type fails here, before either branch runs.
        int kind = this.kind;
        ColumnScope columnScope = (ColumnScope) scope;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changed).intValue();
        switch (kind) {
            case 0:
                return ProductDetailsComponentKt.f(this.data, columnScope, composer, intValue);
            default:
                return ProductDetailsComponentKt.l(this.data, columnScope, composer, intValue);
        }
    }
}
