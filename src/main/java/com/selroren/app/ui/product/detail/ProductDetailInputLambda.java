/*
 * Forwards one input value to the product-detail screen handlers for a captured view model.
 * Variant 0 sends an index and every other variant sends text.
 */
package com.selroren.app.ui.product.detail;

import kotlin.jvm.functions.Function1;

public final class ProductDetailInputLambda implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int variant;
    public final ProductDetailViewModel viewModel;

    public ProductDetailInputLambda(ProductDetailViewModel productDetailViewModel, int i) {
        this.variant = i;
        this.viewModel = productDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // A null or non-Integer argument throws NullPointerException or ClassCastException
                // here.
                return ProductDetailScreenKt.onIndexInput(this.viewModel, ((Integer) obj).intValue());
            default:
                return ProductDetailScreenKt.onTextInput(this.viewModel, (String) obj);
        }
    }
}
