/*
 * Acts as a no-argument factory for one of two screen state objects, chosen by the variant.
 * Variant 0 gives the initial state and every other value gives the default state.
 */
package com.selroren.app.ui.product.detail;

import kotlin.jvm.functions.Function0;

public final class ProductDetailSimpleLambda implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int variant;

    public ProductDetailSimpleLambda(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ProductDetailScreenKt.createInitialState();
            default:
                return ProductDetailScreenKt.createDefaultState();
        }
    }
}
